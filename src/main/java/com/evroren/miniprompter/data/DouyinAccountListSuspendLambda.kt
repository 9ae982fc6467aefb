/*
 * Wraps one paged Douyin account-list request as a no-argument suspend function object that
 * callers can hold and run later.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.DouyinInfo

internal class DouyinAccountListSuspendLambda(
        private val page: Int,
        private val pageSize: Int
) : suspend () -> HttpResult<ListWrapper<DouyinInfo>> {
    /**
     * Each call runs getDouyinAccountListAsync with the stored page and pageSize; no result is
     * kept here.
     */
    override suspend fun invoke(): HttpResult<ListWrapper<DouyinInfo>> =
            Repository.serverAPI.getDouyinAccountListAsync(page, pageSize)
}
