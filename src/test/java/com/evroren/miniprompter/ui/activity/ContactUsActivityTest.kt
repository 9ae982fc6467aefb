/*
 * Logs in, then opens the feedback screen from the My tab's service entry. It checks two things:
 * an empty submission only sets a field error and shows no toast, and a filled-in submission is
 * sent, thanked by a toast and clears the field.
 */
package com.evroren.miniprompter.ui.activity

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.ui.fragment.MyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class ContactUsActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun sendsFeedbackAndRefusesAnEmptyOne() {
        val main = StartProgram.start()
        // Logs this phone number in on the server, so the feedback request is sent as a known
        // user.
        TestLogIn.logIn(server, "13900000004")
        // The home page's own list, loaded before the log-in, said 请先登录.
        ShadowToast.reset()
        StartProgram.tab<MyFragment>(main, 3)
            .findViewById<android.view.View>(R.id.rl_menu_service).performClick()
        // The screen is built from the intent the click started, because Robolectric does not
        // launch activities by itself.
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val feedback = screen.findViewById<EditText>(R.id.et_feedback)

        screen.findViewById<Button>(R.id.btn_feedback).performClick()
        assertEquals("请先输入您的意见或建议", feedback.error)
        // No toast shows that the empty case stopped before any request was made.
        assertNull(ShadowToast.getTextOfLatestToast())

        // ButterKnife lets the button take a click again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        feedback.setText("滚动速度希望能更细")
        screen.findViewById<Button>(R.id.btn_feedback).performClick()
        // The toast appears only after the server answers, so the looper is pumped until one
        // shows.
        TestLogIn.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // A successful send empties the field.
        assertEquals("", feedback.text.toString())
    }
}
