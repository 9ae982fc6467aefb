/*
 * Wraps one inter-fans list request as a suspend function object. The page and size are fixed when
 * it is built, and each invoke calls the server API's getInterFansListAsync and returns its
 * HttpResult.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.InterFansItem

internal class InterFansListContinuation(
    private val page: Int,
    private val size: Int,
) : suspend () -> HttpResult<ListWrapper<InterFansItem>> {
    override suspend fun invoke(): HttpResult<ListWrapper<InterFansItem>> {
        return Repository.serverAPI.getInterFansListAsync(page, size)
    }
}
