/*
 * Singleton factory that returns, on each call, the paging source from AppState's
 * officialPagingSource for official items.
 */
package com.evroren.prompter.service

import androidx.paging.PagingSource
import com.evroren.prompter.bean.OfficialItem
import com.evroren.prompter.manager.AppState

internal object OfficialPagerFactory : Function0<PagingSource<Int, OfficialItem>> {
    override operator fun invoke() = AppState.officialPagingSource.invoke()
}
