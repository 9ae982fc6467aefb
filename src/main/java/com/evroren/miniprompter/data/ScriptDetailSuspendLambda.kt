/*
 * Holds one scriptId as a suspend function object that fetches that script's detail when invoked.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import com.evroren.prompter.bean.ScriptItem

internal class ScriptDetailSuspendLambda(
        private val scriptId: String
) : suspend () -> HttpResult<ScriptItem> {
    /**
     * Each call runs getScriptDetailAsync again; the fetched item is not stored.
     */
    override suspend fun invoke(): HttpResult<ScriptItem> =
            Repository.serverAPI.getScriptDetailAsync(scriptId)
}
