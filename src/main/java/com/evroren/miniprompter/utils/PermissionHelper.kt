/*
 * Implements AuthManager and AppNavigator as one singleton that gates features behind sign-in,
 * membership level and the floating-window permission, and that also launches app screens. The
 * main chain is startAuth, then authorize and handleResult, which check sign-in and member_type
 * and may show VipDialog. A result of 0 then leads through handleMiuiResult into login, which runs
 * the floating-window permission flow. That flow shows ROM-specific hint dialogs for MIUI and vivo
 * before reporting a code to the caller's Consumer. Hint flags in the "miniprompter"
 * SharedPreferences are shared between the MIUI and vivo checks, and login and isLoggedIn clear
 * the MIUI flag.
 */
package com.evroren.miniprompter.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.base.BackWithFragmentActivity
import com.evroren.framework.interf.AuthManager
import com.evroren.framework.utils.AppUtils
import com.evroren.framework.utils.DisplayUtils
import com.evroren.miniprompter.MainActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.manager.TokenManager
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.activity.LoginActivity
import com.evroren.miniprompter.ui.dialog.OpenFloatWinDialog
import com.evroren.miniprompter.ui.dialog.VipDialog
import com.evroren.miniprompter.ui.fragment.ScriptFragment
import com.evroren.miniprompter.ui.fragment.ScriptViewPagerFragment
import com.evroren.miniprompter.ui.fragment.VIPFragment
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import io.reactivex.rxjava3.core.Observable
import navigation.AppNavigator
import floatwindow.FloatWindowChecker
import floatwindow.RomChecker

/**
 * Holds no state besides TAG; user, token and hint state live in UserInfoManager, TokenManager and
 * SharedPreferences, so every call reads them fresh.
 */
object PermissionHelper : AuthManager, AppNavigator {
    private val TAG = PermissionHelper::class.java.simpleName

    // Only continues with the float window permission flow when authorization succeeded
    private fun handleMiuiResult(activity: Activity, cb: Consumer<Int?>, integer: Int?) {
        // A null or nonzero result goes straight to the caller; on 0 the caller's Consumer is
        // handed on to login and is called later by the permission flow.
        if (integer == null || integer != 0) {
            cb.accept(integer)
        } else {
            this.login(activity, cb)
        }
    }

