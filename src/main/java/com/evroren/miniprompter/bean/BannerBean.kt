/*
 * Banner slide from the banner list: its three target fields pass to AdBase unchanged, and the
 * slide adds an id and a picture url.
 */
package com.evroren.miniprompter.bean

/**
 * A banner slide; its ad key is the slide id.
 */
class BannerBean(
    target_type: Int?,
    target_value: String?,
    target_url: String?,
    val slide_id: String,
    val pic_url: String?
) : AdBase(target_type, target_value, target_url) {
    override val adKey: String
        get() = slide_id
}
