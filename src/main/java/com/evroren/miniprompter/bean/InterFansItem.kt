package com.evroren.miniprompter.bean

/**
 * An inter-fans "flight"; state is waiting, start or finish and expire_time is in seconds.
 */
class InterFansItem(
    val car_id: String,
    val in_car: Boolean,
    val state: String,
    val expire_time: Long,
    val title: String,
    val real_num: Int,
    val target_num: Int,
    val check_state: String?,
    var src: String?,
    val user: List<DouyinInfo>?
)
