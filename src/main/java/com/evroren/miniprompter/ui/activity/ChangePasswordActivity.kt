/*
 * Sets a password in two network steps that must run in order: getVerifyCode, gated by the picture
 * captcha, then setPassword with the SMS code and the new password. captchaId holds the id of the
 * captcha on screen and is refreshed after every send attempt, successful or not. The stored user
 * supplies the phone number and country code. A one-minute CountDownTimer keeps the send button
 * disabled between sends. The timer and the subscriptions are both released in onDestroy.
 */
package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.evroren.framework.base.BaseActivity
import com.evroren.framework.utils.ToastUtils
import com.evroren.framework.widget.InputCodeLayout
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.manager.UserInfoManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Sets the account's password (activity_change_password): the picture captcha releases an SMS
 * code to the account's phone, and that code goes with the new password to setPassword.
 */
class ChangePasswordActivity : BaseActivity() {

    @BindView(R.id.et_verify)
    lateinit var etVerify: EditText

    @BindView(R.id.et_password)
    lateinit var etPassword: EditText

    @BindView(R.id.iv_pwd_visible)
    lateinit var ivPwdVisible: ImageView

    @BindView(R.id.btn_send_verify)
    lateinit var btnSendVerify: Button

    @BindView(R.id.inputcode)
    lateinit var inputCode: InputCodeLayout

    @BindView(R.id.captcha)
    lateinit var ivCaptcha: ImageView

    private val disposables = CompositeDisposable()
    /**
     * Empty until the first getPicVerifyCode reply arrives; loadCaptcha overwrites it with the id
     * of each new image.
     */
    private var captchaId = ""
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        ButterKnife.bind(this)
        title = "设置密码"
        loadCaptcha()
    }

    private fun loadCaptcha() {
        disposables.add(loadCaptcha(ivCaptcha) { captchaId = it })
    }

    @OnClick(R.id.iv_pwd_visible, R.id.btn_send_verify, R.id.captcha, R.id.btn_active, R.id.iv_refresh)
    fun onClick(view: View) {
        // With no stored user, every tap does nothing, even the visibility toggle.
        val user = UserInfoManager.userInfo ?: return
        when (view.id) {
            R.id.iv_pwd_visible -> togglePasswordVisible(etPassword)
            R.id.captcha, R.id.iv_refresh -> loadCaptcha()
            R.id.btn_send_verify -> if (inputCode.code.isEmpty()) {
                ToastUtils.show(this, 1, "请输入图形验证码")
            } else {
                // The country code falls back to 86 when the user has none.
                disposables.add(AppContext.repository!!.getVerifyCode(user.mobile, captchaId, inputCode.code, user.country_code ?: "86")
                    .subscribe({
                        loadCaptcha()
                        countDown()
                    }, {
                        loadCaptcha()
                        showError(this, it)
                    }))
            }
            R.id.btn_active -> {
                val code = etVerify.text.toString().trim()
                val password = etPassword.text.toString()
                if (code.isEmpty()) {
                    etVerify.error = "请输入短信验证码"
                } else if (password.isEmpty()) {
                    etPassword.error = "请输入新密码"
                } else {
                    disposables.add(AppContext.repository!!.setPassword(password, code).subscribe({
                        // The local copy is marked before saving, so AccountSafetyActivity shows
                        // the password as set without another server call.
                        user.has_password = true
                        UserInfoManager.saveUserInfo(user)
                        ToastUtils.show(this, 2, "密码已设置")
                        finish()
                    }, { showError(this, it) }))
                }
            }
        }
    }

    /** The send button rests for a minute after a code went out. */
    private fun countDown() {
        btnSendVerify.isEnabled = false
        // The timer runs 60,000 ms with a tick every 1,000 ms. The label shows whole seconds
        // because the division truncates: 42,500 ms left shows 42.
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                btnSendVerify.text = "${millisUntilFinished / 1000}秒"
            }

            override fun onFinish() {
                btnSendVerify.isEnabled = true
                btnSendVerify.text = "获取验证码"
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the button after the activity is
        // gone.
        timer?.cancel()
        disposables.clear()
        super.onDestroy()
    }
}
