/*
 * Membership product from the good list. extra_info holds its description, optional tag and
 * optional cost cut, and good_id serves as its entity uuid.
 */
package com.evroren.miniprompter.bean

import com.evroren.framework.beans.Entity
import java.io.Serializable

/**
 * A membership product; isSelected is local UI state.
 */
class MemberGoodItem(
    val good_id: String,
    val title: String,
    val price: Double,
    val extra_info: MemberGoodExtraInfo,
    var isSelected: Boolean = false
) : Entity() {
    override fun getEntityUuid(): String = good_id
}

class MemberGoodExtraInfo(val description: String, val tag: String?, val cost_cut: Double?) : Serializable
