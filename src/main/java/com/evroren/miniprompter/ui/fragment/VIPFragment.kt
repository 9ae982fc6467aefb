/*
 * Drives a membership purchase screen: a header with the user's membership status, a hosted goods
 * list, a price line with an optional coupon, and a choice of payment method. The fragment
 * registers on RxBus for its whole lifetime, and events from it refresh the header or switch the
 * selected good. Switching the good resets the coupon, reprices, and fetches the coupons available
 * for that good. The current good and coupon (curMemberGood, curLuckyMoney) are the state that
 * both the price line and the coupon popup read. Pay-now checks login, then dispatches to the
 * inherited payment call that matches the checked radio button.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.utils.DisplayUtils
import com.evroren.framework.utils.TLog
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.AvalibleLuckyMoneyItem
import com.evroren.miniprompter.bean.MemberGoodItem
import com.evroren.miniprompter.bean.UserInfoBean
import com.evroren.miniprompter.manager.ChannelManager
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.activity.LoginActivity
import com.evroren.miniprompter.ui.activity.VIPFunctionActivity
import com.evroren.miniprompter.ui.dialog.LuckyMoneyPopup
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import io.reactivex.rxjava3.disposables.Disposable
import java.text.DecimalFormat
import java.text.Format
import java.text.NumberFormat
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class VIPFragment : AbstractPayFragment(), View.OnClickListener {

    private val TAG: String = VIPFragment::class.java.simpleName

    /**
     * Built with this fragment and handed to the coupon popup, so results from the popup route
     * back through this handler.
     */
    override val payHandler: PayHandler = PayHandler(this)

    /**
     * The child currently shown in the fl_goods container; replaceFragment hides it before showing
     * or adding the next one.
     */
    private var goodsFragment: Fragment? = null

    @OnClick(
        R.id.tv_pay_now,
        R.id.bt_user_action,
        R.id.view_protocol,
        R.id.view_open_vip_faq,
        R.id.tv_price_extra,
        R.id.tv_total_price,
        R.id.rl_wechat,
        R.id.rl_alipay
    )
    /**
     * ButterKnife routes taps on all the ids listed above to this method, and the when below
     * selects the action by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_user_action -> {
                startActivity(Intent(activity, VIPFunctionActivity::class.java))
                // Finishing the host activity means back navigation from the function screen does
                // not return to this purchase page.
                requireActivity().finish()
            }
            R.id.rl_alipay -> {
                rbAlipay!!.isChecked = true
            }
            R.id.rl_wechat -> {
                rbWechat!!.isChecked = true
            }
            R.id.tv_pay_now -> {
                // Users who are not logged in are sent to login, and the method returns before any
                // purchase state is touched.
                if (!UserInfoManager.isLoggedIn()) {
                    val intent = Intent(activity, LoginActivity::class.java)
                    startActivity(intent)
                    return
                }
                // Set before the payment branches run, including the branch that only shows the
                // "choose a method" toast.
                UserInfoManager.purchaseMode = "buy"
                // Checked in a fixed order (Alipay, WeChat, balance); setupClickListeners keeps at
                // most one of these radios checked.
                if (rbAlipay!!.isChecked)
                    payByAlipay()
                else if (rbWechat!!.isChecked) {
                    payByWechat()
                } else if (rbBalance!!.isChecked) {
                    try {
                        // Balance payment needs confirmation; the dialog shows whatever text the
                        // price view holds right now, and payByBalance runs only on the positive
                        // button.
                        AlertDialog.Builder(requireContext())
                            .setMessage("将从余额扣除${tvPrice.text}元，确定支付吗？")
                            .setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->
                                payByBalance()
                            }
                            .setNegativeButton("取消", null).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Reached when no payment radio is checked.
                    ToastUtils.show(
                        activity,
                        1,
                        "请选择一种支付方式"
                    )
                }
            }
            R.id.view_open_vip_faq -> {
                AppUIUtils.checkKeyValid(
                    requireActivity(),
                    "open_vip_faq",
                    "会员中心常见问题"
                )
            }
            R.id.view_protocol -> {
                AppUIUtils.checkKeyValid(
                    requireActivity(),
                    "vip_member_protocol",
                    "付费会员用户协议"
                )
            }
            R.id.tv_price_extra, R.id.tv_total_price -> {

                /* 弹出选择可用的红包 */
                if (curMemberGood != null) {
                    val goodId = curMemberGood!!.good_id
                    loadAvailableLuckyMoney(goodId)
                }
            }
        }
    }

    @BindView(R.id.iv_portrait)
    lateinit var ivPortrait: ImageView

    @BindView(R.id.tv_username)
    lateinit var tvUserName: TextView

    @BindView(R.id.tv_desc_pre)
    lateinit var tvDeadlinePre: TextView

    @BindView(R.id.tv_desc_deadline)
    lateinit var tvDeadline: TextView

    @BindView(R.id.tv_desc_suffix)
    lateinit var tvDeadlineSuffix: TextView

    @BindView(R.id.view_price)
    lateinit var viewPrice: View

    @BindView(R.id.tv_total_price)
    lateinit var tvPrice: TextView

    @BindView(R.id.tv_price_extra)
    lateinit var tvCouponDesc: TextView

    @BindView(R.id.rl_alipay)
    lateinit var viewAlipay: View

    @BindView(R.id.rl_wechat)
    lateinit var viewWechat: View


    @BindView(R.id.view_whole_wechat)
    lateinit var viewWholeWechat: View

    @BindView(R.id.rl_balance)
    lateinit var viewBalance: View

    @BindView(R.id.rb_alipay)
    lateinit var rbAlipay: RadioButton


    @BindView(R.id.rb_wechat)
    lateinit var rbWechat: RadioButton

    @BindView(R.id.rb_balance)
    lateinit var rbBalance: RadioButton

    private var mViewContent: View? = null

    private var rxPermissions: RxPermissions? = null

    /**
     * A null fragment is a no-op. Example: on the first call goodsFragment is null and the
     * fragment is not yet added, so it is only added; later calls hide the previous one and then
     * show or add the new one. The transaction goes through the activity's supportFragmentManager,
     * so the child lives in the activity, not in this fragment.
     */
    private fun replaceFragment(frameLayoutId: Int, fragment: Fragment?) {
        if (fragment != null) {
            val transaction = requireActivity().supportFragmentManager
                .beginTransaction()
            if (fragment.isAdded) {
                if (goodsFragment != null)
                    transaction.hide(goodsFragment!!).show(fragment)
                else
                    transaction.show(fragment)
            } else {
                if (goodsFragment != null)
                    transaction.hide(goodsFragment!!).add(frameLayoutId, fragment)
                else
                    transaction.add(frameLayoutId, fragment)
            }

            goodsFragment = fragment
            transaction.commit()
        }
    }

    /**
     * The avatar is always the launcher icon. member_type 0 shows a prompt to join, 600 shows
     * permanent membership, and any other value shows member_deadline as a date between the prefix
     * and suffix labels.
     */
    private fun refreshUserInfo() {
        Glide.with(this)
            .load(R.mipmap.ic_launcher)
            .circleCrop()
            .into(ivPortrait)
        if (UserInfoManager.isLoggedIn()) {
            // Once logged in, userInfo is asserted non-null, and this throws if it is missing.
            val bean: UserInfoBean = UserInfoManager.userInfo!!
            tvUserName.text = bean.name
            when (bean.member_type) {
                0 -> {
                    tvDeadlinePre.visibility = View.GONE
                    tvDeadlineSuffix.visibility = View.GONE
                    tvDeadline.visibility = View.VISIBLE
                    tvDeadline.text = "开通会员，尊享更多功能特权"
                }
                600 -> {
                    tvDeadlinePre.visibility = View.GONE
                    tvDeadlineSuffix.visibility = View.GONE
                    tvDeadline.visibility = View.VISIBLE
                    tvDeadline.text = "永久会员"
                }
                else -> {
                    val format: Format = SimpleDateFormat("yyyy-MM-dd")
                    // The deadline is treated as seconds and scaled to milliseconds: a stamp of
                    // 1700000000 becomes 1700000000000 before SimpleDateFormat renders it as
                    // yyyy-MM-dd in the default time zone.
                    val deadlineStamp = bean.member_deadline.toLong()
                    tvDeadline.visibility = View.VISIBLE
                    tvDeadlinePre.visibility = View.VISIBLE
                    tvDeadlineSuffix.visibility = View.VISIBLE
                    tvDeadline.text = format.format(deadlineStamp * 1000)
                }
            }
        } else {
            tvDeadline.visibility = View.GONE
            tvDeadlinePre.visibility = View.GONE
            tvDeadlineSuffix.visibility = View.GONE
            tvUserName.text = "未登录"
        }
    }

    /**
     * Fetches the coupon list for the good and maps the response down to its list. The
     * subscription is added to the inherited disposables so it can be disposed with the rest. An
     * empty list shows nothing.
     */
    private fun loadAvailableLuckyMoney(goodId: String) {
        AppContext.repository!!
            .getAvalibleLuckyMoneyList(0, 100, goodId).map { it.list }
            .subscribe(object : ApiObserver<List<AvalibleLuckyMoneyItem>>() {

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onNext(luckyMoneyListInfo: List<AvalibleLuckyMoneyItem>) {
                    if (luckyMoneyListInfo.isNotEmpty()) {
                        // The popup preselects the coupon already applied, if any, and sits at the
                        // bottom of the price view, raised 45dp.
                        LuckyMoneyPopup(
                            activity!!,
                            activity!!.window,
                            luckyMoneyListInfo,
                            if (curLuckyMoney != null) curLuckyMoney!!.coupon_id else null,
                            payHandler
                        ).showAtLocationAnimated(
                            viewPrice, Gravity.BOTTOM, 0, DisplayUtils.dp2px(
                                activity!!, 45f
                            )
                        )
                    }
                }

                // On failure a warning is logged and the server's display message, possibly null,
                // is toasted.
                override fun onApiError(e: ApiException?) {
                    TLog.warn(TAG, "getAvalibleLuckyMoney - onError")
                    ToastUtils.show(
                        activity,
                        3,
                        e?.displayMessage
                    )
                }
            })
    }

    /**
     * Each radio and its surrounding row check one method and clear the other two, keeping the
     * choice exclusive. On the channel matched by isWlChannel, the WeChat views are hidden and get
     * no listeners.
     */
    private fun setupClickListeners() {
        rbAlipay.setOnClickListener {
            rbAlipay!!.isChecked = true
            rbWechat.isChecked = false
            rbBalance.isChecked = false
        }
        viewAlipay.setOnClickListener {
            rbAlipay!!.isChecked = true
            rbWechat.isChecked = false
            rbBalance.isChecked = false
        }
        if (ChannelManager.isWlChannel()) {
            rbWechat.visibility = View.GONE
            viewWechat.visibility = View.GONE
        } else {
            rbWechat.setOnClickListener {
                rbAlipay.isChecked = false
                rbWechat.isChecked = true
                rbBalance.isChecked = false
            }
            viewWechat.setOnClickListener {
                rbAlipay.isChecked = false
                rbWechat.isChecked = true
                rbBalance.isChecked = false
            }
        }


        rbBalance.setOnClickListener {
            rbAlipay.isChecked = false
            rbWechat.isChecked = false
            rbBalance.isChecked = true
        }
        viewBalance.setOnClickListener {
            rbAlipay.isChecked = false
            rbWechat.isChecked = false
            rbBalance.isChecked = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so subscriptions span the
        // fragment's lifetime, not just its view's.
        RxBus.get().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is cached across view recreations. On reuse it is detached from its
        // old parent, because a View can have only one parent, and ButterKnife binding happens
        // only on the first inflate.
        if (mViewContent != null) {
            (mViewContent!!.parent as ViewGroup?)?.removeView(mViewContent)
        } else {
            mViewContent = inflater.inflate(R.layout.main_vip, container, false)
            ButterKnife.bind(this, mViewContent!!)
        }
        val bundle = arguments
        if (bundle != null) {
            TLog.verbose(TAG, "bundle != null")
            // The flag is only logged here.
            if (bundle.getBoolean("vipHideTitle", false)) {
                TLog.verbose(TAG, "vipHideTitle is true")
            }
            // srcFunc is taken from the "processName" argument and is null when it is absent.
            srcFunc = bundle.getString("processName")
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
     * Any login or user-info event refreshes the header; the string payload is ignored.
     */
    fun onReceiveRxBusCmd(cmd: String) {
        TLog.verbose(TAG, "LOGIN or USERINFO")
        refreshUserInfo()
    }

    @Subscribe(tags = [Tag("EVENT_UPDATE_MONEY")], thread = EventThread.MAIN_THREAD)
    fun onUpdateMoney(item: MemberGoodItem?) {
        TLog.verbose(TAG, "onUpdateMoney")
        // Null items and an item equal to the current one are ignored, so a repeated event does
        // not clear the chosen coupon or refetch coupons.
        if (item != null && curMemberGood != item) {
            curMemberGood = item
            // A coupon picked for the previous good is dropped before repricing.
            curLuckyMoney = null
            refreshAfterPurchase()
            val goodId: String = curMemberGood!!.good_id
            loadAvailableLuckyMoney(goodId)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rxPermissions = RxPermissions(this)
        setupClickListeners()
        refreshUserInfo()
        // Reuses a fragment already in fl_goods, such as one restored after recreation, and
        // creates a new MemberGoodFragment only if none is found.
        replaceFragment(
            R.id.fl_goods,
            requireActivity().supportFragmentManager.findFragmentById(R.id.fl_goods)
                ?: MemberGoodFragment()
        )

        // Runs in lifecycleScope, so it is cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            /** 根据远程配置决定是否显示支付宝选项 */
            val setting = AppContext.repository!!.getSettingAsync(
                "buy_remote", true
            )
            // The setting is serialized with Gson and parsed back into a JsonObject so its "on"
            // member can be read without a typed class.
            val settingObject: JsonObject? =
                JsonParser().parse(Gson().toJson(setting)) as JsonObject?
            settingObject?.apply {
                get("on")?.apply {
                    // This can only reveal the Alipay row, never hide it; a false or missing "on"
                    // leaves its visibility unchanged.
                    if (asBoolean)
                        viewAlipay.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Nothing changes until a good is selected. With no coupon the price is the good's price and
     * the coupon text is hidden. Example: price 30.0 with a coupon of 5.0 shows "￥25.00" and
     * "（红包减5元）"; the coupon amount is formatted with no decimals, so fractions are rounded.
     */
    override fun refreshAfterPurchase() {
        val df: NumberFormat = DecimalFormat("￥0.00")
        if (tvPrice != null && curMemberGood != null) {
            if (curLuckyMoney == null) {
                tvPrice.text = df.format(curMemberGood!!.price)
                tvCouponDesc.visibility = View.INVISIBLE
            } else {
                tvPrice.text = df.format(curMemberGood!!.price - curLuckyMoney!!.amount)
                val dfTwo: NumberFormat = DecimalFormat("0")
                tvCouponDesc.text = "（红包减" + dfTwo.format(curLuckyMoney!!.amount) + "元）"
                tvCouponDesc.visibility = View.VISIBLE
            }
        }
    }

}
