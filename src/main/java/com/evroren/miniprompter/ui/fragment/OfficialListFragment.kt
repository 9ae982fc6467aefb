/*
 * Lists the official script collections with Paging at 20 per page, bound to the refresh layout
 * and state view by PagingHelper. A tap opens ScriptFragment in BackFragmentActivity, titled with
 * official_name, with src "official" and the list's user_id as officialUserId. ScriptFragment then
 * pages that user's scripts.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseRvFragmentBinding
import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.ui.uiutils.PagingHelper
import com.evroren.miniprompter.adapter.OfficialAdapter
import com.evroren.miniprompter.data.paging_source.OfficialPagingSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The official script lists (home entry ivToOfficialScripts); a list opens its scripts in ScriptFragment.
 */
class OfficialListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BaseRvFragmentBinding.inflate(inflater, container, false)
        val adapter = OfficialAdapter()
        // The cast gives PagingHelper.bind the erased adapter type it takes.
        @Suppress("UNCHECKED_CAST")
        PagingHelper.bind(viewLifecycleOwner.lifecycleScope, (adapter as PagingClickAdapter<*, *>) as PagingClickAdapter<Any, RecyclerView.ViewHolder>,
            binding.recyclerView, binding.swipeRefreshLayout, binding.viewState)
        adapter.setItemClickListener { _, _, position ->
            val item = adapter.getItemAt(position) ?: return@setItemClickListener
            val intent = Intent(requireContext(), BackFragmentActivity::class.java)
            intent.putExtra("fragmentClassName", ScriptFragment::class.java.name)
            intent.putExtra("title", item.official_name)
            intent.putExtra("src", "official")
            intent.putExtra("officialUserId", item.user_id)
            startActivity(intent)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest abandons the previous PagingData when a new one arrives, and the
            // view's scope ends collection with the view.
            Pager(PagingConfig(pageSize = 20)) { OfficialPagingSource() }.flow.collectLatest { adapter.submitData(it) }
        }
        return binding.root
    }
}
