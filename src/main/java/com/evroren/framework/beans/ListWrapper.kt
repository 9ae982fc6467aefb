/*
 * Holds one page of a list with total, index, size and a more-pages flag.
 */
package com.evroren.framework.beans

open class ListWrapper<T>(val total: Int, val index: Int, val size: Int,
                          var hasMore: Boolean = true,
                          val list: List<T>)
