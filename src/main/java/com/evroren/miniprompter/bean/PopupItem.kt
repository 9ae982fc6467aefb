/*
 * Popup ad from the popup request: its three target fields pass to AdBase unchanged, and the popup
 * adds its id, picture url and the limits on how often it is shown.
 */
package com.evroren.miniprompter.bean

/**
 * The popup ad: shown at most max_times, and not again within interval seconds; its ad key is the popup id.
 */
class PopupItem(
    target_type: Int?,
    target_value: String?,
    target_url: String?,
    val popup_id: String,
    val pic_url: String?,
    val max_times: Int,
    val interval: Long
) : AdBase(target_type, target_value, target_url) {
    override val adKey: String
        get() = popup_id
}
