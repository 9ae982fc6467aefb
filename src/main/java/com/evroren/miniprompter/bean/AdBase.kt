package com.evroren.miniprompter.bean

/**
 * Every ad type must supply adKey; target_url alone can change after construction.
 */
abstract class AdBase(
    val target_type: Int?,
    val target_value: String?,
    var target_url: String? = null) {
    abstract val adKey: String
}
