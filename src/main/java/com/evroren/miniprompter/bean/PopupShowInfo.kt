package com.evroren.miniprompter.bean

/**
 * How often and when a popup was last shown.
 */
class PopupShowInfo(val id: String, val last_time: Long, val show_times: Int)
