/*
 * Runs the purchase of the selected member good. Each pay method first creates an order through
 * the repository from the shared fields (curMemberGood, selectedLuckyMoney, quantity, extraCode,
 * extraInfo and the douyinInfo openid), records payType and dealId, and then pays by the Alipay
 * SDK, by account balance or by WeChat. Alipay's result comes back as a Message that
 * handleAlipayResult turns into a server check. Outcomes reach the UI through message and loading,
 * and errors go to postError. curMemberGood must be set before any pay call, or the call returns
 * without doing anything.
 */
package com.evroren.miniprompter.viewmodel

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evroren.framework.base.ErrorViewModel
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.AlipayOrderResult
import com.evroren.miniprompter.bean.AvalibleLuckyMoneyItem
import com.evroren.miniprompter.bean.DouyinInfo
import com.evroren.miniprompter.bean.MemberGoodItem
import com.evroren.miniprompter.bean.PayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class PayViewModel : ErrorViewModel() {
    internal val logTag = PayViewModel::class.simpleName

    var douyinInfo = MutableLiveData<DouyinInfo>()

    val balance = MutableLiveData<Double>()

    var resultMessage = MutableLiveData<String>()

    val loading = MutableLiveData<Boolean>()

    var extraInfo: String? = null

    var curMemberGood: MemberGoodItem? = null

    var selectedLuckyMoney: AvalibleLuckyMoneyItem? = null

    var quantity = 0

    var extraCode: String? = null

    var payType: String? = null

    var subPayType: String? = null

    /**
     * Set from the order response; payByWechatNative reads it, so the order step must run first.
     */
    var dealId: String? = null

    /**
     * Set only on the WeChat path, from the WeChat order result.
     */
    var outTradeNo: String? = null

    /**
     * A null trade number is logged and ignored. The coroutine runs on Main, so message.value can
     * be assigned directly once the server check returns without throwing.
     */
    fun checkAlipayResult(outTradeNo: String?) {
        if (outTradeNo == null) {
            TLog.warn(logTag, "checkAlipayResultFromServer -- outTradeid is null")
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            try {
                AppContext.getRepository()!!.checkAlipayResultAsync(outTradeNo)
                message.value = "支付成功"
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    /**
     * Runs on the Alipay worker thread, hence postValue for failure. Only resultStatus "9000"
     * counts as success and leads to a server-side check; any other status, including null,
     * reports failure.
     */
    fun handleAlipayResult(msg: Message) {
        val payResult = PayResult(msg.obj as Map<String, String>)
        val resultInfo = payResult.result
        val resultStatus = payResult.resultStatus

        when {
            TextUtils.equals(resultStatus, "9000") -> {
                // This key matches the bundle that payViaAlipaySdk fills in.
                checkAlipayResult(msg.data.getString("outtradeno"))
            }
            else -> {
                message.postValue("支付失败")
            }
        }
    }

    fun payByAlipay(activity: Activity) {
        // A null good ends the call before any order is created.
        curMemberGood ?: return
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val orderResult = AppContext.getRepository()!!.orderAsync(
                    curMemberGood!!.good_id, selectedLuckyMoney?.coupon_id,
                    quantity, extraCode, extraInfo, douyinInfo.value?.openid, "alipay", null
                )
                payType = "alipay"
                dealId = orderResult.deal_id
                val result = AppContext.getRepository()!!.getAlipayOrderAsync(orderResult.deal_id)
                // payV2 blocks until the user finishes in the Alipay UI, so it runs on a new
                // thread instead of the Main coroutine.
                val runnable = Runnable {
                    payViaAlipaySdk(activity, result, this@PayViewModel)
                }
                Thread(runnable).start()
                // Cleared as soon as the thread starts, before the SDK returns.
                loading.value = false
            } catch (e: Exception) {
                loading.value = false
                postError(e)
            }
        }
    }

    /**
     * Packs the SDK result map and the order's out_trade_no into a Message and calls back into the
     * view model on the same worker thread.
     */
    private fun payViaAlipaySdk(activity: Activity, result: AlipayOrderResult, viewModel: PayViewModel) {
        val alipay = PayTask(activity)
        val resultMap: Map<String, String> = alipay.payV2(result.orderStr, true)
        val msg = Message()
        msg.what = 1
        msg.obj = resultMap
        val bundle = Bundle()
        bundle.putString("outtradeno", result.out_trade_no)
        msg.data = bundle
        viewModel.handleAlipayResult(msg)
    }

    fun payByBalance(activity: Activity) {
        curMemberGood ?: return
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val orderResult = AppContext.getRepository()!!.orderAsync(
                    curMemberGood!!.good_id, selectedLuckyMoney?.coupon_id,
                    quantity, extraCode, extraInfo, douyinInfo.value?.openid, "alipay", null
                )
                payType = "balance"
                dealId = orderResult.deal_id
                // The server settles the order from the balance. The success message is set only
                // if neither repository call throws.
                AppContext.getRepository()!!.payByBalanceAsync(orderResult.deal_id)
                message.value = "支付成功"
                loading.value = false
            } catch (e: Exception) {
                loading.value = false
                postError(e)
            }
        }
    }


    fun payByWechatCombine(activity: Activity) {
        curMemberGood ?: return
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val orderResult = AppContext.getRepository()!!.orderAsync(
                    curMemberGood!!.good_id, selectedLuckyMoney?.coupon_id,
                    quantity, extraCode, extraInfo, douyinInfo.value?.openid, "alipay", null
                )
                payType = "wechatPay"
                subPayType = orderResult.sub_pay_type
                dealId = orderResult.deal_id
                // "MINI" and "MWEB" only show a toast. Any other value, including null, goes to
                // native app pay, which can throw into the catch below through
                // getWechatOrderAsync.
                when (orderResult.sub_pay_type) {
                    "MINI" -> Toast.makeText(activity, "暂不支持的支付方式", Toast.LENGTH_SHORT).show()
                    "MWEB" -> Toast.makeText(activity, "暂不支持的支付方式", Toast.LENGTH_SHORT).show()
                    else -> payByWechatNative(activity)
                }
                loading.value = false
            } catch (e: Exception) {
                loading.value = false
                postError(e)
            }
        }
    }

    /**
     * Suspends while fetching the server-built WeChat order for dealId and returns early if dealId
     * is null. It copies the signed fields into a PayReq and sends it. sendReq's boolean is only
     * logged, and exceptions while building or sending are logged rather than posted.
     */
    suspend fun payByWechatNative(activity: Activity) {
        val APP_ID = "YOUR_WECHAT_APP_ID"
        // 将该app注册到微信
        WXAPIFactory.createWXAPI(activity, null).registerApp(APP_ID)
        val orderId = dealId ?: return
        val result = AppContext.getRepository()!!.getWechatOrderAsync(orderId)
        val wxapi = WXAPIFactory.createWXAPI(activity, APP_ID)
        try {
            val req = PayReq()
            req.appId = result.appid
            req.partnerId = result.partnerid
            req.prepayId = result.prepayid
            req.nonceStr = result.noncestr
            // Concatenation turns the numeric timestamp into the string that PayReq expects.
            req.timeStamp = "" + result.timestamp
            req.packageValue = result.pack
            req.sign = result.sign
            outTradeNo = result.out_trade_no
            val isPay = wxapi.sendReq(req)
            TLog.verbose(logTag, "ret is $isPay")
        } catch (e: Exception) {
            TLog.error("PAY_GET", "异常：" + e.message)
        }
    }

}
