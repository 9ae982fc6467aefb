/*
 * Paged list wrapper that also carries two optional description strings, desc and desc_forever.
 */
package com.evroren.miniprompter.bean

import com.evroren.framework.beans.ListWrapper

class ListWrapperMemberGood<T>(
    total: Int,
    index: Int,
    size: Int,
    hasMore: Boolean,
    list: List<T>,
    val desc: String?,
    val desc_forever: String?

)  : ListWrapper<T>(total, index, size, hasMore, list)
