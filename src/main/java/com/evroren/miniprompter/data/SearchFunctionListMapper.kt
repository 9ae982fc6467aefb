/*
 * Turns a search result of plain strings into one of FunctionItem and serves as an RxJava map
 * function; total, index, size and search_log_id pass through unchanged.
 */
package com.evroren.miniprompter.data

import com.evroren.miniprompter.bean.FunctionItem
import com.evroren.miniprompter.bean.ListWrapperSearch
import io.reactivex.rxjava3.functions.Function

internal object SearchFunctionListMapper : Function<ListWrapperSearch<String>, ListWrapperSearch<FunctionItem>> {
    fun convert(searchResult: ListWrapperSearch<String>): ListWrapperSearch<FunctionItem> {
        // The fourth argument is true when fewer entries came back than size: 7 entries with size
        // 10 gives true, 10 with 10 gives false.
        return ListWrapperSearch(
                searchResult.total,
                searchResult.index,
                searchResult.size,
                searchResult.list.size < searchResult.size,
                searchResult.list.map {
                    // Each string becomes one FunctionItem, keeping order and count.
                    FunctionItem(it)
                },
                searchResult.search_log_id
        )
    }

    /**
     * The RxJava entry point hands off to convert.
     */
    override fun apply(t: ListWrapperSearch<String>): ListWrapperSearch<FunctionItem> {
        return convert(t)
    }

}
