package com.evroren.miniprompter.bean

/**
 * A bound Douyin account; def 1 marks the default one.
 */
class DouyinInfo(
    val openid: String,
    val nickname: String?,
    val headimgurl: String?,
    var follow_ab: Int,
    val follow_ba: Int,
    val def: Int,
    val jp: String?,
    val extra_info: DouyinInfoExtra?
)
