package com.evroren.miniprompter.bean

/**
 * The latest app version the server offers (setting app_version), with its download url and MD5.
 */
class WsgjxVersionInfo(
    val versionCode: Long,
    val versionName: String,
    val updateDesc: String? = null,
    val url: String? = null,
    val md5: String? = null,
    val isForce: Boolean = false,
    val maxHintTimes: Int = 0
)
