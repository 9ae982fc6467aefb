/*
 * Lists the user's Douyin accounts from a paging flow and turns taps on a row into account
 * actions. PagingHelper ties the adapter to the list, the swipe refresh and the state view. The
 * view model supplies the pages and runs the actions, and its messages are toasted. The list
 * reloads whenever a dyDefault or dyUnbind event is posted, and the companion open shows it in
 * BackFragmentActivity.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseRvFragmentBinding
import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.ui.uiutils.PagingHelper
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.adapter.DouyinAdapter
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The user's Douyin accounts (DouyinRvViewModel): set the default, unbind, re-authorise, fill in the home page. */
class DouyinRvFragment : Fragment() {

    private val viewModel: DouyinRvViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BaseRvFragmentBinding.inflate(inflater, container, false)
        val adapter = DouyinAdapter()
        // The adapter is cast through a star projection to the Any-typed adapter that
        // PagingHelper.bind takes. The cast is unchecked, hence the suppressed warning.
        @Suppress("UNCHECKED_CAST")
        PagingHelper.bind(viewLifecycleOwner.lifecycleScope, (adapter as PagingClickAdapter<*, *>) as PagingClickAdapter<Any, RecyclerView.ViewHolder>,
            binding.recyclerView, binding.swipeRefreshLayout, binding.viewState)
        adapter.setChildClickListener { _, view, position ->
            val item = adapter.getItemAt(position) ?: return@setChildClickListener
            // Any tapped view other than the three buttons makes the account the default, so a new
            // clickable child view needs its own branch here.
            when (view.id) {
                R.id.btn_unbind -> lifecycleScope.launch { viewModel.unbindDouyin(item) }
                R.id.btn_supplement -> viewModel.launchDetailFragment(requireContext(), item)
                // Re-authorising does not use the item; it starts the same flow as the rebind link
                // in FlightDetailFragment.
                R.id.tv_rebind -> AppUIUtils.launchInScope(lifecycleScope, requireActivity())
                else -> lifecycleScope.launch { viewModel.setDefaultDouyin(item) }
            }
        }
        // Null or empty messages show no toast.
        viewModel.message.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) ToastUtils.show(requireContext(), 1, it) }
        for (event in listOf("dyDefault", "dyUnbind")) {
            LiveEventBus.get(event, String::class.java).observe(viewLifecycleOwner) { adapter.refresh() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // createPagingFlow gets null as its argument, and collectLatest drops a submit still
            // in progress when newer PagingData arrives.
            viewModel.createPagingFlow(null).collectLatest { adapter.submitData(it) }
        }
        return binding.root
    }

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, BackFragmentActivity::class.java)
            intent.putExtra("fragmentClassName", DouyinRvFragment::class.java.name)
            intent.putExtra("title", "抖音账号")
            context.startActivity(intent)
        }
    }
}
