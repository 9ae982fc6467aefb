/*
 * Factory that returns, on each call, the tag paging source AppState builds for the tag given at
 * construction.
 */
package com.evroren.prompter.service

import androidx.paging.PagingSource
import com.evroren.prompter.bean.ScriptTagItem
import com.evroren.prompter.manager.AppState

internal class TagPagerFactory(private val tag: String?): Function0<PagingSource<Int, ScriptTagItem>> {
    override operator fun invoke() = AppState.tagPagingSource.invoke(tag)
}
