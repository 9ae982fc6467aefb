/*
 * Checks the membership purchase page against the stub server. Each test logs a user in, opens the
 * main activity's VIP tab and works through the price shown, the coupons and each way to pay.
 * Besides what the screen shows, the test asks the stub server directly over OkHttp, with the
 * app's token, for the orders and user info it recorded. The stubbed PayTask's resultStatus
 * decides what the Alipay step reports, and stop resets it along with the saved user and token so
 * one test does not leak into the next.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.DialogInterface
import android.database.DataSetObserver
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.evroren.miniprompter.MainActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.UserInfoBean
import com.evroren.miniprompter.manager.TokenManager
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.wxapi.WXPayEntryActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.evroren.miniprompter.StartProgram
import stubserver.StubServer
import stubserver.TestLogIn
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VIPFragmentTest {

    private lateinit var server: StubServer
    /**
     * A plain client talks to the stub server directly, apart from the app's own network code.
     */
    private val http = OkHttpClient()
    private val base = "http://localhost:${StubServer.PORT}/"

    @Before
    fun logIn() {
        server = TestLogIn.startServer()
        TestLogIn.logIn(server, "13900000001")
    }

    @After
    fun stop() {
        // The stubbed status is reset because one test changes it. Otherwise that change would
        // carry over into the tests that follow.
        PayTask.resultStatus = "6001"
        UserInfoManager.userInfo = null
        TokenManager.getInstance().token = null
        server.stop()
    }

    /**
     * Each stub reply wraps its payload in data, and this picks that payload out. It throws if the
     * body is not a JSON object.
     */
    private fun data(json: String) = JsonParser.parseString(json).asJsonObject.get("data")

    /**
     * Sends a GET with the same token header the app uses. The !! on the token means this works
     * only after logIn has run.
     */
    private fun get(path: String) = data(http.newCall(Request.Builder().url(base + path)
        .header("token", TokenManager.getInstance().token!!).build()).execute().body!!.string())

    /**
     * Fetches up to 50 orders of any type from the first page, each as a JSON object.
     */
    private fun orders() = get("api/order/list?offset=0&size=50&type=all").asJsonObject.getAsJsonArray("list").map { it.asJsonObject }

    /** Lets the app's work finish: 2 s, or until done holds (at most 15 s). */
    private fun settle(done: (() -> Boolean)? = null) {
        // Without done, this runs 20 rounds of 100 ms, about 2 s. With done, it runs up to 150
        // rounds, about 15 s, and returns after the first round in which done holds. Each round
        // sleeps in real time for network threads and moves the main looper's clock forward by 100
        // ms, so delayed work also runs.
        repeat(if (done == null) 20 else 150) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done?.invoke() == true) return
        }
    }

    private fun start(): MainActivity = StartProgram.start()

    private fun openVipTab(): MainActivity {
        val activity = start()
        // Setting selectedItemId selects the VIP item as a tap would, and settle lets the tab load
        // its goods and coupons.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.nav_vip
        settle()
        return activity
    }

    private fun pay(activity: MainActivity, row: Int) {
        // Picks the way to pay by its row id and then presses pay.
        activity.findViewById<View>(row).performClick()
        activity.findViewById<View>(R.id.tv_pay_now).performClick()
        settle()
    }

    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun purchaseThroughEachWayToPayEndsUnpaid() {
        val activity = openVipTab()
        assertEquals("开通会员，尊享更多功能特权", activity.findViewById<TextView>(R.id.tv_desc_deadline).text.toString())
        // The first good (30.00) is chosen and its first coupon (5 off) taken.
        assertEquals("￥25.00", activity.findViewById<TextView>(R.id.tv_total_price).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_alipay).visibility)

        // With the status reset in stop, Alipay fails inside the app and only shows a toast.
        pay(activity, R.id.rl_alipay)
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        // The WeChat attempt is not checked on screen, but its order is counted below.
        pay(activity, R.id.rl_wechat)
        // Paying from the balance first asks for confirmation, and the dialog's positive button
        // carries on.
        activity.findViewById<View>(R.id.rl_balance).performClick()
        activity.findViewById<View>(R.id.tv_pay_now).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val result = started(activity)
        // The balance attempt ends on WXPayEntryActivity with FAIL. Built from that intent, the
        // screen shows its fail view.
        assertEquals(WXPayEntryActivity::class.java.name, result.component!!.className)
        assertEquals("FAIL", result.getStringExtra("pay_result"))
        val screen = Robolectric.buildActivity(WXPayEntryActivity::class.java, result).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.view_pay_result_fail).visibility)

        val orders = orders()
        // The orders come back newest first, one for each way to pay. Each is at state 0 and at
        // the discounted 25.0.
        assertEquals(listOf("balance", "wxpay", "alipay"), orders.map { it.get("pay_type").asString })
        assertTrue(orders.all { it.get("state").asInt == 0 && it.get("price").asDouble == 25.0 })
        // None of the attempts changes the user's member_type on the server.
        assertEquals(0, get("api/user/info").asJsonObject.get("member_type").asInt)
    }

    @Test
    fun choosingACouponChangesThePrice() {
        val activity = openVipTab()
        // The goods list lives in the MemberGoodFragment inside the activity, and adapter position
        // 1 selects the second good.
        val goods = activity.supportFragmentManager.fragments.first { it is MemberGoodFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        goods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The price updates once the new good's coupons arrive, so the wait is on the shown total.
        settle { activity.findViewById<TextView>(R.id.tv_total_price).text.toString() == "￥193.00" }
        // The yearly good (198.00) offers both coupons; the first (5 off) is taken at once.
        assertEquals("￥193.00", activity.findViewById<TextView>(R.id.tv_total_price).text.toString())
        // The coupons are listed in a popup window, which is reached through the application
        // shadow's latest popup.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ListView>(R.id.lv_list)
        // The radio in row 1 picks the second coupon: 198.00 minus 20 gives 178.00, shown with its
        // note in tv_price_extra.
        list.getChildAt(1).findViewById<View>(R.id.rb_choose).performClick()
        settle { activity.findViewById<TextView>(R.id.tv_total_price).text.toString() == "￥178.00" }
        assertEquals("￥178.00", activity.findViewById<TextView>(R.id.tv_total_price).text.toString())
        assertEquals("（红包减20元）", activity.findViewById<TextView>(R.id.tv_price_extra).text.toString())

        // Closed, the coupon list stops redrawing itself every second.
        var redrawn = 0
        // Counts every onChanged on the coupon adapter. After btn_button closes the popup, 1.5 s
        // of real time and an idle must bring none.
        list.adapter.registerDataSetObserver(object : DataSetObserver() { override fun onChanged() { redrawn++ } })
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btn_button).performClick()
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, redrawn)
    }

    @Test
    fun alipaySdkSayingPaidStillEndsUnpaidAsTheServerSays() {
        // The status is set before the tab opens, so the stubbed SDK reports it on this run.
        PayTask.resultStatus = "9000"
        val activity = openVipTab()
        pay(activity, R.id.rl_alipay)
        val result = started(activity)
        assertEquals(WXPayEntryActivity::class.java.name, result.component!!.className)
        // The result screen shows the state the server reports, WAIT_BUYER_PAY, and not the SDK's
        // status.
        assertEquals("WAIT_BUYER_PAY", result.getStringExtra("pay_result"))
        // The server still records the only order at state 0.
        assertEquals(0, orders().single().get("state").asInt)
    }
}
