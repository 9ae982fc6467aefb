/*
 * Builds the tabs once per view: a coroutine tied to the view's lifecycle loads one page of tags,
 * then hands them to a state pager adapter whose pages are ScriptFragments. The TabLayout is
 * linked to the ViewPager before any adapter exists, and it takes its titles from the adapter once
 * the adapter is set.
 */
package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingSource
import com.evroren.framework.ui.uiutils.UiUtils
import com.evroren.miniprompter.data.paging_source.TagPagingSource
import com.evroren.miniprompter.databinding.TabhostViewpagerBinding
import com.evroren.prompter.bean.ScriptTagItem
import kotlinx.coroutines.launch

/**
 * The script list by tag (tabhost_viewpager): a tab for all scripts, then one per tag of the user, each a
 * ScriptFragment given this screen's arguments ("src") and the tab's "tagId".
 */
class ScriptViewPagerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TabhostViewpagerBinding.inflate(inflater, container, false)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Launched on the view's lifecycle, so the load is cancelled with the view and binding is
        // never touched after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            // One refresh load of up to 100 tags with no key; only this first page is used, and
            // its nextKey is ignored.
            val result = TagPagingSource(null, true).load(PagingSource.LoadParams.Refresh(null, 100, false))
            if (result is PagingSource.LoadResult.Page) {
                binding.viewPager.adapter = TagPagerAdapter(result.data)
            } else if (result is PagingSource.LoadResult.Error) {
                UiUtils.showError(requireContext(), result.throwable as Exception)
            }
        }
        return binding.root
    }

    private inner class TagPagerAdapter(private val tags: List<ScriptTagItem>) :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = tags.size

        override fun getPageTitle(position: Int) = tags[position].tag_name

        override fun getItem(position: Int): Fragment = ScriptFragment().apply {
            // Copies the screen's arguments, or starts from an empty Bundle when there are none,
            // so each page's tagId never lands in the shared Bundle.
            arguments = Bundle(this@ScriptViewPagerFragment.arguments ?: Bundle()).apply {
                putString("tagId", tags[position].tag_id)
            }
        }
    }
}
