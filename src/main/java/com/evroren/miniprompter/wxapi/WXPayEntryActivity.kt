package com.evroren.miniprompter.wxapi

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evroren.miniprompter.databinding.ActivityPayResultBinding

/**
 * Shows the result of a payment: the extra "pay_result" is SUCCESS or anything else for a failure.
 */
class WXPayEntryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPayResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val success = intent.getStringExtra("pay_result") == "SUCCESS"
        binding.viewPayResultOk.visibility = if (success) View.VISIBLE else View.GONE
        binding.viewPayResultFail.visibility = if (success) View.GONE else View.VISIBLE
        binding.viewDevicePayResultOk.visibility = View.GONE
        binding.btnWxpayComplete.setOnClickListener { finish() }
    }
}
