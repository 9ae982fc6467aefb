/*
 * A suspend function object that fetches one page of InterFansItem entries through
 * getInterFansListAsync, passing page and size unchanged.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.InterFansItem

internal class InterFansListSuspendCall(
    private val page: Int,
    private val size: Int
) : suspend () -> HttpResult<ListWrapper<InterFansItem>> {

    override suspend fun invoke(): HttpResult<ListWrapper<InterFansItem>> {
        return Repository.serverAPI.getInterFansListAsync(page, size)
    }
}
