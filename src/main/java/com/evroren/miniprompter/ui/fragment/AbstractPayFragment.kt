/*
 * Buys the selected membership good through Alipay, WeChat or account balance, then opens a result
 * screen with the outcome. Each payment path first asks the repository to create an order from
 * curMemberGood, curLuckyMoney, curCount and srcFunc. It then records payType and dealId and hands
 * off to the payment SDK or to the balance endpoint. Alipay results come back through the
 * subclass's PayHandler and are confirmed with the server first; WeChat results arrive through
 * onActivityResult, or through a status query on the next onResume. RxJava subscriptions collect
 * in disposables until onDestroy, while the balance path runs in lifecycleScope.
 */
package com.evroren.miniprompter.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.utils.DialogUtils
import com.evroren.framework.utils.TLog
import com.evroren.framework.utils.ToastUtils
import com.evroren.framework.ui.uiutils.UiUtils
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.AlipayOrderResult
import com.evroren.miniprompter.bean.AlipayResultCheckBean
import com.evroren.miniprompter.bean.AvalibleLuckyMoneyItem
import com.evroren.miniprompter.bean.MemberGoodItem
import com.evroren.miniprompter.bean.OrderResult
import com.evroren.miniprompter.bean.PayResult
import com.evroren.miniprompter.bean.WechatOrderResult
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.wxapi.WXPayEntryActivity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses set curMemberGood, curCount, curLuckyMoney and srcFunc before calling a pay method,
 * and must supply payHandler and refreshAfterPurchase.
 */
abstract class AbstractPayFragment : Fragment() {

    /**
     * Every pay method returns without doing anything while this is null; its good_id is the item
     * ordered.
     */
    protected var curMemberGood: MemberGoodItem? = null

    /**
     * Passed unchanged as the quantity of each order request; nothing here checks its range.
     */
    protected var curCount: Int = 0

    /**
     * Its coupon_id goes with the order, or null when no coupon is chosen; PayHandler overwrites
     * it from a "lucky_money" extra.
     */
    protected var curLuckyMoney: AvalibleLuckyMoneyItem? = null

    /**
     * payType is set to "alipay", "balance" or "wechatPay" once an order exists; onResume only
     * reacts to "wechatPay" together with subPayType "MINI".
     */
    protected var payType: String? = null
    protected var subPayType: String? = null
    /**
     * Order id from the order step, reused to fetch the WeChat order and to query status later.
     */
    protected var dealId: String? = null
    protected var outTradeNo: String? = null
    protected var srcFunc: String? = null
    private val logTag = AbstractPayFragment::class.java.simpleName
    /**
     * Holds every Rx subscription started here so onDestroy can dispose them in one call.
     */
    protected val disposables = CompositeDisposable()
    /**
     * Passed back into showProgressDialog so a dialog that already exists can be reused instead of
     * stacking a new one.
     */
    private var mDialog: AlertDialog? = null

    /**
     * REQUEST_WECHAT_PAY serves both as a request code in onActivityResult and as a message type
     * in PayHandler.
     */
    companion object {
        const val MSG_ALIPAY_RESULT = 1
        const val REQUEST_WECHAT_PAY = 2
    }

    /**
     * Asks the server for the order status after a 300 ms delay; retry(3) resubscribes on error,
     * so up to four attempts run. Any emitted value counts as success, because the status content
     * is never inspected; only an error that outlasts the retries gives FAIL.
     */
    private fun queryPayResult(orderId: String) {
        mDialog = DialogUtils.showProgressDialog(requireContext(), "正在查询支付结果，请稍后", mDialog)
        AppContext.repository!!.queryOrderStatus(orderId, true)
            .delay(300, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .retry(3)
            .subscribe(object : ApiObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onApiError(e: ApiException) {
                    TLog.warn(logTag, "onError -- " + e.displayMessage)
                    e.printStackTrace()
                    DialogUtils.dismissDialog(mDialog)
                    showPayResult("FAIL")
                }

                override fun onNext(orderItem: String) {
                    DialogUtils.dismissDialog(mDialog)
                    showPayResult("SUCCESS")
                }
            })

    }

