/*
 * Room stores each flash message as a row with a generated id, its text and a creation timestamp.
 */
package com.evroren.prompter.data.roomdb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FlashMsgEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long?,

    val text: String,

    val createTs: Long
)
