/*
 * Runs a remote-control screen that turns each button press into a JSON command sent through
 * ConnectionManager. Each control builds a CmdItem from a short code and an optional payload,
 * serializes it with Gson and sends it, and the pad, playback, float, reset, font and speed
 * controls first give a 50 ms vibration. onCreateView inflates the binding and wires all
 * listeners, onViewCreated starts the client service and refreshes the status indicator on every
 * status change, and onDestroyView tears the service down again. The AI toggle passes an
 * authorization check and a RECORD_AUDIO request before starting the hosted AI fragment, which
 * reports back through the RemoterInterface callbacks. A result from the script list is pushed to
 * the other side as a "pu" command.
 */
package com.evroren.prompter.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.ui.uiutils.PermissionUtils
import com.evroren.framework.utils.DialogUtils
import com.evroren.framework.utils.TLog
import com.evroren.prompter.ResourceIds
import com.evroren.prompter.bean.CmdItem
import com.evroren.prompter.databinding.RemoterFragmentBinding
import com.evroren.prompter.interf.AiControlInterface
import com.evroren.prompter.interf.RemoterInterface
import com.evroren.prompter.manager.AppState
import com.evroren.prompter.manager.ConnectionManager
import com.evroren.prompter.service.PrompterRequests
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Suppress("PrivatePropertyName", "ClickableViewAccessibility")
class RemoterFragment : Fragment(), RemoterInterface {
    private lateinit var viewBinding: RemoterFragmentBinding
    private val viewModel: RotateTagViewModel by viewModels()
    /**
     * Holds whatever DialogUtils.switchFragment returned at setup, and it stays null until then;
     * the AI toggle drives it through AiControlInterface only when it is non-null.
     */
    private var aiFragment: Fragment? = null
    /**
     * Stays null if the system returns no vibrator, in which case vibrate() does nothing.
     */
    private var mVibrator: Vibrator? = null
    private val TAG = RemoterFragment::class.java.simpleName
    /**
     * Collects the subscriptions returned by PrompterRequests.runFunction for play and push
     * events.
     */
    var disposables: CompositeDisposable = CompositeDisposable()

