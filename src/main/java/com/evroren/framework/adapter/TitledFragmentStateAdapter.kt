package com.evroren.framework.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Titles are stored for callers and are not used by the adapter itself. The page count comes only
 * from fragments.
 */
class TitledFragmentStateAdapter : FragmentStateAdapter {

    var fragments: List<Fragment>
    var titles: List<String>

    constructor(fa: FragmentActivity, titleList: List<String>, fragmentList: List<Fragment>) : super(fa) {
        this.fragments = fragmentList
        this.titles = titleList
    }

    constructor(ff: Fragment, titleList: List<String>, fragmentList: List<Fragment>) : super(ff) {
        this.fragments = fragmentList
        this.titles = titleList
    }

    override fun getItemCount(): Int {
        return this.fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // This returns the same prebuilt instance every time. FragmentStateAdapter expects a new
        // fragment per call, so recreating a page can reuse an instance that was already added.
        return this.fragments[position]
    }
}
