/*
 * Payment screen for a "change" purchase, with a choice between Alipay and WeChat. The fragment
 * registers with RxBus for its whole lifetime. Its view is inflated once and reused on later
 * onCreateView calls. onViewCreated loads the WeChat setting, wires the two payment choices and
 * puts a description fragment into the goods container. EVENT_UPDATE_MONEY events set the current
 * good and the shown price. The pay button checks login, sets the purchase mode and calls the
 * inherited pay method that matches the checked button.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.utils.TLog
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.MemberGoodItem
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.activity.LoginActivity
import io.reactivex.rxjava3.disposables.Disposable
import java.text.DecimalFormat

class ChangeDeviceFragment : AbstractPayFragment(), View.OnClickListener {
    private val TAG = ChangeDeviceFragment::class.java.simpleName


    @BindView(R.id.appbar)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.rb_alipay)
    lateinit var rbAlipay: RadioButton


    @BindView(R.id.rb_wechat)
    lateinit var rbWechat: RadioButton


    @BindView(R.id.rl_alipay)
    lateinit var viewAlipay: View

    @BindView(R.id.rl_wechat)
    lateinit var viewWechat: View

    @BindView(R.id.view_whole_wechat)
    lateinit var viewWholeWechat: View

    @BindView(R.id.view_normal_desc)
    lateinit var viewNormalDesc: View

    @BindView(R.id.tv_total_price)
    lateinit var tvPrice: TextView

    /**
     * Created with the fragment and handed to the base class through the payHandler override.
     */
    private val mHandler = PayHandler(this)

    /**
     * Defaults until loadPayConfig receives the "wxpay_switch" setting, which can overwrite both.
     */
    private var wxon = true
    private var wxtype = "h5"

    private var goodsFragment: Fragment? = null
    private var rxPermissions: RxPermissions? = null

    private var mViewContent: View? = null

    @OnClick(R.id.tv_pay_now)
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_pay_now -> {
                // A guest is sent to login, and neither payment method runs.
                if (!UserInfoManager.isLoggedIn()) {
                    startActivity(Intent(activity, LoginActivity::class.java))
                    return
                }
                // Set before the method check, so the mode is set even when no method is checked
                // and only the toast appears.
                UserInfoManager.purchaseMode = "change"
                if (rbAlipay.isChecked) {
                    payByAlipay()
                } else if (rbWechat.isChecked) {
                    payByWechat()
                } else {
                    ToastUtils.show(activity, 1, "请选择一种支付方式")
                }
            }
        }
    }

    /**
     * Each handler clears the other button itself, so exactly one method is checked after a click
     * on a radio button or on its row.
     */
    private fun selectAlipay(view: View?) {
        rbAlipay.isChecked = true
        rbWechat.isChecked = false
    }

    private fun selectAlipayView(view: View) {
        rbAlipay.isChecked = true
        rbWechat.isChecked = false
    }

    private fun selectWechat(view: View?) {
        rbAlipay.isChecked = false
        rbWechat.isChecked = true
    }

    private fun selectWechatView(view: View) {
        rbAlipay.isChecked = false
        rbWechat.isChecked = true
    }

    /**
     * A null fragment does nothing. Otherwise the previous goodsFragment is removed in the same
     * transaction, and the new one is shown if already added or added into frameLayoutId if not.
     */
    private fun loadFragment(frameLayoutId: Int, fragment: Fragment?) {
        if (fragment != null) {
            val fm = requireActivity().supportFragmentManager
            val transaction = fm.beginTransaction()
            if (fragment.isAdded) {
                goodsFragment?.let {
                    transaction.remove(it).show(fragment)
                } ?: run {
                    transaction.show(fragment)
                }
            } else {
                goodsFragment?.let {
                    transaction.remove(it).add(frameLayoutId, fragment)
                } ?: run {
                    transaction.add(frameLayoutId, fragment)
                }
            }
            // Recorded so the next call removes this fragment.
            goodsFragment = fragment
            transaction.commit()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events arrive even while the view is torn
        // down and rebuilt.
        RxBus.get().register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Reuse the already inflated view by detaching it from its old parent
        mViewContent?.let {
            (it.parent as? ViewGroup)?.removeView(mViewContent)
            it
        } ?: run {
            mViewContent = inflater.inflate(R.layout.fragment_change_device, container, false)
            // Binding only on first inflation works because the reused view keeps the same bound
            // children.
            ButterKnife.bind(this, mViewContent!!)
        }
        arguments?.let {
            TLog.verbose(TAG, "bundle != null")
            val b = it
            // A missing key defaults to false, which keeps the app bar visible.
            if (b.getBoolean("vipHideTitle", false)) {
                TLog.verbose(TAG, "vipHideTitle is true")
                appBarLayout.visibility = View.GONE
            }
        }
        return mViewContent
    }

    override fun onDestroy() {
        RxBus.get().unregister(this)
        super.onDestroy()
    }

    @Subscribe(
            tags = [Tag("EVENT_LOGIN"), Tag("EVENT_USERINFO")],
            thread = EventThread.MAIN_THREAD
    )
    /**
     * Only logs. Login and user-info events change nothing on this screen.
     */
    fun onReceiveRxBusCmd(cmd: String) {
        TLog.verbose(TAG, "LOGIN or USERINFO")
    }

    @Subscribe(
            tags = [Tag("EVENT_UPDATE_MONEY")],
            thread = EventThread.MAIN_THREAD
    )
    fun onUpdateMoney(memberGood: MemberGoodItem) {
        TLog.verbose(TAG, "onUpdateMoney")
        TLog.verbose(TAG, "price is ${memberGood.price}")
        // Kept in the inherited field, so the price shown and the good stored stay in step.
        curMemberGood = memberGood
        // For example, a price of 12.5 formats as "￥12.50", with two decimals always shown.
        val myformat = DecimalFormat("￥0.00")
        val price = myformat.format(memberGood.price)
        tvPrice?.let {
            it.text = price
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermissions = RxPermissions(this)
        viewNormalDesc.visibility = View.GONE
        loadPayConfig()
        rbAlipay.setOnClickListener { selectAlipay(it) }
        viewAlipay.setOnClickListener(this::selectAlipayView)
        rbWechat.setOnClickListener { selectWechat(it) }
        viewWechat.setOnClickListener(this::selectWechatView)
        loadFragment(R.id.fl_goods, ChangeDeviceDescFragment())
    }


    private fun loadPayConfig() {
        // Throws if the repository is not yet set.
        AppContext.repository!!
                .getSetting("wxpay_switch", false)
                .subscribe(object : ApiObserver<Any>() {
                    override fun onSubscribe(d: Disposable) {
                        // Tracked in the inherited disposables container rather than kept here.
                        disposables.add(d)
                    }

                    override fun onApiError(e: ApiException) {
                        TLog.verbose(TAG, "onError")
                        e.printStackTrace()
                        ToastUtils.show(activity, 3, e.displayMessage)
                    }

                    override fun onNext(o: Any) {
                        TLog.verbose(TAG, "onNext")
                        val gson = Gson()
                        // The untyped result is serialized and parsed back to read its keys. For
                        // example, {"on":false,"type":"h5"} sets wxon to false, hides the WeChat
                        // section and keeps wxtype as "h5". A result that is not a JSON object
                        // throws at asJsonObject.
                        val tmp = gson.toJson(o)
                        val parser = JsonParser()
                        val element = parser.parse(tmp)
                        val jobj = element.asJsonObject
                        // With no "on" key, wxon and the WeChat section's visibility stay as they
                        // were.
                        jobj["on"]?.let {
                            if (!it.asBoolean) {
                                wxon = false
                                viewWholeWechat.visibility = View.GONE
                            } else {
                                wxon = true
                                viewWholeWechat.visibility = View.VISIBLE
                            }
                        }

                        jobj["type"]?.let { wxtype = it.asString }
                    }
                })
    }

    /**
     * Gives the base class access to the handler created above.
     */
    override val payHandler: PayHandler
        get() = mHandler

    /**
     * Nothing on this screen is refreshed after a purchase.
     */
    override fun refreshAfterPurchase() {
    }

}
