/*
 * Formats a duration as a countdown in days, hours and minutes, and a date as year-month-day
 * hour:minute in the default locale.
 */
package com.evroren.framework.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** Time left as "1天2小时3分" followed by suffix; "0分" once it has run out. */
    @JvmStatic
    fun formatCountdown(millis: Long, suffix: String): String {
        // Negative time is clamped to 0 and seconds are dropped. For example, 90061000 ms is 1501
        // minutes, which gives 1天1小时1分.
        val minutes = maxOf(millis, 0L) / 60000
        val days = minutes / (24 * 60)
        val hours = minutes / 60 % 24
        val sb = StringBuilder()
        if (days > 0) sb.append(days).append("天")
        // Hours appear whenever days do, even at zero, for example 1天0小时5分.
        if (days > 0 || hours > 0) sb.append(hours).append("小时")
        return sb.append(minutes % 60).append("分").append(suffix).toString()
    }

    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
}
