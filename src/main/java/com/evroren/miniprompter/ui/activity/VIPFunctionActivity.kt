package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import com.evroren.framework.base.BaseActivity
import com.evroren.miniprompter.databinding.ActivityVipFunctionBinding

/**
 * The VIP functions screen (activity_vip_function).
 */
class VIPFunctionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityVipFunctionBinding.inflate(layoutInflater).root)
    }
}
