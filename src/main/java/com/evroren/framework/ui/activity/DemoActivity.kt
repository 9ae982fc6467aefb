/*
 * Shows the demo layout with a titled action bar and an up arrow, and disposes any subscriptions
 * added to its CompositeDisposable when destroyed.
 */
package com.evroren.framework.ui.activity

import android.os.Bundle
import com.evroren.framework.Resources2
import com.evroren.framework.base.BaseActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DemoActivity : BaseActivity() {
    private val tag = DemoActivity::class.java.simpleName

    private var disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Resources2.LayoutRes.activity_demo_new)
        // The !! throws if the theme supplies no action bar.
        with(supportActionBar!!) {
            title = "新Demo"
            setDisplayHomeAsUpEnabled(true)
        }
        initDemo()
    }

    private fun initDemo() {
    }


    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
