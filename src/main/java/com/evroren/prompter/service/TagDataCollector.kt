/*
 * Collector that passes each emitted page stream of script tags to the chooser's tag adapter.
 */
package com.evroren.prompter.service

import androidx.paging.PagingData
import com.evroren.prompter.bean.ScriptTagItem

internal class TagDataCollector(private val chooser: ScriptChooseView) : suspend (PagingData<ScriptTagItem>) -> Unit {
    override suspend fun invoke(data: PagingData<ScriptTagItem>) {
        chooser.tagAdapter.submitData(data)
    }
}
