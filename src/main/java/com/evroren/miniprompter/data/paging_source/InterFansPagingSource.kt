/*
 * Loads fan entries one page at a time for the Paging library, with zero-based page keys and
 * caching requested only for the first page. The constructor's source value picks which of two
 * repository lists to read, and that value is stamped onto every returned item.
 */
package com.evroren.miniprompter.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.InterFansItem

class InterFansPagingSource(val source: String?): PagingSource<Int, InterFansItem>() {
    private val logTag = InterFansPagingSource::class.simpleName

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InterFansItem> {
        try {
            TLog.verbose(logTag, "params.key is " + params.key)
            var page = params.key ?: -1
            var needCachePage = false
            if (page < 0) {
                page = 0 // 当 params.key 为 null 时，即第一页；将 needCachePage 设为 true，会对接口返回的数据进行缓存
                needCachePage = true
            }
            // Only the exact string "my" selects the first call. Null and any other value use the
            // general list.
            val remote = if (source == "my"){
                AppContext.repository!!.getMyInterFansListAsync(page,params.loadSize, needCachePage)
            }else{
                AppContext.repository!!.getInterFansListAsync(page,params.loadSize, needCachePage)
            }

            // Items are changed in place before they go to Paging, so every item on the page
            // carries this source, null included.
            remote.list.forEach { it.src = source }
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

    override fun getRefreshKey(state: PagingState<Int, InterFansItem>): Int? {
        return -1
    }
}
