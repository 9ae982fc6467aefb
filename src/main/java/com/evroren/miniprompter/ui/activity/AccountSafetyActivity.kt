/*
 * Shows the signed-in user's account details and routes each row's tap to another screen, a WeChat
 * request or a server call. showUser reads UserInfoManager.userInfo on every onResume, so changes
 * made in LoginActivity or ChangePasswordActivity appear on return. A missing user closes the
 * screen. Every subscription goes into one CompositeDisposable that is cleared in onDestroy.
 */
package com.evroren.miniprompter.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.evroren.framework.base.BaseActivity
import com.evroren.framework.utils.ToastUtils
import com.evroren.framework.utils.ToolbarUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import com.evroren.miniprompter.utils.PermissionHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Account safety (activity_account_safety): the phone number (tap to bind another), whether a
 * password is set (tap to set it), the bound WeChat (tap to bind or unbind), Douyin authorisation
 * and deleting the account.
 */
class AccountSafetyActivity : BaseActivity() {

    @BindView(R.id.tv_phone)
    lateinit var tvPhone: TextView

    @BindView(R.id.iv_icon)
    lateinit var ivIcon: ImageView

    @BindView(R.id.tv_password)
    lateinit var tvPassword: TextView

    @BindView(R.id.tv_wechat)
    lateinit var tvWechat: TextView

    @BindView(R.id.view_bind_douyin)
    lateinit var viewBindDouyin: View

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_safety)
        ButterKnife.bind(this)
        title = "账号与安全"
    }

    override fun onResume() {
        super.onResume()
        showUser()
    }

    private fun showUser() {
        // The elvis with return finish() leaves the method as soon as no user is stored, so the
        // lines below always have a non-null user.
        val user = UserInfoManager.userInfo ?: return finish()
        val mobile = user.mobile ?: ""
        // Only numbers of seven or more characters go through ToolbarUtils.maskMobile. Shorter
        // ones are shown as they are, including the empty string that stands in for a null mobile.
        tvPhone.text = if (mobile.length >= 7) ToolbarUtils.maskMobile(mobile) else mobile
        tvPassword.text = if (user.has_password == true) "已设置" else "未设置"
        // A bound account with no nickname still reads as bound; only a null wechat reads as
        // unbound.
        tvWechat.text = user.wechat?.let { it.nickname ?: "已绑定" } ?: "未绑定"
    }

    @OnClick(R.id.view_bind_douyin, R.id.view_phone, R.id.view_password, R.id.view_del_account, R.id.view_bind_wechat)
    fun onClick(view: View) {
        when (view.id) {
            // The bind_phone extra switches LoginActivity into binding mode, where the SMS code
            // binds this number instead of logging in.
            R.id.view_phone -> startActivity(Intent(this, LoginActivity::class.java).putExtra("bind_phone", true))
            R.id.view_password -> startActivity(Intent(this, ChangePasswordActivity::class.java))
            R.id.view_bind_wechat -> bindWechat()
            R.id.view_bind_douyin -> AppUIUtils.launchInScope(lifecycleScope, this)
            R.id.view_del_account -> AlertDialog.Builder(this)
                .setTitle("注销账号")
                .setMessage("注销后账号的全部数据将被删除且不能恢复，确定注销吗？")
                .setPositiveButton("注销") { _, _ -> deleteAccount() }
                .setNegativeButton("取消", null)
                .show()
        }
    }

    private fun bindWechat() {
        val wechat = UserInfoManager.userInfo?.wechat
        if (wechat != null) {
            // With a WeChat account already bound, the tap unbinds it by unionid. The returned
            // user replaces the stored one, and showUser redraws from it.
            disposables.add(AppContext.repository!!.unbindWechat(wechat.unionid).subscribe({
                UserInfoManager.saveUserInfo(it)
                showUser()
            }, { showError(this, it) }))
            return
        }
        // WeChat answers a sign-in request with a code for bindWechat; without the WeChat app
        // there is no one to ask.
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        if (!api.isWXAppInstalled) {
            ToastUtils.show(this, 1, "请先安装微信")
            return
        }
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "bind"
        })
    }

    private fun deleteAccount() {
        // On success a toast is shown, PermissionHelper.logout runs with this activity, and the
        // screen closes. On failure showError shows the server's message and the screen stays
        // open.
        disposables.add(AppContext.repository!!.deleteAccount().subscribe({
            ToastUtils.show(this, 2, "账号已注销")
            PermissionHelper.logout(this)
            finish()
        }, { showError(this, it) }))
    }

    override fun onDestroy() {
        // Clearing disposes pending requests so their callbacks cannot reach the views of a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }
}
