/*
 * Room entity with one row per click, storing car_id, openid and a createTs timestamp; the table
 * name defaults to the class name.
 */
package com.evroren.miniprompter.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 已点击过的粉丝记录。
 *
 * 主键 [id] 为空时由 Room 自动生成。
 */
@Entity
data class InterFansClickedEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val car_id: String,
    val openid: String,
    val createTs: Long,
) {
    override fun toString(): String =
        "InterFansClickedEntity(id=$id, car_id=$car_id, openid=$openid, createTs=$createTs)"
}
