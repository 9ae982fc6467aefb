package com.evroren.miniprompter.bean

/**
 * Extra details of an activation code.
 */
class ActivationExtraInfo(val title: String)
