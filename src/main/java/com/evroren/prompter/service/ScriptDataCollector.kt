/*
 * Collector that passes each emitted page stream of scripts to the chooser's script adapter.
 */
package com.evroren.prompter.service

import androidx.paging.PagingData
import com.evroren.prompter.bean.ScriptItem

internal class ScriptDataCollector(private val chooser: ScriptChooseView) : suspend (PagingData<ScriptItem>) -> Unit {
    override suspend fun invoke(data: PagingData<ScriptItem>) {
        chooser.scriptAdapter.submitData(data)
    }
}
