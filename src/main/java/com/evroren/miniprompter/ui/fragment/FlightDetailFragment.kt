/*
 * Shows one inter-fans flight and lets the user pick a Douyin account, check it and pay. The view
 * model is bound to the layout. It loads the detail for the id argument and publishes the flight,
 * the user's account, a deduction and messages as LiveData. showUsers rebuilds the passenger grid
 * whenever the flight or the account changes. A privacy flag opens a popup to load again,
 * dyDefault and dyUnbind events reload the detail, and the pay button picks one of three methods
 * by the checked radio.
 */
package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.adapter.DouyinBoardedGridViewAdapter
import com.evroren.miniprompter.adapter.DouyinGridViewAdapter
import com.evroren.miniprompter.bean.InterFansItem
import com.evroren.miniprompter.databinding.InterFansDetailFragmentBinding
import com.evroren.miniprompter.ui.dialog.ConfirmPopup3
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The inter-fans detail (inter_fans_detail_fragment) of a dycar_ id (argument "id"): the flight, its passengers,
 * the Douyin account to board with (tvSwitchDouyin opens the account list) and the followcar good to pay for.
 */
class FlightDetailFragment : Fragment() {

    private val viewModel: InterFansDetailViewModel by viewModels()
    /**
     * Set only while the flight shows the user as boarded, and null while the plain grid is shown.
     * The deduction observer updates it in place.
     */
    private var boardedAdapter: DouyinBoardedGridViewAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InterFansDetailFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(viewModel)
        // The flight id goes to the detail request and, as the order's extra info, to the purchase.
        viewModel.extraInfo = arguments?.getString("id")
        viewModel.interFansItem.observe(viewLifecycleOwner) { showUsers(binding, it) }
        // The user's own account (dyInfo) is set after the flight: the boarded list is built again with it.
        viewModel.dyInfo.observe(viewLifecycleOwner) { viewModel.interFansItem.value?.let { item -> showUsers(binding, item) } }
        // A null deduction is applied as 0.0. With no boarded grid, the value stays in the
        // LiveData until showUsers builds one.
        viewModel.costCutLiveData.observe(viewLifecycleOwner) { boardedAdapter?.setDeductAmount(it ?: 0.0) }
        viewModel.message.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) ToastUtils.show(requireContext(), 1, it) }
        viewModel.ifSelfPrivacy.observe(viewLifecycleOwner) { private ->
            if (private) ConfirmPopup3(requireContext(), requireActivity().window, "重新检测", "取消") {
                if (it == true) viewModel.getInterFansDetail()
            }.show()
        }
        binding.tvSwitchDouyin.setOnClickListener { DouyinRvFragment.open(requireContext()) }
        binding.tvRebind.setOnClickListener { AppUIUtils.launchInScope(lifecycleScope, requireActivity()) }
        binding.btnVerifyRequest.setOnClickListener {
            // The check sends the openid of the current account, or null if none is known yet, and
            // toasts any non-null message passed back to the callback.
            viewModel.getInterFansDetail(viewModel.dyInfo.value?.openid, Consumer { msg ->
                if (msg != null) ToastUtils.show(requireContext(), 1, msg)
            })
        }
        val pay = binding.viewPayType
        // The radios are not in one RadioGroup: a row or its radio chooses that way and clears the other two.
        val radios = listOf(pay.alipayRadio, pay.wechatRadio, pay.balanceRadio)
        listOf(pay.alipayLayout, pay.wechatLayout, pay.balanceLayout).zip(radios).forEach { (row, radio) ->
            val choose = View.OnClickListener { radios.forEach { it.isChecked = it == radio } }
            row.setOnClickListener(choose)
            radio.setOnClickListener(choose)
        }
        // Balance is tested first, then WeChat; with no radio checked, payment goes to Alipay.
        pay.payNowButton.setOnClickListener {
            when {
                pay.balanceRadio.isChecked -> viewModel.payByBalance(requireActivity())
                pay.wechatRadio.isChecked -> viewModel.payByWechatCombine(requireActivity())
                else -> viewModel.payByAlipay(requireActivity())
            }
        }
        for (event in listOf("dyDefault", "dyUnbind")) {
            // A default change or unbind in the account list reloads the detail, so the account
            // shown here follows it.
            LiveEventBus.get(event, String::class.java).observe(viewLifecycleOwner) { viewModel.getInterFansDetail() }
        }
        // The first load starts here, after every observer is registered.
        viewModel.getInterFansDetail()
        return binding.root
    }

    private fun showUsers(binding: InterFansDetailFragmentBinding, item: InterFansItem) {
        // A null user list becomes an empty grid, and the list is copied into a mutable one for
        // the adapters.
        val users = item.user.orEmpty().toMutableList()
        // in_car chooses the grid. The boarded adapter also gets the flight item and the user's
        // openid; the plain adapter gets only the users.
        if (item.in_car) {
            boardedAdapter = DouyinBoardedGridViewAdapter(requireActivity(), R.layout.item_inter_fans_douyin_boarded, item,
                viewModel.dyInfo.value?.openid, users)
            // A deduction that arrived before this rebuild is applied to the new adapter at once,
            // because the observer fires only on later changes.
            viewModel.costCutLiveData.value?.let { boardedAdapter!!.setDeductAmount(it) }
            binding.gridview.adapter = boardedAdapter
        } else {
            boardedAdapter = null
            binding.gridview.adapter = DouyinGridViewAdapter(requireActivity(), R.layout.item_inter_fans_douyin, users)
        }
    }
}
