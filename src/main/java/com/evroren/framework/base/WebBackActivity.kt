/*
 * Back-key handling for a fragment-hosting activity: while the current fragment is a
 * LoadStateListener still loading, back is consumed and onLoadStart is called; otherwise back
 * finishes the activity.
 */
package com.evroren.framework.base

import android.view.KeyEvent
import com.evroren.framework.interf.LoadStateListener

class WebBackActivity : BackFragmentActivity() {

    /**
     * Finishes first, so the result returned is whatever the parent reports.
     */
    override fun handleBackFinish(): Boolean {
        finish()
        return super.handleBackFinish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment() != null && currentFragment() is LoadStateListener) {
                if ((currentFragment() as LoadStateListener).isLoading()) {
                    (currentFragment() as LoadStateListener).onLoadStart()
                    return true
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
        // Other keys, and back presses that already finished the activity, still reach the default
        // handler.
        return super.onKeyDown(keyCode, event)
    }

}
