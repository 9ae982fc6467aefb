/*
 * Sells a chosen number of wholesale activation codes. On view creation it loads the first
 * wholesale good, and setting the count field to 1 starts pricing. Every later change of the
 * count, typed or made with the plus and minus buttons, passes through one text watcher that
 * stores curCount and calls refreshAfterPurchase. Pricing answers fill the unit and total price
 * and, once, the list of price steps. Paying reads the checked radio button, and the code keeps
 * the three buttons exclusive by hand.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.adapter.WholesaleItemAdapter
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.ListWrapperMemberGood
import com.evroren.miniprompter.bean.MemberGoodItem
import com.evroren.miniprompter.bean.PriceInfo
import com.evroren.miniprompter.manager.ChannelManager
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.activity.LoginActivity
import com.evroren.miniprompter.ui.activity.MyActivationCodeActivity
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.Disposable
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * Wholesale activation codes: a count of the "wholesale" good at the price of the step the count
 * falls in (getPrice), paid like VIPFragment.
 */
class VIPWholeSaleFragment : AbstractPayFragment(), View.OnClickListener {

    override val payHandler: PayHandler = PayHandler(this)

    @BindView(R.id.rb_wechat)
    lateinit var rbWechat: RadioButton

    @BindView(R.id.rb_alipay)
    lateinit var rbAlipay: RadioButton

    @BindView(R.id.rb_balance)
    lateinit var rbBalance: RadioButton

    @BindView(R.id.rl_wechat)
    lateinit var viewWechat: View

    @BindView(R.id.rl_alipay)
    lateinit var viewAlipay: View

    @BindView(R.id.rl_balance)
    lateinit var viewBalance: View

    @BindView(R.id.view_whole_wechat)
    lateinit var viewWholeWechat: View

    @BindView(R.id.tv_member_desc)
    lateinit var tvMemberDesc: TextView

    @BindView(R.id.tv_total_price)
    lateinit var tvTotalPrice: TextView

    @BindView(R.id.tv_price_extra)
    lateinit var tvPriceExtra: TextView

    @BindView(R.id.tv_unit_price)
    lateinit var tvUnitPrice: TextView

    @BindView(R.id.view_wholesale_desc)
    lateinit var viewWholesaleDesc: View

    @BindView(R.id.view_normal_desc)
    lateinit var viewNormalDesc: View

    @BindView(R.id.et_buy_count)
    lateinit var etBuyCount: EditText

    /**
     * Found by id rather than bound, and filled only once, with the price steps of the first
     * pricing answer.
     */
    private lateinit var list: ListView

