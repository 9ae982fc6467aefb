/*
 * Hosts WholeSaleTabFragment in the single frame of ActivityFragmentBinding. The launching
 * intent's extras are passed straight through as the fragment's arguments.
 */
package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import app.binding.ActivityFragmentBinding
import com.evroren.framework.base.BaseActivity
import com.evroren.miniprompter.ui.fragment.WholeSaleTabFragment

/**
 * The member purchase page: WholeSaleTabFragment, with the extras (e.g. "processName") as its arguments.
 */
class BuyVIPActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "会员中心"
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment itself, and replacing it again would build a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.activityFramelayout.id, WholeSaleTabFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
