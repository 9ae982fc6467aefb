package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import com.evroren.framework.base.BaseActivity
import com.evroren.miniprompter.databinding.FragmentTabhostViewpagerBuyVipBinding

/**
 * The VIP purchase screen (fragment_tabhost_viewpager_buy_vip); extra "processName".
 */
class BuyVIPActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentTabhostViewpagerBuyVipBinding.inflate(layoutInflater).root)
    }
}
