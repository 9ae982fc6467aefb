/*
 * Tells DiffUtil that two InterFansItem values are the same entry when car_id matches, and
 * unchanged only when they are equal by equals.
 */
package com.evroren.miniprompter.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evroren.miniprompter.bean.InterFansItem

class InterFansDiffCallback : DiffUtil.ItemCallback<InterFansItem>() {
    override fun areContentsTheSame(oldItem: InterFansItem, newItem: InterFansItem): Boolean {
        return oldItem == newItem
    }
    override fun areItemsTheSame(oldItem: InterFansItem, newItem: InterFansItem): Boolean {
        return oldItem.car_id == newItem.car_id
    }
}
