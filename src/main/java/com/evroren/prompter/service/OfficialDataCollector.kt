/*
 * Collector that hands each emitted page stream of official items to the chooser's official
 * adapter.
 */
package com.evroren.prompter.service

import androidx.paging.PagingData
import com.evroren.prompter.bean.OfficialItem

internal class OfficialDataCollector(private val chooser: ScriptChooseView) : suspend (PagingData<OfficialItem>) -> Unit {
    override suspend fun invoke(data: PagingData<OfficialItem>) {
        chooser.officialAdapter.submitData(data)
    }
}
