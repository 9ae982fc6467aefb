/*
 * Checks that an order placed through the repository shows up in the my tab's order list and opens
 * its detail. After login it places a vip_year order directly through AppContext.repository and
 * waits for the result, so the list has one unpaid order to show. Clicking that row opens
 * OrderDetailActivity, whose deal id, good name and state must match the placed order.
 */
package com.evroren.miniprompter.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.OrderResult
import com.evroren.miniprompter.ui.activity.OrderDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestLogIn

@RunWith(RobolectricTestRunner::class)
class OrderListFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun myOrdersListsAnUnpaidOrderAndOpensItsDetail() {
        val main = StartProgram.start()
        TestLogIn.logIn(server, "13800138000")
        var order: OrderResult? = null
        // Only the good id is given and the other five arguments are null; subscribe stores the
        // result in order, which is then polled until set.
        AppContext.repository!!.order("vip_year", null, null, null, null, null).subscribe { order = it }
        TestLogIn.idleUntil { order != null }
        StartProgram.tab<MyFragment>(main, 3)

        main.findViewById<View>(R.id.rl_menu_my_order).performClick()
        val list = Robolectric.buildActivity(BackFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The rows are matched by text across the whole window, since they arrive after the
        // activity starts.
        TestLogIn.idleUntil { StartProgram.texts(list.window.decorView).contains("年度会员") }
        assertTrue(StartProgram.texts(list.window.decorView).containsAll(listOf("年度会员", "未支付")))

        // The first child is the only order here, so the detail opened is that of the order placed
        // above.
        list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The deal id comes from the placed order, which ties the detail to that exact order and
        // not just to one with the same name.
        assertEquals(listOf(order!!.deal_id, "年度会员", "未支付"),
            listOf(R.id.tv_deal_id, R.id.tv_good_name, R.id.tv_order_state).map { detail.findViewById<TextView>(it).text.toString() })
    }
}
