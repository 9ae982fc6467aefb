/*
 * Wraps one paged balance-list request as a no-argument suspend function object that callers can
 * hold and run later.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.BalanceItem

internal class BalanceListSuspendLambda(
        private val page: Int,
        private val pageSize: Int
) : suspend () -> HttpResult<ListWrapper<BalanceItem>> {
    /**
     * Each call runs getBalanceListAsync with the stored page and pageSize; no result is kept
     * here.
     */
    override suspend fun invoke(): HttpResult<ListWrapper<BalanceItem>> =
            Repository.serverAPI.getBalanceListAsync(page, pageSize)
}
