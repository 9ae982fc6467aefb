package com.evroren.miniprompter.bean

/**
 * A wholesale price step for min..max items.
 */
class WholesaleRange(val min: Int, val max: Int, val discount: String, val price: Double)
