/*
 * Bundles the page, page size, keyword and sort settings for a script-list request into a suspend
 * function object. The values are fixed at construction, so every call sends the same query
 * through Repository.serverAPI.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import com.evroren.framework.beans.ListWrapper
import com.evroren.prompter.bean.ScriptItem

internal class ScriptListSuspendLambda(
        private val page: Int,
        private val pageSize: Int,
        private val keyword: String,
        private val sortBy: String,
        private val sortOrder: String
) : suspend () -> HttpResult<ListWrapper<ScriptItem>> {
    /**
     * Argument order must match the getScriptListAsync parameters.
     */
    override suspend fun invoke(): HttpResult<ListWrapper<ScriptItem>> =
            Repository.serverAPI.getScriptListAsync(page, pageSize, keyword, sortBy, sortOrder)
}