    @OnClick(R.id.tv_pay_now, R.id.btn_plus, R.id.btn_minus, R.id.btn_my_active_code)
    override fun onClick(v: View) {
        when (v.id) {
            // Only sets the text; the text watcher then updates curCount and reprices.
            R.id.btn_plus -> etBuyCount.setText((curCount + 1).toString())
            // The count never goes below 1 from this button; at 1 a press does nothing.
            R.id.btn_minus -> if (curCount > 1) etBuyCount.setText((curCount - 1).toString())
            R.id.btn_my_active_code -> startActivity(Intent(activity, MyActivationCodeActivity::class.java))
            R.id.tv_pay_now -> {
                // A logged-out user is sent to login and no payment starts.
                if (!UserInfoManager.isLoggedIn()) {
                    startActivity(Intent(activity, LoginActivity::class.java))
                    return
                }
                // Set before any payment path starts, including the balance path, whose payment
                // runs only later, on confirmation.
                UserInfoManager.purchaseMode = "buy"
                // With no button checked, the else branch shows a toast asking for a method and
                // nothing is paid.
                when {
                    rbAlipay.isChecked -> payByAlipay()
                    rbWechat.isChecked -> payByWechat()
                    // Balance payment asks first and quotes the total as shown; Cancel closes the
                    // dialog without paying.
                    rbBalance.isChecked -> AlertDialog.Builder(requireContext())
                        .setMessage("将从余额扣除${tvTotalPrice.text}元，确定支付吗？")
                        .setPositiveButton("确定") { _: DialogInterface?, _: Int -> payByBalance() }
                        .setNegativeButton("取消", null).show()
                    else -> ToastUtils.show(activity, 1, "请选择一种支付方式")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_vip_wholesale, container, false)
        ButterKnife.bind(this, view)
        list = view.findViewById(R.id.list)
        // Null when there are no arguments or no "processName" among them.
        srcFunc = arguments?.getString("processName")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout holds both descriptions; only the wholesale one shows here.
        viewNormalDesc.visibility = View.GONE
        viewWholesaleDesc.visibility = View.VISIBLE
        // The rows are not in one RadioGroup, so choosing one clears the other two.
        val choose = { rb: RadioButton ->
            View.OnClickListener { listOf(rbAlipay, rbWechat, rbBalance).forEach { it.isChecked = it == rb } }
        }
        viewAlipay.setOnClickListener(choose(rbAlipay))
        rbAlipay.setOnClickListener(choose(rbAlipay))
        viewBalance.setOnClickListener(choose(rbBalance))
        rbBalance.setOnClickListener(choose(rbBalance))
        // In the Wl channel the whole WeChat row is hidden and gets no listeners, so it cannot be
        // picked by touch.
        if (ChannelManager.isWlChannel()) {
            viewWholeWechat.visibility = View.GONE
        } else {
            viewWechat.setOnClickListener(choose(rbWechat))
            rbWechat.setOnClickListener(choose(rbWechat))
        }
        // The Alipay row shows only when the remote setting "buy_remote" is on, as in VIPFragment.
        lifecycleScope.launch {
            // The setting is turned into a JSON tree to read its "on" field; a missing "on" leaves
            // the Alipay row as the layout sets it.
            val setting = Gson().toJsonTree(AppContext.repository!!.getSettingAsync("buy_remote", true)).asJsonObject
            if (setting.get("on")?.asBoolean == true) viewAlipay.visibility = View.VISIBLE
        }
        // Empty or non-numeric text counts as 0 and is ignored, so curCount keeps its last valid
        // value. Appending 2 to "1" gives "12": 12 differs from curCount 1, so curCount becomes 12
        // and one price request goes out.
        etBuyCount.doAfterTextChanged { text ->
            val count = text.toString().toIntOrNull() ?: 0
            if (count > 0 && count != curCount) {
                curCount = count
                refreshAfterPurchase()
            }
        }
        // Only the first good of the answer is used; the subscription joins disposables.
        AppContext.repository!!.getMemberGoods(0, 1, "wholesale", false)
            .subscribe(object : ApiObserver<ListWrapperMemberGood<MemberGoodItem>>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onApiError(e: ApiException) {
                    ToastUtils.show(activity, 3, e.displayMessage)
                }

                override fun onNext(goods: ListWrapperMemberGood<MemberGoodItem>) {
                    // An empty list leaves the screen without a good, and refreshAfterPurchase
                    // then returns at once.
                    val good = goods.list.firstOrNull() ?: return
                    // Stored before the count is set, because refreshAfterPurchase needs it.
                    curMemberGood = good
                    tvMemberDesc.text = good.extra_info.description
                    // Goes through the text watcher, which reprices only if curCount is not
                    // already 1.
                    etBuyCount.setText("1")
                }
            })
    }

    /** Reprices curCount items of the good. */
    override fun refreshAfterPurchase() {
        // There is nothing to price until the wholesale good has loaded.
        val good = curMemberGood ?: return
        AppContext.repository!!.getPrice(good.good_id, curCount)
            .subscribe(object : ApiObserver<PriceInfo>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onApiError(e: ApiException) {
                    ToastUtils.show(activity, 3, e.displayMessage)
                }

                override fun onNext(price: PriceInfo) {
                    // Drops answers for a count that is no longer current. If requests for 2 and 3
                    // are both in flight and the answer for 2 arrives last, it is ignored and the
                    // prices for 3 stay.
                    if (price.count != curCount) return
                    // Two decimals after the currency sign; for example, 12.5 shows as ￥12.50.
                    val df = DecimalFormat("￥0.00")
                    tvUnitPrice.text = "单价" + df.format(price.unit_price)
                    tvTotalPrice.text = df.format(price.total_price)
                    // The price steps come from the first answer only; later answers never replace
                    // the adapter.
                    if (list.adapter == null) list.adapter = WholesaleItemAdapter(requireContext(), price.ranges)
                }
            })
    }
}
