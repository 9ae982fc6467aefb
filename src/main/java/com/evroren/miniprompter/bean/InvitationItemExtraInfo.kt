package com.evroren.miniprompter.bean

/**
 * Extra details of an invitation: the price the friend paid.
 */
class InvitationItemExtraInfo(val price: Double)
