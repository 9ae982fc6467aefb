package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import com.evroren.framework.base.BaseActivity
import com.evroren.miniprompter.databinding.ActivityLoginBinding

/**
 * The login screen (activity_login); signing in comes with its own issue.
 */
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLoginBinding.inflate(layoutInflater).root)
    }
}
