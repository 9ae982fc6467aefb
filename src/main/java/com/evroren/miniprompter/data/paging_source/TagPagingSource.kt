/*
 * Loads pages of script tags from the app repository for Paging 3, keyed by page index. A null or
 * negative key means a refresh, which loads page 0 and passes the refresh flag to the repository.
 * Any exception, including a missing repository, is returned as LoadResult.Error.
 */
package com.evroren.miniprompter.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.application.AppContext
import com.evroren.prompter.bean.ScriptTagItem

class TagPagingSource(
    val tag: String?, val includeAll: Boolean = false
) : PagingSource<Int, ScriptTagItem>() {

    private val className = TagPagingSource::class.simpleName
    /**
     * Always -1, so after invalidation the reload runs in refresh mode from page 0, not from the
     * page in view.
     */
    override fun getRefreshKey(state: PagingState<Int, ScriptTagItem>): Int = -1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ScriptTagItem> {
        // Elvis binds tighter than <, so a null key becomes -1 and counts as a refresh; key 3
        // gives false and loads page 3.
        val isRefresh = params.key ?: -1 < 0
        val pageIndex = if (isRefresh) 0 else params.key ?: 0
        return try {
            val repository = AppContext.repository!!
            val resultWrapper = repository.getTagListAsync(pageIndex, params.loadSize, tag, isRefresh)
            val items = (resultWrapper.list as MutableList<ScriptTagItem>)
            // Only the first page gets the extra entry, so it appears once at the top of the list.
            if (pageIndex == 0 && includeAll) {
                items.add(
                    0,
                    ScriptTagItem(
                        null, "全部", 0
                    )
                )
            }
            LoadResult.Page(
                data = items,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if (items.isNullOrEmpty()) null else pageIndex + 1
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
