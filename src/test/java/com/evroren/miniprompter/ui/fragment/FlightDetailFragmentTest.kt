/*
 * Exercises the mutual-follow flight screens against a stub server: the flight list, a flight's
 * detail, the account list opened from it, and the home-page link form. open builds whatever
 * BackFragmentActivity the given activity last started, made visible so it lays out. openFlight
 * uses open to go from the home page's entry to the list, lays the list out by hand and clicks the
 * row with the given title. It returns the detail's data binding once its item has loaded. The
 * tests then read the binding's views and call the object bound as its fragment variable, kept as
 * vm.
 */
package com.evroren.miniprompter.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.databinding.InterFansDetailFragmentBinding
import com.evroren.miniprompter.databinding.ItemDouyinAccountBinding
import com.evroren.miniprompter.ui.activity.AccountSafetyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.TestLogIn

@RunWith(RobolectricTestRunner::class)
class FlightDetailFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(from: Activity): BackFragmentActivity {
        // This consumes the latest started intent, so each call must follow exactly one start; a
        // second call for the same start would get the next intent or null.
        val intent: Intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(BackFragmentActivity::class.java, intent).setup().visible().get()
    }

    /** The flight list's row with this title (and the text [shows], if given) opens the flight's detail. */
    private fun openFlight(main: Activity, title: String, shows: String? = null): InterFansDetailFragmentBinding {
        main.findViewById<View>(R.id.iv_inter_fans_go).performClick()
        val area = open(main)
        val rv = area.findViewById<RecyclerView>(R.id.recyclerview)
        // The adapter's count is polled, since the flights come from the server after the page
        // starts.
        TestLogIn.idleUntil { rv.adapter!!.itemCount > 0 }
        // The area's pager is wrap_content (a placeholder layout), so its pages get no size: the list is laid out here.
        val full = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        // An exact 1000 by 1000 pass measures and places the first rows, so getChildAt can return
        // them and they can be clicked.
        rv.measure(full, full)
        rv.layout(0, 0, 1000, 1000)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { StartProgram.texts(it).contains(title) }
        // When shows is given, the extra text is checked on the same row before it is clicked,
        // e.g. the boarded count of a flight.
        shows?.let { assertTrue(StartProgram.texts(row).contains(it)) }
        row.performClick()
        val detail = open(area)
        // The binding is recovered from the fragment's root view, which must have been inflated
        // through data binding; the loaded item value marks the detail as ready.
        val binding = DataBindingUtil.getBinding<InterFansDetailFragmentBinding>(detail.currentFragment()!!.requireView())!!
        TestLogIn.idleUntil { binding.fragment!!.interFansItem.value != null }
        return binding
    }

    @Test
    fun aBoardedFlightLoadsAndThePrivacyCheckRefusesAPrivateAccount() {
        val main = StartProgram.start()
        // A guest's flight list shows the server's reason for refusing it.
        main.findViewById<View>(R.id.iv_inter_fans_go).performClick()
        // Before login the list screen shows the server's message in tv_error_desc; isShown is
        // polled because the view becomes visible only after the reply.
        val error = open(main).findViewById<TextView>(R.id.tv_error_desc)
        TestLogIn.idleUntil { error.isShown }
        assertEquals("请先登录", error.text.toString())

        TestLogIn.logIn(server, "13800138014")
        // The flight has taken off with the user and two passengers aboard, of ten places.
        val detail = openFlight(main, "百人互粉航班", "3人已登机")
        // The privacy flag is a separate value from the item, so it is awaited as well before the
        // verify button is checked.
        TestLogIn.idleUntil { detail.fragment!!.ifSelfPrivacy.value == true }
        // Each passenger's follow state is shown against the user's own boarded account.
        val passengers = (0 until detail.gridview.adapter.count).map { detail.gridview.adapter.getView(it, null, detail.gridview) }
        val first = passengers.first { it.findViewById<TextView>(R.id.tv_nickname).text == "乘客甲" }
        assertEquals("互相未关注", first.findViewById<TextView>(R.id.btn_to_follow).text.toString())
        assertEquals("百人互粉航班", detail.tvTitle.text)
        // Boarded with 周周, which the server marks private.
        assertEquals("周周", detail.tvDouyinhao.text)
        assertEquals(3, detail.gridview.adapter.count)
        // With a private boarded account, verification is disabled and the reason is put on the
        // button itself.
        assertFalse(detail.btnVerifyRequest.isEnabled)
        assertEquals("你设置了隐私账号，违反了规则，无法验证", detail.btnVerifyRequest.text)
    }

    @Test
    fun theAccountListSetsTheDefaultAndBindingRefusesWithoutDouyin() {
        val main = StartProgram.start()
        TestLogIn.logIn(server, "13800138014")
        val detail = openFlight(main, "新人互粉航班")
        val vm = detail.fragment!!
        // curDyInfo is the account the detail currently shows; it loads apart from the item, so it
        // is awaited too.
        TestLogIn.idleUntil { vm.curDyInfo.value != null }
        assertEquals("小林", vm.curDyInfo.value!!.nickname)

        detail.tvSwitchDouyin.performClick()
        // The account list is started from the detail's own activity, taken from the binding's
        // root context.
        val list = open(detail.root.context as Activity)
        val rv = list.findViewById<RecyclerView>(R.id.recyclerview)
        TestLogIn.idleUntil { StartProgram.texts(rv).contains("周周") }
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { StartProgram.texts(it).contains("周周") }
        DataBindingUtil.getBinding<ItemDouyinAccountBinding>(row)!!.btnSetDefault.performClick()
        // Setting another account as the default feeds back into the same vm, whose current
        // account switches to it.
        TestLogIn.idleUntil { vm.curDyInfo.value?.nickname == "周周" }
        assertEquals("周周", vm.curDyInfo.value!!.nickname)

        // The sign-in SDK cannot sign anyone in: binding adds nothing.
        val safety = Robolectric.buildActivity(AccountSafetyActivity::class.java).setup().get()
        safety.findViewById<View>(R.id.view_bind_douyin).performClick()
        // A fixed 20 rounds of 50 ms sleep and idling give the bind attempt time to run; there is
        // no condition to wait on, because nothing is expected to change.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // Clearing curDyInfo before the reload makes the wait below a real sign that the accounts
        // were fetched again.
        vm.curDyInfo.value = null
        vm.initDouyinList()
        TestLogIn.idleUntil { vm.curDyInfo.value != null }
        // rv is the account list opened earlier; it still holds two accounts, so the bind added
        // none.
        assertEquals(2, rv.adapter!!.itemCount)
    }

    @Test
    fun theFollowcarPurchaseStaysUnpaidAndTheHomePageFormTakesOnlyAHomePageLink() {
        val main = StartProgram.start()
        TestLogIn.logIn(server, "13800138014")
        val detail = openFlight(main, "新人互粉航班")
        val vm = detail.fragment!!
        // curMemberGood is polled as a plain property until it is set; this flight's purchase good
        // is followcar.
        TestLogIn.idleUntil { vm.curMemberGood != null }
        assertEquals("followcar", vm.curMemberGood!!.good_id)
        // One way to pay at a time: the last one chosen pays.
        val pay = detail.viewPayType
        // Clicking balance, then wechat, then alipay must leave only alipay checked, so choosing
        // one way to pay clears the others.
        listOf(pay.balanceRadio, pay.wechatRadio, pay.alipayRadio).forEach { it.performClick() }
        assertEquals(listOf(true, false, false), listOf(pay.alipayRadio, pay.wechatRadio, pay.balanceRadio).map { it.isChecked })
        pay.payNowButton.performClick()
        // The payment fails with a toast, then the detail is reloaded to confirm the user was not
        // put aboard.
        TestLogIn.idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        // The old reference is kept so the wait can compare identity (!==): any fresh object from
        // the reload ends the wait, even one equal in content.
        val before = vm.interFansItem.value
        vm.getInterFansDetail()
        TestLogIn.idleUntil { vm.interFansItem.value !== before }
        assertFalse(vm.interFansItem.value!!.in_car)

        detail.tvSwitchDouyin.performClick()
        val list = open(detail.root.context as Activity)
        val rv = list.findViewById<RecyclerView>(R.id.recyclerview)
        TestLogIn.idleUntil { rv.childCount > 0 }
        // btnSupplement on the first account row opens the home-page link form.
        DataBindingUtil.getBinding<ItemDouyinAccountBinding>(rv.getChildAt(0))!!.btnSupplement.performClick()
        val form = open(list)
        val url = form.findViewById<android.widget.EditText>(R.id.et_url)
        url.setText("https://example.com/abc")
        form.findViewById<View>(R.id.btn_sure).performClick()
        // A link on another site is refused with a toast and the form stays open; the next link, a
        // user path with a query string, is saved and the form finishes.
        TestLogIn.idleUntil { ShadowToast.getTextOfLatestToast() == "请输入抖音个人主页链接" }
        assertFalse(form.isFinishing)
        url.setText("https://www.douyin.com/user/MS4wLjABAAAAlin?from=share")
        form.findViewById<View>(R.id.btn_sure).performClick()
        TestLogIn.idleUntil { form.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }
}
