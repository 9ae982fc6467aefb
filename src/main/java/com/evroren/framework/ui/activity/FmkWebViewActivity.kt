/*
 * Puts WebViewFragment's class name into its own intent under fragmentClassName, then lets
 * BackFragmentActivity build the screen; the url and title extras stay on the same intent.
 */
package com.evroren.framework.ui.activity

import android.os.Bundle
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.ui.fragment.WebViewFragment

/**
 * Shows the page of the extra "url" under the extra "title", in the framework's WebViewFragment.
 */
class FmkWebViewActivity : BackFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in the intent when the base class
        // runs.
        intent.putExtra("fragmentClassName", WebViewFragment::class.java.name)
        super.onCreate(savedInstanceState)
    }
}
