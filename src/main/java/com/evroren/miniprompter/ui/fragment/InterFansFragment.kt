/*
 * Lays out the inter-fans area: a banner with pull-to-refresh, and a two-page ViewPager whose tabs
 * hold InterFansRvFragment lists, the first with no source and the second with "my". Each list
 * pages flights from InterFansPagingSource through PagingHelper. A tap on a row or on one of its
 * child views opens that flight by car_id via openFlight. The banner and its refresh share
 * disposables, which are cleared when the view goes.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.Context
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
import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.framework.adapter.TitledFragmentStateAdapter
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.ui.uiutils.PagingHelper
import com.evroren.miniprompter.adapter.InterFansAdapter
import com.evroren.miniprompter.data.paging_source.InterFansPagingSource
import com.evroren.miniprompter.databinding.InterFansFragmentBinding
import com.evroren.miniprompter.databinding.InterFansRvFragmentBinding
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The inter-fans area (inter_fans_fragment): the banner, and the flights in tabs, all of them and the user's own
 * ("my", also reached through tvMyTask). A flight opens FlightDetailFragment.
 */
class InterFansFragment : Fragment() {

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InterFansFragmentBinding.inflate(inflater, container, false)
        AppUIUtils.initBanner(requireActivity(), binding.bannerMainAccordion, disposables)
        // A pull reloads only the banner, not the flight lists, and the spinner stops at once
        // instead of waiting for the banner.
        binding.swiperefreshlayout.setOnRefreshListener {
            AppUIUtils.initBanner(requireActivity(), binding.bannerMainAccordion, disposables)
            binding.swiperefreshlayout.isRefreshing = false
        }
        // Titles and pages share an index: position 0 is all flights and 1 is the user's own,
        // which is why tvMyTask jumps to 1.
        val titles = listOf("航班", "我的")
        binding.viewPager.adapter = TitledFragmentStateAdapter(this, titles,
            listOf(InterFansRvFragment.newInstance(null), InterFansRvFragment.newInstance("my")))
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position -> tab.text = titles[position] }.attach()
        binding.tvMyTask.setOnClickListener { binding.viewPager.currentItem = 1 }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Opens FlightDetailFragment in BackFragmentActivity, passing the flight id as the "id"
         * extra.
         */
        fun openFlight(context: Context, carId: String) {
            val intent = Intent(context, BackFragmentActivity::class.java)
            intent.putExtra("fragmentClassName", FlightDetailFragment::class.java.name)
            intent.putExtra("title", "航班详情")
            intent.putExtra("id", carId)
            context.startActivity(intent)
        }
    }
}

/** A list of flights (inter_fans_new_rv_fragment) from InterFansPagingSource; the argument "src" "my" picks the user's own. */
class InterFansRvFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InterFansRvFragmentBinding.inflate(inflater, container, false)
        val adapter = InterFansAdapter()
        // The double cast gives PagingHelper.bind the erased adapter type it takes. bind also
        // receives the refresh layout and viewState, so it can show the list's load states.
        @Suppress("UNCHECKED_CAST")
        PagingHelper.bind(viewLifecycleOwner.lifecycleScope, (adapter as PagingClickAdapter<*, *>) as PagingClickAdapter<Any, RecyclerView.ViewHolder>,
            binding.recyclerView, binding.swipeRefreshLayout, binding.viewState)
        // One handler serves both row and child clicks; a position with no loaded item is skipped.
        val open: (PagingClickAdapter<*, *>, View, Int) -> Unit = { _, _, position ->
            adapter.getItemAt(position)?.let { InterFansFragment.openFlight(requireContext(), it.car_id) }
        }
        adapter.setItemClickListener(open)
        adapter.setChildClickListener(open)
        // Null for the all-flights tab and "my" for the user's own; passed unchanged to the paging
        // source.
        val src = arguments?.getString("src")
        viewLifecycleOwner.lifecycleScope.launch {
            // Pages of 10. collectLatest abandons the previous PagingData when a new one arrives,
            // and the view's lifecycle scope ends collection with the view.
            Pager(PagingConfig(pageSize = 10)) { InterFansPagingSource(src) }.flow.collectLatest { adapter.submitData(it) }
        }
        return binding.root
    }

    companion object {
        /**
         * Keeps src in arguments, so it survives the fragment being re-created by the system.
         */
        fun newInstance(src: String?) = InterFansRvFragment().apply { arguments = Bundle().apply { putString("src", src) } }
    }
}
