/*
 * Loads scripts one page at a time for the Paging library, filtered by the category and keyword
 * given to the constructor. Both are vals, so changing a filter takes a new source.
 */
package com.evroren.miniprompter.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evroren.miniprompter.application.AppContext
import com.evroren.prompter.bean.ScriptItem

class ScriptPagingSource(
    val keyword: String?,
    val category: String?
): PagingSource<Int, ScriptItem>() {
    private val logTag = ScriptPagingSource::class.simpleName

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ScriptItem> {
        try {
            var page = params.key ?: -1
            var needCachePage = false
            if (page < 0) {
                page = 0 // 当 params.key 为 null 时，即第一页；将 needCachePage 设为 true，会对接口返回的数据进行缓存
                needCachePage = true
            }
            // Both filters go to the repository as given, null included. Only the first page (key
            // null or negative) is requested with caching.
            val remote = AppContext.repository!!.getScriptListAsync(page, params.loadSize, needCachePage, category, keyword)
            return LoadResult.Page(
                data = remote.list,
                prevKey = if (page > 0) page-1 else null,
                nextKey = if (remote.list.isNotEmpty()) page+1 else null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    /**
     * Always -1, so any refresh restarts from page 0 with caching instead of from the position the
     * user was viewing.
     */
    override fun getRefreshKey(state: PagingState<Int, ScriptItem>): Int {
        return -1
    }
}
