/*
 * Loads official entries one page at a time for the Paging library from the shared repository,
 * with zero-based page keys and caching requested only for the first page. When includeMine is
 * true, an extra entry with null ids and a zero count goes at the top of page 0.
 */
package com.evroren.miniprompter.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evroren.miniprompter.application.AppContext
import com.evroren.prompter.bean.OfficialItem

class OfficialPagingSource(
    val includeMine: Boolean = false
): PagingSource<Int, OfficialItem>() {
    private val logTag = OfficialPagingSource::class.simpleName

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OfficialItem> {
        try {
            var page = params.key ?: -1
            var needCachePage = false
            if (page < 0) {
                page = 0 // 当 params.key 为 null 时，即第一页；将 needCachePage 设为 true，会对接口返回的数据进行缓存
                needCachePage = true
            }
            val remote = AppContext.repository!!.getOfficialListAsync(page, params.loadSize, needCachePage)
            // The repository's list is cast, not copied, so the insertion below changes that list
            // directly.
            val list = remote.list as MutableList<OfficialItem>
            // 在 page=0 时添加一个“我的文案”项
            if (page == 0 && includeMine) {
                list.add(
                    0, OfficialItem(
                        official_id = null,
                        official_name = "\u6211\u7684\u6587\u6848",
                        count = 0,
                        user_id = null
                    )
                )
            }
            // nextKey uses the list after insertion. With includeMine true and an empty first page
            // from the server, the list still holds one entry, so page 1 is still requested.
            return LoadResult.Page(
                data = list,
                prevKey = if (page > 0) page - 1 else null,
                nextKey = if (list.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, OfficialItem>): Int? {
        return -1
    }
}
