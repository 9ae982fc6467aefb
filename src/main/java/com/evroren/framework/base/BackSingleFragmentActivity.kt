/*
 * An activity that adds nothing to BackFragmentActivity except a companion fragmentTag that
 * forwards to the parent's function.
 */
package com.evroren.framework.base

import androidx.fragment.app.Fragment

class BackSingleFragmentActivity : BackFragmentActivity() {

    companion object {
        fun fragmentTag(fragment: Fragment): String {
            return BackFragmentActivity.fragmentTag(fragment)
        }
    }

}
