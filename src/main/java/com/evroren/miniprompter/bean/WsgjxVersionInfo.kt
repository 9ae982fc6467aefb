package com.evroren.miniprompter.bean

/**
 * The latest app version the server offers.
 */
class WsgjxVersionInfo(val versionCode: Long, val versionName: String)
