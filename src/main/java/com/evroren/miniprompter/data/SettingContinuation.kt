/*
 * Defers a settings request: each invoke calls the server API's getSettingAsync with the stored
 * parameter map.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult

internal class SettingContinuation(
    private val params: Map<String, String>,
) : suspend () -> HttpResult<Any> {
    override suspend fun invoke(): HttpResult<Any> =
        Repository.serverAPI.getSettingAsync(params)
}
