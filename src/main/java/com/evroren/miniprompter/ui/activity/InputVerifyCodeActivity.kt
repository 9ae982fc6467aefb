/*
 * Collects the SMS code and sends one request chosen by the bind_phone extra: bindPhone for an
 * existing account, login otherwise. Either reply is a user, which is stored through
 * UserInfoManager before the screen returns RESULT_OK.
 */
package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.evroren.framework.base.BaseActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.manager.ChannelManager
import com.evroren.miniprompter.manager.UserInfoManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The SMS code step of LoginActivity (activity_input_verify_code): the code sent to the extra
 * "mobile" logs the user in, or with "bind_phone" binds the number to the account. RESULT_OK once
 * done.
 */
class InputVerifyCodeActivity : BaseActivity() {

    @BindView(R.id.et_captcha)
    lateinit var etCaptcha: EditText

    @BindView(R.id.tv_phone_num)
    lateinit var tvPhoneNum: TextView

    @BindView(R.id.login)
    lateinit var btnLogin: Button

    @BindView(R.id.tv_country_code)
    lateinit var tvCountryCode: TextView

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_verify_code)
        ButterKnife.bind(this)
        title = "输入验证码"
        tvCountryCode.text = "+${intent.getStringExtra("country_code")}"
        tvPhoneNum.text = intent.getStringExtra("mobile")
    }

    @OnClick(R.id.login)
    fun onClick(view: View) {
        val code = etCaptcha.text.toString().trim()
        if (code.isEmpty()) {
            etCaptcha.error = "请输入短信验证码"
            return
        }
        // LoginActivity always puts mobile into the intent; a launch without it throws here.
        val mobile = intent.getStringExtra("mobile")!!
        val countryCode = intent.getStringExtra("country_code")
        val repository = AppContext.repository!!
        // login takes a channel and two trailing nulls, while bindPhone needs only the number,
        // code and country code.
        val request = if (intent.getBooleanExtra("bind_phone", false)) {
            repository.bindPhone(mobile, code, countryCode)
        } else {
            repository.login(mobile, countryCode, code, ChannelManager.channel, null, null)
        }
        disposables.add(request.subscribe({
            UserInfoManager.saveUserInfo(it)
            // Setting RESULT_OK before finish lets LoginActivity's onActivityResult close the
            // login screen as well.
            setResult(RESULT_OK)
            finish()
        }, { showError(this, it) }))
    }

    override fun onDestroy() {
        // Pending requests are disposed so a late reply cannot save, toast or finish from a
        // destroyed screen.
        disposables.clear()
        super.onDestroy()
    }
}
