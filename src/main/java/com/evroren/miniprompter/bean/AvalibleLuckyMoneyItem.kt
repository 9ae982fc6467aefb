package com.evroren.miniprompter.bean

import java.io.Serializable

/**
 * A coupon the user may apply to an order; expire_time is in seconds.
 */
class AvalibleLuckyMoneyItem(
    val coupon_id: String,
    val title: String,
    val condition: Double,
    val amount: Double,
    val expire_time: Long
) : Serializable
