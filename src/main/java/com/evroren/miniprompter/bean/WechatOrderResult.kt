package com.evroren.miniprompter.bean

import com.google.gson.annotations.SerializedName

/**
 * WeChat Pay request parameters; pack is the "package" key.
 */
class WechatOrderResult(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: Long,
    @SerializedName("package") val pack: String,
    val sign: String,
    val out_trade_no: String
)