    /**
     * Server-side confirmation after the Alipay SDK reports success. The server's payState is
     * shown only when the outTradeNo it echoes matches the one asked about; on a mismatch or an
     * error the user gets a toast and no result screen.
     */
    protected fun checkAlipayResultFromServer(outTradeId: String?) {
        if (outTradeId == null) {
            TLog.warn(logTag, "checkAlipayResultFromServer -- outTradeid is null")
            return
        }
        AppContext.repository!!.checkAlipayResult(outTradeId)
            .subscribe(object : ApiObserver<AlipayResultCheckBean>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onApiError(e: ApiException) {
                    TLog.warn(logTag, "onError -- " + e.displayMessage)
                    ToastUtils.show(activity, 3, e.displayMessage)
                    e.printStackTrace()
                }

                override fun onNext(alipayResultCheckBean: AlipayResultCheckBean) {
                    TLog.verbose(logTag, "paystate is " + alipayResultCheckBean.payState)
                    if (alipayResultCheckBean.outTradeNo == outTradeId) {
                        showPayResult(alipayResultCheckBean.payState)
                    } else {
                        ToastUtils.show(
                            activity,
                            3,
                            "服务器返回信息有误"
                        )
                    }
                }

            })
    }

    /**
     * Chains order creation into getAlipayOrder with flatMap, so payType and dealId are recorded
     * only when the order step succeeds; an error in either step ends in onApiError.
     */
    protected fun payByAlipay() {
        if (curMemberGood == null) {
            return
        }
        AppContext.repository!!.order(
            curMemberGood!!.good_id, curLuckyMoney?.coupon_id, curCount,
            srcFunc, "alipay", null
        )
            .flatMap(object :
                Function<OrderResult, ObservableSource<out AlipayOrderResult>> {
                override fun apply(orderResult: OrderResult): ObservableSource<out AlipayOrderResult> {
                    payType = "alipay"
                    dealId = orderResult.deal_id
                    return AppContext.repository!!.getAlipayOrder(orderResult.deal_id)
                }
            }).subscribe(object : ApiObserver<AlipayOrderResult>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onApiError(e: ApiException) {
                    TLog.verbose(logTag, "onError")
                    e.printStackTrace()
                    ToastUtils.show(activity, 3, e.displayMessage)
                }

                override fun onNext(alipayOrderResult: AlipayOrderResult) {
                    TLog.verbose(logTag, "onNext")
                    // payV2 blocks until the user leaves the Alipay UI, so it runs on its own
                    // thread. The raw result map and the out_trade_no are posted to payHandler,
                    // which reads them on its own thread under the "outtradeno" key.
                    val runnable =
                        Runnable {
                            val alipay = PayTask(activity)
                            val result = alipay.payV2(alipayOrderResult.orderStr, true)
                            val msg = Message()
                            msg.what = MSG_ALIPAY_RESULT
                            msg.obj = result
                            val bundle = Bundle()
                            bundle.putString("outtradeno", alipayOrderResult.out_trade_no)
                            msg.data = bundle
                            payHandler.sendMessage(msg)
                        }

                    val payThread = Thread(runnable)
                    payThread.start()
                }
            })
    }

     /**
      * Runs order creation and balance payment as two suspending calls in order. Success is shown
      * only if both return without throwing; the value of the second call is cast and then
      * discarded.
      */
     fun payByBalance() {
        if (curMemberGood == null) {
            return
        }
        // 启动协程
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val orderResult = AppContext.repository!!.orderAsync(curMemberGood!!.good_id, curLuckyMoney?.coupon_id, curCount,
                    srcFunc, null, null, "balance", null) as OrderResult
                payType = "balance"
                dealId = orderResult.deal_id
                AppContext.repository!!.payByBalanceAsync(orderResult.deal_id) as AlipayOrderResult
                showPayResult("SUCCESS")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                UiUtils.showError(requireContext(), e)
                showPayResult("FAIL")
            }
        }


    }

    /**
     * Creates a WeChat order and picks the payment flow from the returned sub_pay_type.
     */
    protected fun payByWechat() {
        if (curMemberGood == null) {
            return
        }
        AppContext.repository!!.order(curMemberGood!!.good_id, curLuckyMoney?.coupon_id, curCount,
                srcFunc, "wxpay", null)
                .subscribe(object : ApiObserver<OrderResult>() {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onApiError(e: ApiException) {
                        TLog.verbose(logTag, "onError")
                        e.printStackTrace()
                        ToastUtils.show(activity, 3, e.displayMessage)
                    }

                    override fun onNext(orderResult: OrderResult) {
                        TLog.verbose(logTag, "onNext")
                        payType = "wechatPay"
                        subPayType = orderResult.sub_pay_type
                        dealId = orderResult.deal_id
                        // "MINI" and "MWEB" only show a not-supported toast, yet payType and
                        // subPayType are already recorded, so a MINI order is still queried on the
                        // next onResume. Any other value, null included, goes to app payment.
                        if (orderResult.sub_pay_type == "MINI") {
                            // 小程序支付
                            Toast.makeText(requireContext(), "暂不支持的支付方式", Toast.LENGTH_SHORT)
                                    .show()
                        } else if (orderResult.sub_pay_type == "MWEB") {
                            // H5支付
                            Toast.makeText(requireContext(), "暂不支持的支付方式", Toast.LENGTH_SHORT)
                                    .show()
                        } else {
                            // APP支付
                            launchWechatPay()
                        }
                    }
                })
    }

    /**
     * For the WeChat request, RESULT_OK means success at once. Any other code falls back to a
     * server status query for dealId, because leaving the payment screen doesn't prove the order
     * is unpaid. Without a dealId the user is pointed to their orders.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        TLog.verbose(logTag, "onActivityResult - $requestCode - $resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_WECHAT_PAY// 返回微信支付结果
            -> when (resultCode) {
                Activity.RESULT_OK -> {
                    showPayResult("SUCCESS")
                }
                else -> {
                    if (dealId != null) {
                        queryPayResult(dealId!!)
                    } else {
                        Toast.makeText(activity, "如已支付，请前往\"我的\"界面或\"我的订单\"查看", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * clear disposes every tracked subscription, so callbacks stop once the fragment is destroyed.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
    /**
     * Must be created by the subclass; the Alipay thread posts its result here.
     */
    protected abstract val payHandler: PayHandler

    /**
     * Drops queued messages, such as a late Alipay result, so they are not handled after the view
     * is gone.
     */
    override fun onDestroyView() {
        payHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * For a MINI WeChat order, the status is queried when the user returns to the app. Clearing
     * payType and dealId makes that happen once per order. User info reloads on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (payType == "wechatPay") {
            if (subPayType == "MINI") {
                if (dealId != null) {
                    queryPayResult(dealId!!)
                    payType = null
                    dealId = null
                }
            }
        }
        // 刷新用户信息
        UserInfoManager.reloadUserInfo()
    }

    /**
     * Needs the dealId recorded by payByWechat; it fetches the signed parameters, builds a PayReq
     * and hands it to the WeChat app. The result of sendReq is only logged.
     */
    protected fun launchWechatPay() {
        val api = WXAPIFactory.createWXAPI(activity, null)
        api.registerApp("WECHAT_APP_ID")
        if (dealId == null) {
            return
        }
        AppContext.repository!!.getWechatOrder(dealId!!)
            .subscribe(object : ApiObserver<WechatOrderResult>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onApiError(e: ApiException) {
                    TLog.verbose(logTag, "onError")
                    e.printStackTrace()
                    ToastUtils.show(activity, 3, e.displayMessage)
                }

                override fun onNext(wechatOrderResult: WechatOrderResult) {
                    TLog.verbose(logTag, "onNext")
                    val api = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID")
                    try {
                        val req = PayReq()
                        req.appId = wechatOrderResult.appid
                        req.partnerId = wechatOrderResult.partnerid
                        req.prepayId = wechatOrderResult.prepayid
                        req.nonceStr = wechatOrderResult.noncestr
                        // PayReq takes the timestamp as a String, so concatenating with "" turns
                        // the response field into its string form.
                        req.timeStamp = "" + wechatOrderResult.timestamp
                        req.packageValue = wechatOrderResult.pack
                        req.sign = wechatOrderResult.sign
                        outTradeNo = wechatOrderResult.out_trade_no
                        val ret = api.sendReq(req)
                        TLog.verbose(logTag, "ret is $ret")
                    } catch (e: Exception) {
                        TLog.error("PAY_GET", "异常：" + e.message)
                    }
                }
            })
    }
    /**
     * Opens WXPayEntryActivity with a "pay_result" extra: "SUCCESS", "FAIL" or the server's
     * payState. Results that arrive while the fragment is detached are dropped.
     */
    fun showPayResult(result: String) {
        if (activity != null) {
            val intent = Intent(requireContext(), WXPayEntryActivity::class.java)
            val bundle = Bundle()
            bundle.putString("pay_result", result)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Called by PayHandler after a REQUEST_WECHAT_PAY message has updated curLuckyMoney.
     */
    abstract fun refreshAfterPurchase()

    /**
     * Holds the fragment through a WeakReference, so queued messages don't keep a finished
     * fragment alive. Each branch does nothing once that reference is cleared.
     */
    protected class PayHandler(fragment: AbstractPayFragment) : Handler() {

        private val fragmentRef: WeakReference<AbstractPayFragment>
        init {
            fragmentRef = WeakReference(fragment)
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_ALIPAY_RESULT -> {
                    // msg.obj is the Map that payV2 returned, posted from the Alipay thread in
                    // payByAlipay.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo = payResult.result// 同步返回需要验证的信息
                    // Any status other than the success code shows a failure toast, and only while
                    // the fragment still has a context.
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        fragmentRef.get()?.checkAlipayResultFromServer(msg.data.getString("outtradeno"))
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        fragmentRef.get()?.context?.let { context ->
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show()
                        }

                    }
                }
                // Reads the "lucky_money" extra as an AvalibleLuckyMoneyItem, null when absent,
                // and stores it as the current coupon. It then asks the subclass to refresh.
                REQUEST_WECHAT_PAY -> {
                    val extras = msg.data
                    fragmentRef.get()?.let {
                        val luckyMoneyFromPurchase = extras["lucky_money"] as AvalibleLuckyMoneyItem?
                        it.curLuckyMoney = luckyMoneyFromPurchase
                    }
                    fragmentRef.get()?.refreshAfterPurchase()
                }
            }
        }
    }

}
