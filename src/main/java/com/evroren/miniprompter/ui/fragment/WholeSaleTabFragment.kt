/*
 * Hosts two purchase pages in a ViewPager2 with titled tabs; the titles list fixes both the page
 * count and the tab text, indexed by position.
 */
package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.ButterKnife
import com.evroren.miniprompter.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The purchase tabs (fragment_tabhost_viewpager_buy_vip): the membership goods and the wholesale
 * activation codes. Both pages get this fragment's arguments, e.g. "processName".
 */
class WholeSaleTabFragment : Fragment() {

    @BindView(R.id.view_pager)
    lateinit var mViewPager: ViewPager2

    @BindView(R.id.tabs)
    lateinit var mTabs: TabLayout

    private val titles = listOf("开通会员", "批发激活码")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tabhost_viewpager_buy_vip, container, false)
        ButterKnife.bind(this, view)
        // The adapter takes this fragment, so the pages live in its child fragment manager and
        // follow its lifecycle.
        mViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            // Position 0 is the membership page and any other position is the wholesale page; each
            // new page gets this fragment's own Bundle, not a copy.
            override fun createFragment(position: Int): Fragment =
                (if (position == 0) VIPFragment() else VIPWholeSaleFragment()).also { it.arguments = arguments }
        }
        // Attached after the adapter is set, because the mediator needs an adapter in order to
        // attach.
        TabLayoutMediator(mTabs, mViewPager) { tab, position -> tab.text = titles[position] }.attach()
        return view
    }
}
