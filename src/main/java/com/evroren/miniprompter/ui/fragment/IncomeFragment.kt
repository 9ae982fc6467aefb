package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.miniprompter.databinding.MainIncomeBinding
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.uiutils.AppUIUtils

/**
 * Income tab: the balance, the member page and the promotion materials.
 */
class IncomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainIncomeBinding.inflate(inflater, container, false)
        binding.tvBalance.text = (UserInfoManager.userInfo?.balance ?: 0.0).toString()
        binding.viewOpenVip.setOnClickListener { AppUIUtils.openMemberPage(requireContext(), null) }
        binding.viewMaterial.setOnClickListener { AppUIUtils.openCircleMaterials(requireContext()) }
        return binding.root
    }
}
