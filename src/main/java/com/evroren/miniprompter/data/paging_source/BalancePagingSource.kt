/*
 * Loads balance records one page at a time for the Paging library from the app-wide repository.
 * Page keys are zero-based page numbers. A null or negative key means the first page, which is the
 * only page fetched with caching requested.
 */
package com.evroren.miniprompter.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.BalanceItem

class BalancePagingSource: PagingSource<Int, BalanceItem>() {
    private val logTag = InterFansPagingSource::class.simpleName

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BalanceItem> {
        try {
            var page = params.key ?: -1
            var needCachePage = false
            if (page < 0) {
                page = 0
                needCachePage = true
            }
            // Any failure here, including a null repository, is caught below and returned as
            // LoadResult.Error instead of being thrown to the pager.
            val remote = AppContext.repository!!.getBalanceListAsync(page, params.loadSize, needCachePage)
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

    override fun getRefreshKey(state: PagingState<Int, BalanceItem>): Int? {
        return -1
    }
}
