/*
 * Binds a paging adapter to a RecyclerView, adding a vertical list layout when none is set,
 * pull-to-refresh that reloads, and a retry button. A main-thread coroutine collects the adapter's
 * load states for as long as the scope lives. For each emission it sets the refresh indicator,
 * spinner, error text and state overlay from the refresh state and whether the list is empty.
 */
package com.evroren.framework.ui.uiutils

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.WidgetRvStateBinding
import com.evroren.framework.RetrofitException.BusinessException
import com.evroren.framework.adapter.PagingClickAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Joins a paging adapter to its list, pull-to-refresh and load-state views (loading, error with retry). */
object PagingHelper {
    fun bind(
        scope: CoroutineScope,
        adapter: PagingClickAdapter<Any, RecyclerView.ViewHolder>,
        recyclerView: RecyclerView,
        swipeRefreshLayout: SwipeRefreshLayout,
        stateBinding: WidgetRvStateBinding
    ) {
        // Keeps a layout manager the caller already set, such as a grid.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
        stateBinding.btnRetry.setOnClickListener { adapter.retry() }
        scope.launch(Dispatchers.Main) {
            adapter.loadStateFlow.collect { states ->
                val refresh = states.refresh
                // Read again on every emission, so the views follow the current item count.
                val empty = adapter.itemCount == 0
                // Loading with items shows the swipe indicator over the list, while loading with
                // none shows the spinner instead, so only one of the two appears at a time.
                swipeRefreshLayout.isRefreshing = refresh is LoadState.Loading && !empty
                stateBinding.pbLoading.isVisible = refresh is LoadState.Loading && empty
                stateBinding.btnRetry.isVisible = refresh is LoadState.Error
                stateBinding.tvErrorDesc.isVisible = refresh is LoadState.Error
                if (refresh is LoadState.Error) {
                    // A BusinessException shows its errorMessage; any other error, or a null
                    // errorMessage, falls back to the throwable's own message.
                    stateBinding.tvErrorDesc.text = (refresh.error as? BusinessException)?.errorMessage ?: refresh.error.message
                }
                // The overlay shows for a first load into an empty list or for any error, even
                // when items exist. It is hidden otherwise, for example NotLoading, or Loading
                // with items.
                stateBinding.root.isVisible = (refresh is LoadState.Loading && empty) || refresh is LoadState.Error
            }
        }
    }
}
