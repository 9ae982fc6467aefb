package com.evroren.miniprompter.bean

/**
 * Reply of the price request: the unit and total price of count items and the good's wholesale steps.
 */
class PriceInfo(val count: Int, val unit_price: Double, val total_price: Double, val ranges: List<WholesaleRange>?)
