/*
 * A suspend function object that fetches one page of ScriptTagItem entries for the given tag
 * through getTagListAsync, passing page and size unchanged.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import com.evroren.framework.beans.ListWrapper
import com.evroren.prompter.bean.ScriptTagItem

internal class ScriptTagListSuspendCall(
    private val page: Int,
    private val size: Int,
    private val tag: String
) : suspend () -> HttpResult<ListWrapper<ScriptTagItem>> {

    override suspend fun invoke(): HttpResult<ListWrapper<ScriptTagItem>> {
        return Repository.serverAPI.getTagListAsync(page, size, tag)
    }
}
