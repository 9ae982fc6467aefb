/*
 * Saves the Douyin home page link for one account. The sure button checks the input, then calls
 * the suspending getDouyinUid in the fragment's lifecycle scope. On success it toasts and closes
 * the host activity. Any exception goes to ErrorViewModel, whose message is toasted while the view
 * lives.
 */
package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.evroren.framework.base.ErrorViewModel
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.databinding.InputDouyinHomeFragmentBinding
import kotlinx.coroutines.launch

/**
 * Where the user fills in the home page of the Douyin account given by the argument "openid": the link in etUrl is
 * sent with getDouyinJp (Repository.getDouyinUid), which gives the account its home page id (jp) for others to open.
 */
class DouyinProfileFragment : Fragment() {

    private val viewModel: ErrorViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InputDouyinHomeFragmentBinding.inflate(inflater, container, false)
        val openid = arguments?.getString("openid")
        viewModel.message.observe(viewLifecycleOwner) { ToastUtils.show(requireContext(), 1, it) }
        binding.btnSure.setOnClickListener {
            val url = binding.etUrl.text.toString().trim()
            // A missing openid argument gets the same prompt as an empty link, so nothing is sent
            // unless both are present.
            if (url.isEmpty() || openid == null) {
                ToastUtils.show(requireContext(), 1, "请输入抖音个人主页链接")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // The toast and finish run only after getDouyinUid returns normally. An exception
                // skips them and leaves the screen open for another try.
                try {
                    AppContext.repository!!.getDouyinUid(url, openid)
                    ToastUtils.show(requireContext(), 2, "保存成功")
                    requireActivity().finish()
                } catch (e: Exception) {
                    viewModel.postError(e)
                }
            }
        }
        return binding.root
    }
}
