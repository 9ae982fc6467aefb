/*
 * Shows the balance log in a paged RecyclerView built in code, with no layout file. A Pager makes
 * a new BalancePagingSource for each load generation, and its PagingData goes to BalanceAdapter.
 */
package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evroren.miniprompter.adapter.BalanceAdapter
import com.evroren.miniprompter.data.paging_source.BalancePagingSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The balance log (BalanceAdapter), paged by BalancePagingSource.
 */
class BalanceListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = BalanceAdapter()
        val rv = RecyclerView(requireContext())
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        // initialLoadSize is set equal to the page size, so the first load asks for 15 items
        // rather than the default of three pages' worth.
        val pager = Pager(PagingConfig(pageSize = 15, enablePlaceholders = false, initialLoadSize = 15)) { BalancePagingSource() }
        // Collection runs in the view's lifecycle scope, so it stops with the view. collectLatest
        // drops a submit still in progress when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch { pager.flow.collectLatest { adapter.submitData(it) } }
        return rv
    }
}
