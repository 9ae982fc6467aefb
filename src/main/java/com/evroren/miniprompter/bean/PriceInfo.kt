package com.evroren.miniprompter.bean

/**
 * Reply of the price request; no caller reads its fields.
 */
class PriceInfo
