/*
 * Inflates activity_demo_new, binds tv_hello through ButterKnife, and attaches an empty tap
 * handler to it.
 */
package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.evroren.framework.base.BaseActivity
import com.evroren.miniprompter.R

/**
 * Kotlin twin of DemoActivity (activity_demo_new), bound by DemoKtActivity_ViewBinding; nothing
 * opens it.
 */
class DemoKtActivity : BaseActivity() {

    @BindView(R.id.tv_hello)
    lateinit var tvHello: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo_new)
        // ButterKnife.bind must follow setContentView, because the views it looks up exist only
        // after inflation.
        ButterKnife.bind(this)
    }

    @OnClick(R.id.tv_hello)
    fun onClick(v: View) {
    }
}
