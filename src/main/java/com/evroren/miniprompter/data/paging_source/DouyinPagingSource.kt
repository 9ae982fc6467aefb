/*
 * Feeds account entries to the Paging library one page at a time. It passes the page number and
 * load size to the shared repository and asks for caching only on the first page.
 */
package com.evroren.miniprompter.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.DouyinInfo

class DouyinPagingSource: PagingSource<Int, DouyinInfo>() {
    private val logTag = InterFansPagingSource::class.simpleName

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DouyinInfo> {
        try {
            var page = params.key ?: -1
            var needCachePage = false
            if (page < 0) {
                page = 0 // 当 params.key 为 null 时，即第一页；将 needCachePage 设为 true，会对接口返回的数据进行缓存
                needCachePage = true
            }
            val remote = AppContext.repository!!.getDouyinAccountListAsync(page, params.loadSize, needCachePage)
            // Example: key 2 gives prevKey 1 and, if items came back, nextKey 3. Page 0 has no
            // previous page, and paging ends only after a page comes back empty.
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

    override fun getRefreshKey(state: PagingState<Int, DouyinInfo>): Int? {
        return -1
    }
}
