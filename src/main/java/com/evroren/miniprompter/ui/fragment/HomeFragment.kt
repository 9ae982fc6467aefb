package com.evroren.miniprompter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.interf.AuthManager
import com.evroren.miniprompter.databinding.HomeFragmentBinding
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import com.evroren.miniprompter.utils.PermissionHelper
import com.evroren.prompter.service.PrompterViewService
import com.evroren.prompter.ui.fragment.RemoterFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Home tab: the banner and the entries to the prompter, the remote control and the official scripts.
 */
class HomeFragment : Fragment() {

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HomeFragmentBinding.inflate(inflater, container, false)
        AppUIUtils.initBanner(requireActivity(), binding.bannerMainAccordion, disposables)
        // The prompter window opens once login, membership and the float window permission pass.
        binding.ivToPrompter.setOnClickListener {
            PermissionHelper.startAuth(requireActivity(), AuthManager.CODE_OK, null) {
                if (it == AuthManager.CODE_SUCCESS) {
                    requireActivity().startService(Intent(requireContext(), PrompterViewService::class.java))
                }
            }
        }
        binding.ivToRemoter.setOnClickListener {
            val intent = Intent(requireContext(), BackFragmentActivity::class.java)
            intent.putExtra("fragmentClassName", RemoterFragment::class.java.name)
            intent.putExtra("title", PermissionHelper.getRemoterTitle(requireContext()))
            startActivity(intent)
        }
        binding.ivToOfficialScripts.setOnClickListener { PermissionHelper.openScriptList(requireContext()) }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
