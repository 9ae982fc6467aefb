package com.evroren.miniprompter.ui.fragment

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evroren.framework.base.ErrorViewModel
import com.evroren.miniprompter.data.paging_source.TagPagingSource
import com.evroren.prompter.bean.ScriptTagItem
import kotlinx.coroutines.flow.Flow

/**
 * Serves script tags as paged data loaded through TagPagingSource.
 */
class ScriptTagListViewModel : ErrorViewModel() {

    val tag: String = ScriptTagListViewModel::class.java.simpleName

    /**
     * Builds pages of 100 items without placeholders. cachedIn ties the cache to viewModelScope,
     * so collectors of one returned flow share loaded pages, while each new call creates a
     * separate Pager that loads from the start.
     */
    fun getPagedScriptTags(): Flow<PagingData<ScriptTagItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 100,
                enablePlaceholders = false,
                initialLoadSize = 100
            ),
            pagingSourceFactory = {
                TagPagingSource(null)
            }).flow.cachedIn(viewModelScope)
    }
}