    private fun setupListeners() {
        // The nullable cast lets a missing service yield null instead of throwing.
        mVibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        viewBinding.tvRemoterTitle.text = AppState.system.getRemoterTitle(requireContext())
        // Every command button below follows one pattern: vibrate, build a CmdItem whose code
        // alone selects the action, then send Gson's JSON of it.
        viewBinding.btnPadUp.setOnClickListener {
            vibrate()
            val cmd = CmdItem("sob", null)
            ConnectionManager.sendMessage(Gson().toJson(cmd))
        }
        viewBinding.btnPadDown.setOnClickListener {
            vibrate()
            val cmd = CmdItem("sof", null)
            ConnectionManager.sendMessage(Gson().toJson(cmd))
        }
        viewBinding.btnPadLeft.setOnClickListener {
            vibrate()
            val cmd = CmdItem("spb", null)
            ConnectionManager.sendMessage(Gson().toJson(cmd))
        }
        viewBinding.btnPadRight.setOnClickListener {
            vibrate()
            val cmd = CmdItem("spf", null)
            ConnectionManager.sendMessage(Gson().toJson(cmd))
        }
        viewBinding.btnPrevious.setOnClickListener {
            vibrate()
            val cmd = CmdItem("sw", "previous")
            ConnectionManager.sendMessage(Gson().toJson(cmd))
        }
        viewBinding.btnNext.setOnClickListener {
            vibrate()
            val cmd = CmdItem("sw", "next")
            ConnectionManager.sendMessage(Gson().toJson(cmd))
        }
        viewBinding.cbPlay.setOnCheckedChangeListener { _, isChecked ->
            vibrate()
            // The code sent depends only on the new checked state, so the other side follows the
            // checkbox rather than toggling on its own.
            if (isChecked) {
                val cmd = CmdItem("s", null)
                ConnectionManager.sendMessage(Gson().toJson(cmd))
                // The runFunction call is made only when playback starts, not when it pauses.
                disposables.add(
                    PrompterRequests.runFunction("ai_remoter_inscription")
                )
            } else {
                val cmd = CmdItem("p", null)
                ConnectionManager.sendMessage(Gson().toJson(cmd))
            }
        }
        // Sends one code when floating is switched on and a different code when it is switched
        // off.
        viewBinding.cbFloat.setOnCheckedChangeListener { _, isChecked ->
            vibrate()
            if (isChecked) {
                val cmd = CmdItem("fn", null)
                ConnectionManager.sendMessage(Gson().toJson(cmd))
            } else {
                val cmd = CmdItem("ff", null)
                ConnectionManager.sendMessage(Gson().toJson(cmd))
            }
        }
        viewBinding.btnReset.setOnClickListener {
            vibrate()
            val cmd = CmdItem("st", null)
            ConnectionManager.sendMessage(Gson().toJson(cmd))
        }
        viewBinding.btnFontSizeMinus.setOnClickListener {
            vibrate()
            val cmd = CmdItem("fm", null)
            ConnectionManager.sendMessage(Gson().toJson(cmd))
        }
        viewBinding.btnFontSizePlus.setOnClickListener {
            vibrate()
            val cmd = CmdItem("fp", null)
            ConnectionManager.sendMessage(Gson().toJson(cmd))
        }
        viewBinding.btnSpeedMinus.setOnClickListener {
            vibrate()
            val cmd = CmdItem("sm", null)
            ConnectionManager.sendMessage(Gson().toJson(cmd))
        }
        viewBinding.btnSpeedPlus.setOnClickListener {
            vibrate()
            val cmd = CmdItem("sp", null)
            ConnectionManager.sendMessage(Gson().toJson(cmd))
        }

        viewBinding.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        viewBinding.btnVideoTutorial.setOnClickListener {
            AppState.repo.showDialog(requireContext(),"url_video_ai_tutorial","AI提词视频教学", null)
        }

        viewBinding.ivLiveBanner.setOnClickListener {
            AppState.repo.showDialog(requireContext(),"url_video_live_room_tutorial","直播间遥控器使用说明", null)
        }

        // The "KEY_GUIDE_SHOWN" flag in this preferences file decides whether the guide image is
        // shown when the view is built.
        val sharedPreferences = requireContext().getSharedPreferences("wjprompterapp", Context.MODE_PRIVATE)
        // 检查是否已展示引导图
        if (!sharedPreferences.getBoolean("KEY_GUIDE_SHOWN", false)) {
            viewBinding.ivGuide.visibility = View.VISIBLE // 展示引导图
        }
        // 点击引导图时隐藏并记录已展示
        viewBinding.ivGuide.setOnClickListener {
            // Dismissing the guide writes the flag asynchronously with apply, so later view
            // creations keep it hidden.
            viewBinding.ivGuide.visibility = View.GONE
            val editor = sharedPreferences.edit()
            editor.putBoolean("KEY_GUIDE_SHOWN", true)
            editor.apply()
        }
        // Shows the guide again without clearing the stored flag, so the next view creation hides
        // it once more.
        viewBinding.ivFaq.setOnClickListener {
            viewBinding.ivGuide.visibility = View.VISIBLE
        }

        // Opens the script list through the launcher, and the chosen item comes back to
        // handleActivityResult.
        viewBinding.btnList.setOnClickListener { view ->
            val intent = AppState.system.getScriptListIntent(requireContext())
            betweenActivityResultLauncher.launch(intent)
        }

        // Opens FlashMsgFragment inside the generic BackFragmentActivity, naming the fragment
        // class and title through extras.
        viewBinding.btnFlash.setOnClickListener{
            val intent = Intent(activity, BackFragmentActivity::class.java)
            val args = Bundle()
            args.putString("fragmentClassName", FlashMsgFragment::class.java.name)
            args.putBoolean("hideTitle", false)
            args.putString("title", "主播弹幕")
            intent.putExtras(args)
            startActivity(intent)
        }

        // Checking the box only requests AI. The hosted fragment starts only after both the
        // authorization callback and the permission grant succeed, and any failure unchecks the
        // box again.
        viewBinding.cbAi.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                AppState.userInfo.authorize(requireActivity(), 200, null) {
                    // Only a callback value of exactly 0 continues, so a null or any other value
                    // takes the uncheck path.
                    if (null != it && 0 == it) {
                        PermissionUtils.requestPermissionsRx(
                            activity = requireActivity(),
                            rxPermissions = RxPermissions(requireActivity()),
                            requestCode = ContextCompat.getColor(
                                requireContext(),
                                ResourceIds.ColorIds.mainColor,
                            ),
                            iconResId = ContextCompat.getColor(
                                requireContext(),
                                ResourceIds.ColorIds.btnTextColor,
                            ),
                            "录音权限：识别您已经说到的文案，实现文案自动滚动，不授权本功能将无法正常使用；",
                            "录音权限",
                            consumer = { allGranted ->
                                if (allGranted) {
                                    TLog.verbose(TAG, "all permission is OK")
                                    viewBinding.tvAiHint.alpha = 0f
                                    viewBinding.tvAiHint.visibility = View.VISIBLE
                                    // Fades the hint in from fully transparent over 500 ms.
                                    viewBinding.tvAiHint.animate()
                                        .alpha(1f)
                                        .setDuration(500)
                                        .setListener(object : android.animation.AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: android.animation.Animator) {

                                            }
                                        })
                                    // The hosted AI fragment starts listening.
                                    if (null != aiFragment) {
                                        (aiFragment as AiControlInterface).startAi()
                                    }

                                } else {
                                    // Setting isChecked from code fires this listener again only
                                    // when the state actually changes, so this runs the else
                                    // branch below and also sends "ae".
                                    viewBinding.cbAi.isChecked = false
                                }
                            },
                            Manifest.permission.RECORD_AUDIO
                        )
                    } else {
                        viewBinding.cbAi.isChecked = false
                    }

                }
            } else {
                // Turning AI off hides both AI views, stops the hosted fragment and tells the
                // other side with "ae".
                viewBinding.tvAiHint.visibility = View.GONE
                viewBinding.viewAiStatus.visibility = View.GONE
                if (null != aiFragment) {
                    (aiFragment as AiControlInterface).stopAi()
                }
                val cmd = CmdItem("ae", null)
                ConnectionManager.sendMessage(Gson().toJson(cmd))
            }
        }

        // Places the AI fragment in the fl_ai container of the activity's fragment manager,
        // passing the current aiFragment (null on first setup), and keeps the returned fragment
        // for startAi and stopAi.
        aiFragment = DialogUtils.switchFragment(
            requireActivity().supportFragmentManager,
            ResourceIds.ViewIds.fl_ai,
            Connection.create(
                this
            ),
            aiFragment,
        )
    }

    /**
     * Registered as a property initializer, so the launcher exists from construction onward,
     * before any click can launch it.
     */
    private val betweenActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    /**
     * Acts only on RESULT_OK with a non-blank "wordId"; a blank id is ignored silently, and
     * "tagId" may be null.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val wordId = result.data?.getStringExtra("wordId")
            val tagId = result.data?.getStringExtra("tagId")
            if (!wordId.isNullOrBlank()) {
                val data = mapOf<String, String?>(
                    "wid" to wordId,
                    "tid" to tagId
                )
                // The map is turned into JSON text first and that text becomes the "pu" payload,
                // so the sent message carries JSON inside JSON.
                val dataStr = Gson().toJson(data)
                val pushCmd = CmdItem("pu", dataStr)
                ConnectionManager.sendMessage(Gson().toJson(pushCmd))
                Toast.makeText(context, "已推送", Toast.LENGTH_SHORT).show()
                // The toast and this call run right after sendMessage returns, whatever the
                // outcome of the send.
                disposables.add(
                    PrompterRequests.runFunction("remoter_word_push")
                )
            }

        } else {
            TLog.verbose(TAG, "no return data")
        }
    }

    /**
     * A fixed 50 ms pulse, skipped when no vibrator was obtained.
     */
    private fun vibrate() {
        mVibrator?.vibrate(50)
    }

    /**
     * Called by the AI side to sync the checkbox; if it is already checked, no change event fires
     * and the authorization flow does not rerun.
     */
    override fun onAiStarted() {
        viewBinding.cbAi.isChecked = true
    }

    /**
     * Forwards the given text unchanged as the "fs" command payload.
     */
    override fun sendFsCommand(res: String) {
        ConnectionManager.sendMessage(Gson().toJson(CmdItem("fs", res)))
    }

    /**
     * If the box was checked, unchecking it here runs the toggle's off branch, which hides the AI
     * views, calls stopAi and sends "ae".
     */
    override fun onAiStopped() {
        viewBinding.cbAi.isChecked = false
    }

    /**
     * Forwards the given text unchanged as the "ps" command payload.
     */
    override fun sendPsCommand(res: String) {
        ConnectionManager.sendMessage(Gson().toJson(CmdItem("ps", res)))
    }

    /**
     * Sends "as", the counterpart of the "ae" sent by onAiEnd and by the toggle's off branch.
     */
    override fun onAiStart() {
        ConnectionManager.sendMessage(Gson().toJson(CmdItem("as", null)))
    }

    override fun onAiEnd() {
        ConnectionManager.sendMessage(Gson().toJson(CmdItem("ae", null)))
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to be assigned before setupListeners, which reads it throughout.
        viewBinding = RemoterFragmentBinding.inflate(inflater, container, false)
        setupListeners()
        return viewBinding.root
    }

    override fun onDestroyView() {
        TLog.verbose(TAG, "enter onDestroyView")
        super.onDestroyView()
        // Pairs with initClientService in onViewCreated, so each view creation starts the client
        // service and each view destruction stops it.
        ConnectionManager.destroyClientService()
    }

    companion object {
        /**
         * Takes no arguments and sets no bundle.
         */
        fun create(): RemoterFragment {
            return RemoterFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TLog.verbose(TAG, "enter onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        ConnectionManager.initClientService(requireContext())
        // Uses viewLifecycleOwner so the observer is removed with the view; the emitted value is
        // ignored, and each change just calls updateIndicator on tvStatus.
        ConnectionManager.statusLiveData.observe(viewLifecycleOwner) {
            ConnectionManager.updateIndicator(viewBinding.tvStatus)
        }
    }


}
