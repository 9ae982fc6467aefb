/*
 * Paged search result that also carries an optional search_log_id; hasMore defaults to true.
 */
package com.evroren.miniprompter.bean

import com.evroren.framework.beans.ListWrapper

class ListWrapperSearch<T>(
    total: Int,
    index: Int,
    size: Int,
    hasMore: Boolean = true,
    list: List<T>,
    val search_log_id: String?

)  : ListWrapper<T>(total, index, size, hasMore, list)
