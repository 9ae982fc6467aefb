package com.evroren.miniprompter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.interf.AuthManager
import com.evroren.miniprompter.databinding.PrompterFragmentBinding
import com.evroren.miniprompter.utils.PermissionHelper
import com.evroren.prompter.manager.AppState
import com.evroren.prompter.ui.fragment.RemoterFragment

/**
 * The prompter page (prompter_fragment) that a script row's 提词板 and WebViewFragment open through FragmentProvider: the script
 * list, and the remoter on the script that AppState holds.
 */
class PromptFragment : Fragment() {

    // A fragment that the system recreates keeps the app's own AuthManager.
    private var userInterf: AuthManager? = PermissionHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PrompterFragmentBinding.inflate(inflater, container, false)
        val title = AppState.system.getRemoterTitle(requireContext())
        binding.viewMain.scriptIcon.setOnClickListener { AppState.system.openScriptList(requireContext()) }
        binding.viewMain.remoterText.text = title
        // As the home entry: the remoter needs an account but no membership.
        binding.viewMain.openRemoterView.setOnClickListener {
            userInterf?.authorize(requireActivity(), AuthManager.STATUS_IDLE, null) {
                if (it == AuthManager.CODE_SUCCESS) startActivity(Intent(requireContext(), BackFragmentActivity::class.java)
                    .putExtra("fragmentClassName", RemoterFragment::class.java.name)
                    .putExtra("title", title))
            }
        }
        return binding.root
    }

    companion object {
        fun newInstance(userInterf: AuthManager) = PromptFragment().apply { this.userInterf = userInterf }
    }
}
