/*
 * Factory that returns, on each call, the script paging source AppState builds for the tag and
 * search keyword fixed at construction.
 */
package com.evroren.prompter.service

import androidx.paging.PagingSource
import com.evroren.prompter.bean.ScriptItem
import com.evroren.prompter.manager.AppState

internal class ScriptPagerFactory(private val tag: String?, private val keyword: String?): Function0<PagingSource<Int, ScriptItem>> {
    override operator fun invoke() = AppState.scriptPagingSource.invoke(tag, keyword)
}
