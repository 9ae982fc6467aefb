/*
 * A suspend function object that passes params to getSettingAsync and returns the HttpResult
 * unchanged.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult

internal class SupportUrlSuspendCall(
    private val params: Map<String, String>
) : suspend () -> HttpResult<Any> {

    override suspend fun invoke(): HttpResult<Any> {
        return Repository.serverAPI.getSettingAsync(params)
    }
}
