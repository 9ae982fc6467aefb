/*
 * Singleton factory that creates a new PromptFragment configured with PermissionHelper each time
 * it is invoked.
 */
package com.evroren.miniprompter.ui.uiutils

import androidx.fragment.app.Fragment
import com.evroren.miniprompter.ui.fragment.PromptFragment
import com.evroren.miniprompter.utils.PermissionHelper

internal object FragmentProvider : () -> Fragment {

    override fun invoke(): Fragment {
        return PromptFragment.newInstance(PermissionHelper)
    }
}
