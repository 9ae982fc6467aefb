package com.evroren.miniprompter.bean

/**
 * One balance change; create_time is in seconds.
 */
class BalanceItem(
    val balance_id: String,
    val amount: Double,
    val cur_balance: Double,
    val create_time: Long,
    val type: Int
)
