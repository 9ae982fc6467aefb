package com.evroren.miniprompter.bean

/**
 * A coupon as offered in the lucky-money popup.
 */
class LuckyMoneyItem(
    val title: String,
    val amount: Double,
    val condition: Double,
    val valid_days: Int
)
