/*
 * Holds the build channel read once from AppUtils, falling back to "general" when none is found,
 * and answers prefix checks against it; initChannel must run before these checks see the real
 * channel.
 */
package com.evroren.miniprompter.manager

import android.content.Context
import com.evroren.framework.utils.AppUtils
import com.evroren.framework.utils.TLog

object ChannelManager {

    private val TAG = ChannelManager::class.java.simpleName

    var channel = "general"

    fun initChannel(context: Context) {
        val channelTmp = AppUtils.getChannel(context)
        channel = if (channelTmp == null) {
            "general"
        } else {
            channelTmp
        }
        TLog.verbose(TAG, "channel is $channel")
    }

    fun isCuChannel(): Boolean {
        // Matches by prefix, so "cu_test" is true while "cu" or "cutest" is false.
        return channel.startsWith("cu_")
    }

    fun isDefaultChannel(): Boolean  = true

    fun isWlChannel(): Boolean = channel.startsWith("wl")




}
