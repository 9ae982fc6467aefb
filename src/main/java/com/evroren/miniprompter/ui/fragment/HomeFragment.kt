/*
 * Builds the home tab. On view creation it starts the banner, wires each entry icon, puts a
 * ScriptFragment into flBuiltin, runs the update check and requests the popup ad. The banner, the
 * update check and the ad subscription all share disposables, which onDestroyView clears. Entries
 * with no account check open BackFragmentActivity through open; the prompter and remoter go
 * through PermissionHelper first. A received ad goes to showPopup, which asks PopupDao whether it
 * may show and records each showing.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.interf.AuthManager
import com.evroren.framework.ui.dialog.AdPopupWindow
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.PopupItem
import com.evroren.miniprompter.bean.PopupShowInfo
import com.evroren.miniprompter.data.db.PopupDao
import com.evroren.miniprompter.databinding.HomeFragmentBinding
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import com.evroren.miniprompter.ui.uiutils.AppUpdate
import com.evroren.miniprompter.ui.uiutils.IgnoreErrorConsumer
import com.evroren.miniprompter.utils.PermissionHelper
import com.evroren.prompter.service.PrompterViewService
import com.evroren.prompter.ui.fragment.RemoterFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch

/**
 * Home tab: the update check at the start, the banner, the popup ad, the user's script list and the entries to the prompter, the remote
 * control, the official scripts, the forbidden-word detection and the inter-fans area.
 */
class HomeFragment : Fragment() {

    /**
     * Shared by the banner, the update check and the popup request. onDestroyView clears it rather
     * than disposing it, so a new view of the same fragment can add to it again.
     */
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
        // The remote link logs in as the user, so the remoter needs an account but no membership.
        binding.ivToRemoter.setOnClickListener {
            PermissionHelper.authorize(requireActivity(), AuthManager.STATUS_IDLE, null) {
                if (it == AuthManager.CODE_SUCCESS) open(RemoterFragment::class.java.name, PermissionHelper.getRemoterTitle(requireContext()))
            }
        }
        binding.ivToOfficialScripts.setOnClickListener { open(OfficialListFragment::class.java.name, "官方文案") }
        binding.ivToForbiddenDet.setOnClickListener { open(ForbiddenDetectFragment::class.java.name, "违禁词检测") }
        binding.ivInterFansGo.setOnClickListener { open(InterFansFragment::class.java.name, "互粉") }
        // The user's own scripts ("home" mode of ScriptFragment) fill the page's built-in list.
        childFragmentManager.beginTransaction().replace(binding.flBuiltin.id, ScriptFragment()).commit()
        AppUpdate.check(requireActivity(), false, disposables)
        // The post waits for the root to be laid out before using it as the anchor. isAdded skips
        // the popup if the fragment has left in the meantime. Errors go to IgnoreErrorConsumer.
        disposables.add(AppContext.getRepository()!!.getPopupAd(false).subscribe({ item ->
            binding.root.post { if (isAdded) showPopup(binding.root, item) }
        }, IgnoreErrorConsumer))
        return binding.root
    }

    /**
     * Opens the named fragment in BackFragmentActivity, which is handed the "fragmentClassName"
     * and "title" extras.
     */
    private fun open(fragmentClassName: String, title: String) {
        val intent = Intent(requireContext(), BackFragmentActivity::class.java)
        intent.putExtra("fragmentClassName", fragmentClassName)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    /** Shows the popup ad unless PopupDao's record holds it back: max_times reached, or shown within interval seconds. */
    private fun showPopup(anchor: View, item: PopupItem) {
        val info = PopupDao.queryById(item.popup_id)
        val now = System.currentTimeMillis() / 1000
        // Example: with max_times 3 and interval 3600, a record with show_times 1 and last_time
        // 1000 s ago is held back, since 1000 < 3600. An ad with no record always shows.
        if (info != null && (info.show_times >= item.max_times || now - info.last_time < item.interval)) return
        val activity = requireActivity()
        // lateinit lets the click lambda reach the popup it is passed to, because the lambda is
        // built before the popup exists.
        lateinit var popup: AdPopupWindow
        popup = AdPopupWindow(activity, activity.window, item.pic_url ?: "") {
            popup.popupWindow.dismiss()
            // The click report is fire-and-forget: runCatching swallows any failure, and
            // lifecycleScope drops it if the fragment is destroyed.
            AppContext.getRepository()?.let { repo ->
                lifecycleScope.launch { runCatching { repo.postPopupClick(item.popup_id) } }
            }
            AppUIUtils.handleAdClick(activity, item)
        }
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0)
        // The record is written on showing, not on click. It stores now as last_time and the count
        // plus one, so the first showing stores 1.
        PopupDao.insertOrUpdate(PopupShowInfo(item.popup_id, now, (info?.show_times ?: 0) + 1))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
