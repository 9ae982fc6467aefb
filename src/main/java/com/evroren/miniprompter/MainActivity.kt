/*
 * Builds the main screen as a pager of four fragments whose order matches the bottom navigation
 * menu. Swiping is disabled, so the pager moves only when a menu item is selected. A page callback
 * then checks the menu item at the same index, keeping the pager and the menu in step.
 */
package com.evroren.miniprompter

import android.os.Bundle
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evroren.framework.base.BaseActivity
import com.evroren.miniprompter.databinding.MainViewpagerBinding
import com.evroren.miniprompter.ui.fragment.HomeFragment
import com.evroren.miniprompter.ui.fragment.IncomeFragment
import com.evroren.miniprompter.ui.fragment.MyFragment
import com.evroren.miniprompter.ui.fragment.VIPFragment

/**
 * The launcher: the main tabs (home, VIP, income, my) in a pager driven by the bottom navigation.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: MainViewpagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainViewpagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Constructor references, so each fragment is created only when the adapter asks for its
        // position; the list order must match the menu items.
        val tabs = listOf(::HomeFragment, ::VIPFragment, ::IncomeFragment, ::MyFragment)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            // FragmentStateAdapter may call this again after a page's fragment was removed, so
            // each call returns a new instance.
            override fun createFragment(position: Int): Fragment = tabs[position]()
        }
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            binding.viewPager.setCurrentItem(binding.bottomNavigationView.menu.children.indexOf(item), false)
            // Returning true lets the navigation view mark the item as selected.
            true
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Checks the menu item at the page's index, so the menu shows the same tab as the
                // pager.
                binding.bottomNavigationView.menu.getItem(position).isChecked = true
            }
        })
    }
}
