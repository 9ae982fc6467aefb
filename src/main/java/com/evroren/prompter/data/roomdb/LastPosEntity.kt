/*
 * Room table row that stores a last position and an update timestamp, keyed by script id.
 */
package com.evroren.prompter.data.roomdb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LastPosEntity(
    @PrimaryKey
    val scriptId: String,

    val lastPos: Int,

    val updateTs: Long
)
