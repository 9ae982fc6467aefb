/*
 * Routes taps on the contact screen. The feedback button posts the trimmed text and clears the
 * field on success. The help and support buttons open pages by config key through
 * AppUIUtils.checkKeyValid. The one-day-code button hands an AdBase to AppUIUtils.handleAdClick.
 */
package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.base.BaseActivity
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.AdBase
import com.evroren.miniprompter.databinding.ActivityContactUsBinding
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The contact-us screen (activity_contact_us), bound by ContactUsActivity_ViewBinding: feedback, the FAQ, QQ and the
 * one-day code.
 */
class ContactUsActivity : BaseActivity() {

    @JvmField var etFeedback: EditText? = null
    @JvmField var viewProblem: LinearLayout? = null
    @JvmField var tvNotice: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityContactUsBinding.inflate(layoutInflater).root)
        ButterKnife.bind(this)
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_feedback -> {
                val text = etFeedback!!.text.toString().trim()
                // Because of the trim, whitespace-only input counts as empty: the field shows the
                // error and no request goes out.
                if (text.isEmpty()) {
                    etFeedback!!.error = "请先输入您的意见或建议"
                    return
                }
                AppContext.repository!!.postFeedback(text).subscribe(object : ApiObserver<Any>() {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onApiError(e: ApiException) = ToastUtils.showToast(this@ContactUsActivity, 3, e.displayMessage)
                    // The field is cleared only on success, so text that failed to send stays for
                    // another try.
                    override fun onNext(o: Any) {
                        etFeedback!!.setText("")
                        ToastUtils.showToast(this@ContactUsActivity, 2, "感谢您的反馈")
                    }
                })
            }
            R.id.btn_faq -> AppUIUtils.checkKeyValid(this, "newer_url", "新人教学·疑难解答")
            // Two buttons share one target, the page under the support key.
            R.id.btn_consult_qq, R.id.btn_business_qq -> AppUIUtils.checkKeyValid(this, "support", "联系客服")
            // The anonymous AdBase fixes adKey to contact_us for this call. The values 4 and
            // page_oneday_code go to the AdBase constructor as they are.
            R.id.btn_get_oneday_code -> AppUIUtils.handleAdClick(this, object : AdBase(4, "page_oneday_code") {
                override val adKey = "contact_us"
            })
        }
    }
}
