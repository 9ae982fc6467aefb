/*
 * Shows the details of one order passed in the launching intent as a serializable "order" extra.
 * onCreate sets the layout and toolbar, binds the views with ButterKnife, and then fills them
 * through bindOrderData. The binding has to come first, because every view field is lateinit. The
 * order's numeric state picks the status label, decides whether the paid-price row shows, and sets
 * how much detail text is built. A charge result, when present, adds a separate row with its own
 * state and time.
 */
package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import com.evroren.framework.utils.ToolbarUtils
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.OrderItem
import java.text.DecimalFormat
import java.text.SimpleDateFormat

class OrderDetailActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Tag for the warnings logged when the extras or the order are missing.
     */
    private val TAG = OrderDetailActivity::class.java.simpleName

    @BindView(R.id.tv_deal_id)
    lateinit var tvDealId: TextView

    @BindView(R.id.tv_order_state)
    lateinit var tvOrderState: TextView

    @BindView(R.id.tv_good_name)
    lateinit var tvGoodName: TextView

    @BindView(R.id.tv_good_price)
    lateinit var tvGoodPrice: TextView

    @BindView(R.id.tv_order_time)
    lateinit var tvOrderTime: TextView

    @BindView(R.id.tv_real_price)
    lateinit var tvRealPrice: TextView

    @BindView(R.id.tv_detail)
    lateinit var tvDetail: TextView

    @BindView(R.id.tv_charge_state)
    lateinit var tvChargeState: TextView

    @BindView(R.id.tv_charge_time)
    lateinit var tvChargeTime: TextView

    /**
     * Row holding the charge state and time; it is hidden when the order has no charge result.
     */
    @BindView(R.id.view_charge_state)
    lateinit var viewState: View

    /**
     * Row for the amount actually paid; it is visible only when the state is 1.
     */
    @BindView(R.id.view_real_price)
    lateinit var viewRealPrice: View

    /**
     * Toolbar Up closes the activity, and the superclass result is still returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        ToolbarUtils.setupTitleToolbar(this, R.id.toolbar, R.id.toolbar_title, "订单详情")
        // Must run after setContentView so the ids resolve, and before bindOrderData, which writes
        // to these lateinit views.
        ButterKnife.bind(this)
        bindOrderData()
    }

    private fun bindOrderData() {
        // Missing extras or a missing "order" entry only log a warning and return, leaving the
        // layout's default text in place.
        val bundle = intent.extras
        if (bundle == null) {
            TLog.warn(TAG, "bundle == null")
            return
        }

        val bean = bundle.getSerializable("order") as OrderItem?
        if (bean == null) {
            TLog.warn(TAG, "bean == null")
            return
        }
        this.tvDealId.text = bean.deal_id
        // States 0, 1 and 2 each get their own label, and any other value shows "---"; only state
        // 1 keeps the paid-price row visible.
        if (bean.state == 0) {
            this.tvOrderState.text = "未支付"
            this.viewRealPrice.visibility = View.GONE
        } else if (bean.state == 1) {
            this.tvOrderState.text = "成功"
            this.viewRealPrice.visibility = View.VISIBLE
        } else if (bean.state == 2) {
            this.tvOrderState.text = "失效"
            this.viewRealPrice.visibility = View.GONE
        } else {
            this.tvOrderState.text = "---"
            this.viewRealPrice.visibility = View.GONE
        }

        this.tvGoodName.text = bean.good!!.title
        // The pattern puts the currency sign first and always shows two decimals, so 3 becomes
        // "￥3.00" and 0.5 becomes "￥0.50".
        val priceFormat = DecimalFormat("￥0.00")
        this.tvGoodPrice.text = priceFormat.format(bean.good.price)

        // timestamps are stored in seconds
        val time1Format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // SimpleDateFormat takes milliseconds, so a value of 1600000000 seconds is passed as
        // 1600000000000; the output uses the device's default time zone.
        this.tvOrderTime.text = time1Format.format(bean.create_time * 1000)
        this.tvRealPrice.text = priceFormat.format(bean.price)

        // State 0 builds the order id and order time. State 1 adds the payment method and two time
        // lines that both come from pay_time. Any other state leaves the detail text empty.
        val sBuffer = StringBuilder()
        if (bean.state == 0) {
            sBuffer.append("订单号：")
            sBuffer.append(bean.deal_id)
            sBuffer.append("\n")

            sBuffer.append("下单时间：")
            sBuffer.append(time1Format.format(bean.create_time * 1000))
        } else if (bean.state == 1) {
            sBuffer.append("订单号：")
            sBuffer.append(bean.deal_id)
            sBuffer.append("\n")

            sBuffer.append("下单时间：")
            sBuffer.append(time1Format.format(bean.create_time * 1000))
            sBuffer.append("\n")

            sBuffer.append("支付方式：")
            // Only "wxpay" and "alipay" map to a name; any other value leaves the label followed
            // straight by the newline.
            when (bean.pay_type) {
                "wxpay" -> sBuffer.append("微信支付")
                "alipay" -> sBuffer.append("支付宝支付")
            }
            sBuffer.append("\n")


            sBuffer.append("支付完成时间：")
            sBuffer.append(time1Format.format(bean.pay_time * 1000))
            sBuffer.append("\n")

            sBuffer.append("权益发放时间：")
            sBuffer.append(time1Format.format(bean.pay_time * 1000))
            sBuffer.append("\n")
        }
        this.tvDetail.text = sBuffer.toString()

        // A null charge result hides the charge row; otherwise the row is shown and order_state
        // picks its label.
        if (bean.info.charge_res !=null) {
            this.viewState.visibility = View.VISIBLE
            // There is no else branch, so an unlisted order_state leaves the charge label and time
            // as the layout set them.
            when (bean.info.charge_res.order_state) {
                "unstart" -> {
                    this.tvChargeState.text = "未启动"
                    // A null create_time counts as 0 through the elvis operator, so the time falls
                    // back to "---".
                    if ((bean.info.charge_res.create_time ?:0L) > 0) {
                        this.tvChargeTime.text = time1Format.format(bean.create_time * 1000)
                    } else {
                        this.tvChargeTime.text = "---"
                    }
                }
                "untreated" ->{
                    this.tvChargeState.text = "未受理"
                    if ((bean.info.charge_res.create_time ?:0L) > 0) {
                        this.tvChargeTime.text = time1Format.format(bean.create_time * 1000)
                    } else {
                        this.tvChargeTime.text = "---"
                    }
                }
                "processing" ->{
                    this.tvChargeState.text = "处理中"
                    if ((bean.info.charge_res.create_time ?:0L) > 0) {
                        this.tvChargeTime.text = time1Format.format(bean.create_time * 1000)
                    } else {
                        this.tvChargeTime.text = "---"
                    }
                }
                "success" ->{
                    this.tvChargeState.text = "充值成功"
                    // For the success and failed branches, the shown time is the charge result's
                    // own finish_time, and a null or non-positive value shows "---".
                    if ((bean.info.charge_res.finish_time ?:0L) > 0) {
                        this.tvChargeTime.text = time1Format.format((bean.info.charge_res.finish_time ?:0L) * 1000)
                    } else {
                        this.tvChargeTime.text = "---"
                    }
                }
                "failed" ->{
                    this.tvChargeState.text = "充值失败"
                    if ((bean.info.charge_res.finish_time ?:0L) > 0) {
                        this.tvChargeTime.text = time1Format.format((bean.info.charge_res.finish_time ?:0L) * 1000)
                    } else {
                        this.tvChargeTime.text = "---"
                    }
                }
            }
        }
        else {
            this.viewState.visibility = View.GONE
        }
    }
}
