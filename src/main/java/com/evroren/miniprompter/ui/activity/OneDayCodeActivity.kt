package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import com.evroren.framework.base.BaseActivity
import com.evroren.miniprompter.databinding.ActivityOneDayCodeBinding

/**
 * The one-day code screen (activity_one_day_code).
 */
class OneDayCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityOneDayCodeBinding.inflate(layoutInflater).root)
    }
}
