package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.evroren.framework.base.BaseActivity
import com.evroren.miniprompter.databinding.ActivityContactUsBinding

/**
 * The contact-us screen (activity_contact_us), bound by ContactUsActivity_ViewBinding; its buttons come with their own issue.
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
    }
}
