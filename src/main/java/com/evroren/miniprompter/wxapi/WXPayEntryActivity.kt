/*
 * One screen serves both payment paths. It first tries to read the intent as a WeChat answer, and
 * if that fails it reads the app's own extra instead; either way, show decides which result view
 * is visible.
 */
package com.evroren.miniprompter.wxapi

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evroren.miniprompter.databinding.ActivityPayResultBinding
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shows the result of a payment: WeChat starts it with its answer to a PayReq (errCode 0 is paid);
 * the app starts it with the extra "pay_result", SUCCESS or anything else for a failure.
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private lateinit var binding: ActivityPayResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnWxpayComplete.setOnClickListener { finish() }
        // handleIntent returns false when the intent carries no WeChat answer; in that case a
        // missing "pay_result" counts as a failure.
        if (!WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID").handleIntent(intent, this)) {
            show(intent.getStringExtra("pay_result") == "SUCCESS")
        }
    }

    /**
     * Requests from WeChat are ignored; this screen only shows results.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        show(resp.errCode == BaseResp.ErrCode.ERR_OK)
    }

    private fun show(success: Boolean) {
        binding.viewPayResultOk.visibility = if (success) View.VISIBLE else View.GONE
        binding.viewPayResultFail.visibility = if (success) View.GONE else View.VISIBLE
        // The device result view is hidden for both outcomes.
        binding.viewDevicePayResultOk.visibility = View.GONE
    }
}
