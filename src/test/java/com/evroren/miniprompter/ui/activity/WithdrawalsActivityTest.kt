/*
 * Checks a withdrawal from the income tab's balance end to end against a stub server. After login
 * the income tab is polled until it shows the balance of 120.0, and its balance log is opened. The
 * withdrawal screen is then filled in twice: 500 is refused on the amount field, and 100 is
 * accepted, after which the screen finishes and the cached balance drops to 20.0. Finally the
 * withdrawal log, opened from that screen, must list the 100 as 待审核.
 */
package com.evroren.miniprompter.ui.activity

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.fragment.IncomeFragment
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
class WithdrawalsActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun withdrawsFromTheBalanceOfTheIncomeTabAndRefusesMoreThanTheBalance() {
        val main = StartProgram.start()
        TestLogIn.logIn(server, "13800138000")
        val income = StartProgram.tab<IncomeFragment>(main, 2)
        // The balance arrives after login, so the text is polled until it matches before the
        // assertion reads it.
        TestLogIn.idleUntil { income.findViewById<TextView>(R.id.tv_balance).text == "120.0" }
        assertEquals("120.0", income.findViewById<TextView>(R.id.tv_balance).text)

        income.findViewById<Button>(R.id.btn_balance_log).performClick()
        // The balance log opens as a generic BackFragmentActivity, so its content is checked by
        // text anywhere in the window.
        val log = Robolectric.buildActivity(BackFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        TestLogIn.idleUntil { StartProgram.texts(log.window.decorView).contains("邀请奖励") }
        assertTrue(StartProgram.texts(log.window.decorView).contains("邀请奖励"))

        income.findViewById<Button>(R.id.bt_withdrawals).performClick()
        val screen = Robolectric.buildActivity(WithdrawalsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val money = screen.findViewById<EditText>(R.id.et_withdrawals_money)
        screen.findViewById<EditText>(R.id.et_alipay_account).setText("alipay@example.com")
        screen.findViewById<EditText>(R.id.et_alipay_realname).setText("张三")
        money.setText("500")
        screen.findViewById<Button>(R.id.bt_withdrawals).performClick()
        // This is asserted right after the click with no idling, so the check is made on the
        // screen itself: 500 is more than the 120.0 balance.
        assertEquals("提现金额不能超过余额", money.error)

        money.setText("100")
        screen.findViewById<Button>(R.id.bt_withdrawals).performClick()
        // The cached user info is polled until it shows the withdrawal, 120.0 − 100 = 20.0, then
        // compared with zero tolerance.
        TestLogIn.idleUntil { UserInfoManager.userInfo!!.balance == 20.0 }
        assertTrue(screen.isFinishing)
        assertEquals(20.0, UserInfoManager.userInfo!!.balance, 0.0)

        screen.findViewById<TextView>(R.id.tv_withdrawals_log).performClick()
        // This log is started from the withdrawal screen, not from main, so its intent is taken
        // from that activity's shadow, which still holds it after the screen has finished.
        val withdrawals = Robolectric.buildActivity(BackFragmentActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        TestLogIn.idleUntil { StartProgram.texts(withdrawals.window.decorView).contains("待审核") }
        assertTrue(StartProgram.texts(withdrawals.window.decorView).containsAll(listOf("100", "待审核")))
    }
}
