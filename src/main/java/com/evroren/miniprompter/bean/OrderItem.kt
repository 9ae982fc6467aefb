/*
 * Order returned by the order list and detail requests, with deal_id serving as its entity uuid.
 * info.charge_res may be null; when present it carries the payment side's order_state and its
 * optional create and finish times.
 */
package com.evroren.miniprompter.bean

import com.evroren.framework.beans.Entity
import java.io.Serializable

/**
 * An order; state 0 unpaid, 1 paid, 2 void; times are in seconds. Passed between screens as a
 * Serializable extra.
 */
class OrderItem(
    val deal_id: String,
    val state: Int,
    val good: MemberGoodItem?,
    val create_time: Long,
    val price: Double,
    val pay_type: String,
    val pay_time: Long,
    val info: OrderInfo
) : Entity() {
    override fun getEntityUuid(): String = deal_id
}

class OrderInfo(val charge_res: ChargeRes?) : Serializable

class ChargeRes(val order_state: String, val create_time: Long?, val finish_time: Long?) : Serializable