    /**
     * While KEY_MIUI_PERM_HINT is unset, this shows the dialog and returns false without running
     * callback. None of its buttons runs callback either, so the caller's flow stops there until
     * it is started again. Once the flag is set, it returns callback's result directly.
     */
    fun checkMiuiPermission(activity: Activity, callback: () -> Boolean): Boolean {
        val pref = activity.getSharedPreferences("miniprompter", Context.MODE_PRIVATE)
        val hasMiuiHint = pref.getBoolean("KEY_MIUI_PERM_HINT", false)
        val content =
            SpannableString("小米手机请打开“后台弹出界面”权限，否则功能将不能正常使用，请务必确定权限开启后再点击“已设置，不再提醒”,如有疑问可参考《常见问题》")
        // Colors characters at indices 7 to 14 of content (the end is exclusive); these offsets
        // must be kept in step with the text above.
        content.setSpan(ForegroundColorSpan(Color.parseColor("#ff0000")), 7, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (!hasMiuiHint) {
            val openSettingsDialog = AlertDialog.Builder(activity)
                .setTitle("重要提示")
                .setMessage(content)
                .setNeutralButton("常见问题") { _, _ ->
                    AppUIUtils.checkKeyValid(activity, "newer_url", "新人教学·疑难解答", null)
                }
                .setNegativeButton("已设置，不再提醒") { dialogInterface, i ->
                    val localEditor = pref.edit()
                    // With this flag saved, later calls skip the dialog and run callback, until
                    // login or isLoggedIn clear it again because the permission is missing.
                    localEditor.putBoolean("KEY_MIUI_PERM_HINT", true)
                    localEditor.apply()
                }
                .setPositiveButton("去设置") { _, _ ->
                    openFloatWindowSettings(activity)
                }.create()
            openSettingsDialog.show()
            // AlertDialog.getButton returns the buttons only after show(), so the coloring has to
            // come after it.
            openSettingsDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.red))
            openSettingsDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.black))
            openSettingsDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(activity, R.color.darkGreen))
            return false
        }
        return callback()

    }

    /**
     * Synchronous check used by isLoggedIn. It returns false and opens OpenFloatWinDialog when the
     * permission is missing. Otherwise it records the timestamp, shows a vivo-only toast, and
     * returns true.
     */
    fun checkFloatWindowPermission(activity: Activity): Boolean {
        if (!FloatWindowChecker.hasPermission(activity)) {
            val openWindowDialog = OpenFloatWinDialog()
            val fm = activity.fragmentManager
            openWindowDialog.show(fm, "OpenFloatWindowsDialogFragment")
            return false
        }
        AppUIUtils.recordTimestamp(activity, "KEY_PRIVACY_LOG_DEVICE_MODEL")
        if (RomChecker.isVivo()) {
            Toast.makeText(
                activity,
                "vivo手机去i管家，软件管理/权限管理->悬浮窗管理，找到${AppUtils.getAppName(
                    activity
                )}，打开悬浮窗即可； \n\n悬浮窗若已开启，请忽视这条信息。", Toast.LENGTH_SHORT
            ).show()
        }
        return true
    }

    /**
     * Callback form of the check. It reports -4 when the permission is missing and 0 when it is
     * granted. On vivo, the 0 waits on checkVivoFloatWindowPermission, so if its dialog is shown,
     * cb fires only when "继续" or "不再提醒" is pressed.
     */
    fun requestFloatWindowPermission(activity: Activity, cb: Consumer<Int?>) {
        if (!FloatWindowChecker.hasPermission(activity)) {
            val openWindowDialog = OpenFloatWinDialog()
            val fm = activity.fragmentManager
            openWindowDialog.show(fm, "OpenFloatWindowsDialogFragment")
            cb.accept(-4)
            return
        }
        AppUIUtils.recordTimestamp(activity, "KEY_PRIVACY_LOG_DEVICE_MODEL")
        if (RomChecker.isVivo()) {
            // The Boolean this returns is ignored here; only the callback matters.
            PermissionHelper.checkVivoFloatWindowPermission(activity) {
                cb.accept(0)
                true
            }
        } else {
            cb.accept(0)
        }
    }

    fun openFloatWindowSettings(context: Context) {
        FloatWindowChecker.openSettings(context)
    }

    /**
     * Unlike the MIUI dialog, both the neutral and negative buttons run callback, so the flow goes
     * on after the hint. Only the positive button, which opens settings, leaves it pending.
     */
    fun checkVivoFloatWindowPermission(activity: Activity, callback: () -> Boolean): Boolean {
        val pref = activity.getSharedPreferences("miniprompter", Context.MODE_PRIVATE)
        val hasVivoHint = pref.getBoolean("KEY_VIVO_PERM_HINT", false)
        val content2 =
            "，找到${AppUtils.getAppName(activity)}，打开悬浮窗即可； \n\n悬浮窗若已开启，请忽视这条信息。"
        val content =
            SpannableString("vivo手机去i管家，软件管理/权限管理->悬浮窗管理${content2}")
        // Red span from index 11 up to 27, exclusive; it depends on the fixed prefix text, not on
        // the app name added after it.
        content.setSpan(ForegroundColorSpan(Color.parseColor("#ff0000")), 11, 11 + 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (!hasVivoHint) {
            val openSettingsDialog = AlertDialog.Builder(activity)
                .setTitle("重要提示")
                .setMessage(content)
                .setNeutralButton("继续") { _, _ ->
                    callback()
                }
                .setNegativeButton("不再提醒") { dialogInterface, i ->
                    val localEditor = pref.edit()
                    localEditor.putBoolean("KEY_VIVO_PERM_HINT", true)
                    localEditor.apply()
                    callback()
                }
                .setPositiveButton("去设置") { _, _ ->
                    openFloatWindowSettings(activity)
                }.create()
            openSettingsDialog.show()
            openSettingsDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.red))
            openSettingsDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.black))
            openSettingsDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(activity, R.color.darkGreen))
            return false
        } else {

            return callback()

        }
    }


    /**
     * Turns handleResult's Boolean into the codes passed on: false gives -5, true gives 0.
     */
    override fun authorize(activity: Activity, code: Int, processName: String?, cb: Consumer<Int?>) {
        val result = handleResult(activity, code, processName)
        if (!result) {
            cb.accept(-5)
        } else {
            cb.accept(0)
        }
    }

    override fun logEvent(context: Context, key: String) {
        return AppUIUtils.recordTimestamp(context, key)
    }

    /**
     * The invite link kept in UserInfoManager serves as the value for both setToken and getToken.
     */
    override fun setToken(link: String) {
        UserInfoManager.inviteLink = link
    }

    override fun getToken(): String {
        return UserInfoManager.inviteLink
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, and CLEAR_TOP drops any
     * screens above an existing MainActivity.
     */
    override fun init(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Runs the floating-window permission flow, not a sign-in. On MIUI, a missing permission
     * clears the hint flag so the MIUI dialog shows again, even if the user had dismissed it
     * before.
     */
    override fun login(activity: Activity, cb: Consumer<Int?>) {
        AppUIUtils.recordTimestamp(activity, "KEY_PRIVACY_LOG_DEVICE_MODEL")
        if (RomChecker.isMiui()) {
            if (!FloatWindowChecker.hasPermission(activity)) {
                val pref = activity.getSharedPreferences("miniprompter", Context.MODE_PRIVATE)
                val localEditor = pref.edit()
                localEditor.putBoolean("KEY_MIUI_PERM_HINT", false)
                localEditor.apply()
            }
            checkMiuiPermission(activity) {
                PermissionHelper.requestFloatWindowPermission(activity, cb)
                true
            }
        } else {
            PermissionHelper.requestFloatWindowPermission(activity, cb)
        }
    }

    /**
     * Synchronous counterpart of login. It returns false whenever a dialog was shown instead of
     * the check finishing.
     */
    override fun isLoggedIn(activity: Activity): Boolean {
        AppUIUtils.recordTimestamp(activity, "KEY_PRIVACY_LOG_DEVICE_MODEL")
        return if (RomChecker.isMiui()) {
            if (!FloatWindowChecker.hasPermission(activity)) {
                val pref = activity.getSharedPreferences("miniprompter", Context.MODE_PRIVATE)
                val localEditor = pref.edit()
                localEditor.putBoolean("KEY_MIUI_PERM_HINT", false)
                localEditor.apply()
            }
            checkMiuiPermission(activity) {
                checkFloatWindowPermission(activity)
            }
        } else {
            checkFloatWindowPermission(activity)
        }
    }

    override fun getUserId(): String? {
        return UserInfoManager.userInfo?.user_id
    }

    /**
     * Emits whatever UserInfoManager's invite-link observable produces.
     */
    override fun observeState(): Observable<String> {
        return UserInfoManager.fetchInviteLinkObservable()
    }

    override fun isReady(): Boolean {
        return UserInfoManager.isLoggedIn()
    }


    /**
     * Builds but does not start the intent, and hosts ScriptViewPagerFragment. openScriptList
     * below hosts ScriptFragment with the same extras and starts it.
     */
    override fun getScriptListIntent(context: Context): Intent {
        val intent = Intent(context, BackFragmentActivity::class.java)
        val b = Bundle()
        b.putString("fragmentClassName", ScriptViewPagerFragment::class.java.name)
        b.putBoolean("hideTitle", false)
        b.putString("title", "文案列表")
        b.putString("src", "remoter")
        intent.putExtras(b)
        return intent
    }

    override fun getRemoterTitle(context: Context): String {
        return context.getString(R.string.remoter_title)
    }

    /**
     * Does nothing on a user change.
     */
    override fun onUserChanged(context: Context, userId: String?) {
    }

    /**
     * Clears user info first, then opens LoginActivity without NEW_TASK, unlike init and release.
     */
    override fun logout(context: Context) {
        UserInfoManager.logout()
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    override fun openScriptList(context: Context) {
        val intent = Intent(context, BackFragmentActivity::class.java)
        val b = Bundle()
        b.putString("fragmentClassName", ScriptFragment::class.java.name)
        b.putBoolean("hideTitle", false)
        b.putString("title", "文案列表")
        b.putString("src", "remoter")
        intent.putExtras(b)
        context.startActivity(intent)
    }

    override fun getAccessToken(): String? {
        return TokenManager.getInstance().token
    }

    /**
     * A signed-out user is sent to LoginActivity and gets false. When userInfo is null, mt stays
     * 0. Code 200 passes for any nonzero member_type. Code 400 needs member_type at least
     * getDefaultState(); with mt 1 and a default state of 2, 200 passes but 400 shows VipDialog
     * and returns false. Any other code passes.
     */
    override fun handleResult(activity: Activity, code: Int, processName: String?): Boolean {

        if (!UserInfoManager.isLoggedIn()) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            return false
        } else {
            var mt = 0
            UserInfoManager.userInfo?.let {
                mt = it.member_type
            }
            when (code) {
                200 -> {
                    if (mt == 0) {
                        val openVIPDialog = VipDialog()
                        val args = Bundle()
                        // processName may be null and is passed to VipDialog unchanged.
                        args.putString("processName", processName)
                        openVIPDialog.setArguments(args)
                        val fm = activity.fragmentManager
                        openVIPDialog.show(fm, "OpenVIPDialogFragment")
                        return false
                    } else {
                        return true
                    }
                }
                400 -> {
                    if (mt < UserInfoManager.getDefaultState()) {
                        val openVIPDialog = VipDialog()
                        val args = Bundle()
                        args.putString("processName", processName)
                        openVIPDialog.setArguments(args)
                        val fm = activity.fragmentManager
                        openVIPDialog.show(fm, "OpenVIPDialogFragment")
                        return false
                    } else {
                        return true
                    }

                }
                else -> return true
            }
        }
    }

    /**
     * True if either monitor service is running; the names are built from the package name plus a
     * relative service class path.
     */
    override fun isInstalled(context: Context): Boolean {
        return (DisplayUtils.isServiceRunning(
            context,
            "${context.packageName}/.service.MonitorAService"
        ) || (DisplayUtils.isServiceRunning(
            context,
            "${context.packageName}/.service.MonitorBService"
        ))
                )
    }

    /**
     * Opens the membership screen in BackWithFragmentActivity; NEW_TASK allows a non-Activity
     * context.
     */
    override fun release(context: Context) {
        val intent = Intent(context, BackWithFragmentActivity::class.java)
        val b = Bundle()
        b.putString("fragmentClassName", VIPFragment::class.java.name)
        b.putBoolean("hideTitle", false)
        b.putString("title", "会员中心")
        b.putBoolean("vipHideTitle", true)
        intent.putExtras(b)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Entry point of the whole chain. For example, if handleResult fails, cb gets -5. If it
     * passes, login runs and cb later gets 0, or -4 when the permission is missing, or nothing
     * while a MIUI hint dialog is pending.
     */
    override fun startAuth(activity: Activity, code: Int, processName: String?, cb: Consumer<Int?>) {
        this.authorize(activity, code, processName) {
            handleMiuiResult(activity, cb, it)
        }
    }

}
