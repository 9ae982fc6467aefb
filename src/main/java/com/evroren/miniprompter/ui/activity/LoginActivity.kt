/*
 * Drives login and phone binding from one screen. byPassword picks the mode, and showMode swaps
 * the captcha and password inputs and relabels the buttons. submit checks the input in a fixed
 * order, then either logs in with the password or asks for an SMS code and opens
 * InputVerifyCodeActivity. Results from the country picker and the SMS screen come back through
 * onActivityResult under the two request codes. The file also holds loadCaptcha, showError and
 * togglePasswordVisible, which ChangePasswordActivity and AccountSafetyActivity call too.
 */
package com.evroren.miniprompter.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.base.BaseActivity
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.databinding.ActivityLoginBinding
import com.evroren.miniprompter.manager.ChannelManager
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.fragment.CountryCodeFragment
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The login screen (activity_login): the phone number with its country code, then either the
 * picture captcha and an SMS code (InputVerifyCodeActivity) or a password. The protocol box must
 * be ticked. With the extra "bind_phone" the SMS code binds the number to the logged-in account.
 */
class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val disposables = CompositeDisposable()
    /**
     * Starts false, so the screen opens in SMS-code mode; each tap on viewLoginPassword flips it.
     */
    private var byPassword = false
    private var bindPhone = false
    private var captchaId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindPhone = intent.getBooleanExtra("bind_phone", false)
        title = if (bindPhone) "绑定手机号" else "登录"
        // Binding mode hides the password-login switch, so byPassword stays false and submit
        // always takes the SMS path.
        binding.viewBindPhone.visibility = if (bindPhone) View.VISIBLE else View.GONE
        binding.viewLoginPassword.visibility = if (bindPhone) View.GONE else View.VISIBLE
        binding.ivDropdown.setOnClickListener {
            val intent = Intent(this, BackFragmentActivity::class.java)
                .putExtra("fragmentClassName", CountryCodeFragment::class.java.name)
                .putExtra("title", "选择国家和地区")
            startActivityForResult(intent, REQUEST_COUNTRY_CODE)
        }
        binding.captcha.setOnClickListener { loadCaptcha() }
        binding.ivRefresh.setOnClickListener { loadCaptcha() }
        binding.viewLoginPassword.setOnClickListener {
            byPassword = !byPassword
            showMode()
        }
        binding.ivPwdVisible.setOnClickListener { togglePasswordVisible(binding.etPassword) }
        binding.btnPasswordLogin.setOnClickListener { submit() }
        binding.tvProtocal.setOnClickListener { AppUIUtils.checkKeyValid(this, "user_protocol", "用户协议") }
        binding.tvPrivacyProtocal.setOnClickListener { AppUIUtils.checkKeyValid(this, "privacy_policy", "隐私政策") }
        showMode()
        // A captcha is requested at once because the SMS path needs its id before the first
        // submit.
        loadCaptcha()
    }

    private fun showMode() {
        binding.viewInputCaptcha.visibility = if (byPassword) View.GONE else View.VISIBLE
        binding.viewInputPassword.visibility = if (byPassword) View.VISIBLE else View.GONE
        binding.tvLoginType.text = if (byPassword) "验证码登录" else "密码登录"
        // The button reads as get-code in SMS mode and as login in password mode, while the switch
        // label names the other mode.
        binding.btnPasswordLogin.text = if (byPassword) "登录" else "获取验证码"
    }

    private fun loadCaptcha() {
        disposables.add(loadCaptcha(binding.captcha) { captchaId = it })
    }

    private fun submit() {
        val mobile = binding.phoneNum.text.toString().trim()
        // A leading + is dropped, so "+86" is sent as "86".
        val countryCode = binding.etCountryCode.text.toString().trim().removePrefix("+")
        // Checks run in a fixed order: phone, then the protocol box, then the mode. The picture
        // captcha is required only on the SMS path, so a password login with an empty captcha
        // field still goes through.
        when {
            mobile.isEmpty() -> binding.phoneNum.error = "请输入手机号"
            !binding.cbProtocol.isChecked -> ToastUtils.show(this, 1, "请先阅读并同意用户协议和隐私政策")
            byPassword -> passwordLogin(mobile)
            binding.etCaptcha.text.isBlank() -> binding.etCaptcha.error = "请输入图形验证码"
            else -> disposables.add(
                AppContext.repository!!.getVerifyCode(mobile, captchaId, binding.etCaptcha.text.toString().trim(), countryCode)
                    .subscribe({
                        // A new captcha is loaded whether the send succeeded or failed, so the
                        // next try pairs a new image with its id.
                        loadCaptcha()
                        val intent = Intent(this, InputVerifyCodeActivity::class.java)
                            .putExtra("mobile", mobile)
                            .putExtra("country_code", countryCode)
                            .putExtra("bind_phone", bindPhone)
                        startActivityForResult(intent, REQUEST_SMS_CODE)
                    }, {
                        loadCaptcha()
                        showError(this, it)
                    })
            )
        }
    }

    private fun passwordLogin(mobile: String) {
        val password = binding.etPassword.text.toString()
        if (password.isEmpty()) {
            binding.etPassword.error = "请输入密码"
            return
        }
        disposables.add(
            AppContext.repository!!.passwordLogin(mobile, password, ChannelManager.channel, null, null)
                .subscribe({
                    // Password login stores the user and closes directly; no result is set.
                    UserInfoManager.saveUserInfo(it)
                    finish()
                }, { showError(this, it) })
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, leaving the screen as it was.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_COUNTRY_CODE) {
            // A missing extra leaves the field empty, because TextView treats null text as empty.
            binding.etCountryCode.setText(data?.getStringExtra("country_code"))
        } else if (requestCode == REQUEST_SMS_CODE) {
            // The SMS screen has already saved the user, so this screen only closes.
            finish()
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_COUNTRY_CODE = 1
        private const val REQUEST_SMS_CODE = 2
    }
}

/** Shows a new picture captcha from the server in [image] and hands its id to [onId]. */
internal fun loadCaptcha(image: ImageView, onId: (String) -> Unit): Disposable =
    AppContext.repository!!.getPicVerifyCode().subscribe({
        // The reply is read as a map holding Base64 image bytes under image and a string under
        // captcha_id. Any other shape throws inside the callback. On failure the old image and id
        // stay as they were, and the error is only printed.
        val captcha = it as Map<*, *>
        val png = Base64.decode(captcha["image"] as String, Base64.DEFAULT)
        image.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.size))
        // onId runs after the bitmap is set, so the caller's stored id changes together with the
        // image on screen.
        onId(captcha["captcha_id"] as String)
    }, { it.printStackTrace() })

/** The server's message for a failed request, as a toast. */
internal fun showError(activity: Activity, e: Throwable) =
    ToastUtils.show(activity, 3, (e as? ApiException)?.displayMessage ?: e.toString())

/**
 * Flips between masked and plain text by swapping the transformation method, then moves the cursor
 * to the end of the text so typing continues after the last character.
 */
internal fun togglePasswordVisible(edit: EditText) {
    edit.transformationMethod =
        if (edit.transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod.getInstance()
    edit.setSelection(edit.text.length)
}
