package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.framework.interf.AuthManager
import com.evroren.miniprompter.databinding.PrompterFragmentBinding

/**
 * The prompter page (prompter_fragment) that WebViewFragment opens through FragmentProvider.
 */
class PromptFragment : Fragment() {

    private var userInterf: AuthManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PrompterFragmentBinding.inflate(inflater, container, false).root

    companion object {
        fun newInstance(userInterf: AuthManager) = PromptFragment().apply { this.userInterf = userInterf }
    }
}
