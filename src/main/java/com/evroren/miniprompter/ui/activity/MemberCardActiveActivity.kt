package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import com.evroren.framework.base.BaseActivity
import com.evroren.miniprompter.databinding.ActivityCardActiveBinding

/**
 * The member card activation screen (activity_card_active).
 */
class MemberCardActiveActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCardActiveBinding.inflate(layoutInflater).root)
    }
}
