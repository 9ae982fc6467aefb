/*
 * Paged list wrapper that also carries an unread count; hasMore defaults to true.
 */
package com.evroren.miniprompter.bean

import com.evroren.framework.beans.ListWrapper

class ListWrapperWithUnread<T>(
    total: Int,
    index: Int,
    size: Int,
    hasMore: Boolean = true,
    list: List<T>,
    val unread: Int

)  : ListWrapper<T>(total, index, size, hasMore, list)
