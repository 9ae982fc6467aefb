/*
 * Checks activation codes end to end. The server is given a code for a logged-in user, and the My
 * tab's activation entry opens MemberCardActiveActivity. Confirming its dialog upgrades the
 * membership, which the My tab then shows. The local activate function repeats the whole path, so
 * calling it a second time shows that a code works only once.
 */
package com.evroren.miniprompter.ui.activity

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.fragment.MyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.TestLogIn

@RunWith(RobolectricTestRunner::class)
class MemberCardActiveActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aCodeGrantsItsMembershipOnceAndTheMyTabShowsIt() {
        val main = StartProgram.start()
        TestLogIn.logIn(server, "13900000021")
        // Registers the code on the server for this phone before the screen submits it.
        server.addActivationCode("13900000021", "VIPLIFE2024C3", "永久会员激活码")
        val my = StartProgram.tab<MyFragment>(main, 3)
        // Baseline: a user who is not a member sees the prompt to join.
        assertEquals("开通会员，尊享更多功能特权", my.findViewById<TextView>(R.id.tv_vip_desc).text.toString())

        fun activate() {
            my.findViewById<android.view.View>(R.id.rl_menu_card_activation).performClick()
            // The activation screen is built from the intent the entry's click started.
            val screen = Robolectric.buildActivity(MemberCardActiveActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            screen.findViewById<EditText>(R.id.et_code).setText("VIPLIFE2024C3")
            screen.findViewById<android.view.View>(R.id.btn_active).performClick()
            // The dialog appears only after the server answers, so the looper is pumped until it
            // is showing.
            TestLogIn.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        activate()
        // Waits until the stored user carries the member type the code grants.
        TestLogIn.idleUntil { UserInfoManager.userInfo?.member_type == 600 }
        assertEquals(600, UserInfoManager.userInfo!!.member_type)
        // The My tab updates its text without being reopened.
        assertEquals("永久会员", my.findViewById<TextView>(R.id.tv_vip_desc).text.toString())

        // The code is used up: a second try gets the server's refusal.
        activate()
        // The second use of the same code is refused by the server, and the refusal shows as a
        // toast.
        TestLogIn.idleUntil { ShadowToast.getTextOfLatestToast() == "激活码已使用" }
        assertEquals("激活码已使用", ShadowToast.getTextOfLatestToast())
    }
}
