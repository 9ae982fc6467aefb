/*
 * Wraps one paged official-list request as a no-argument suspend function object that callers can
 * hold and run later.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import com.evroren.framework.beans.ListWrapper
import com.evroren.prompter.bean.OfficialItem

internal class OfficialListSuspendLambda(
        private val page: Int,
        private val pageSize: Int
) : suspend () -> HttpResult<ListWrapper<OfficialItem>> {
    /**
     * Each call runs getOfficialListAsync with the stored page and pageSize; no result is kept
     * here.
     */
    override suspend fun invoke(): HttpResult<ListWrapper<OfficialItem>> =
            Repository.serverAPI.getOfficialListAsync(page, pageSize)
}
