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
        // This returns the prebuilt instance while it is not in use. FragmentStateAdapter expects a
        // fragment that is not yet added, so otherwise a new instance with the same arguments is
        // built.
        val fragment = this.fragments[position]
        if (!fragment.isAdded && !fragment.isRemoving) {
            return fragment
        }
        return fragment.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = fragment.arguments
        }
    }
}
