/*
 * Drives the invitation flow end to end. A logged-in user opens the invitation list from the My
 * tab and binds an invitee's phone through InputInviteInfoActivity. After the list reloads, the
 * user sees the invitee and the 30-day stats, copies the invite link, and is refused when binding
 * the same phone a second time. invite is the shared step: it opens the input screen and returns
 * whichever alert dialog the server's answer produced.
 */
package com.evroren.miniprompter.ui.activity

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.ui.fragment.MyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer
import stubserver.TestLogIn

@RunWith(RobolectricTestRunner::class)
class InvitationListActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the latest AlertDialog, which is this binding's answer only if older dialogs were
     * cleared first; the second call relies on reset for that.
     */
    private fun invite(list: InvitationListActivity, phone: String): AlertDialog {
        list.findViewById<Button>(R.id.bt_user_action).performClick()
        val input = Robolectric.buildActivity(InputInviteInfoActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        input.findViewById<EditText>(R.id.et_invited_phone).setText(phone)
        input.findViewById<Button>(R.id.btn_active).performClick()
        // The dialog appears only after the server answers the binding, so the looper is pumped
        // until one exists.
        TestLogIn.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    @Test
    fun fillsInAnInvitationThatTheListAndStatsShowAndRefusesItTwice() {
        val main = StartProgram.start()
        TestLogIn.logIn(server, "13900000001")
        StartProgram.tab<MyFragment>(main, 3)
            .findViewById<android.view.View>(R.id.rl_invite_friends).performClick()
        // The controller is kept so that the list can be taken through its lifecycle later.
        val controller = Robolectric.buildActivity(InvitationListActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val list = controller.get()

        val ok = invite(list, "13900000002")
        assertEquals("绑定成功", shadowOf(ok).title)
        ok.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Taking the list through stop, restart and resume makes it load again, so the new invitee
        // appears.
        controller.pause().stop().restart().resume()
        // The invitee's number is shown masked: 13900000002 appears as 139****0002.
        val shown = listOf("139****0002", "好友未登录", "近30天邀请1人，付费0人")
        // Waits until every expected text is on screen, since the reload answers arrive
        // asynchronously.
        TestLogIn.idleUntil { StartProgram.texts(list.window.decorView).containsAll(shown) }
        assertTrue(StartProgram.texts(list.window.decorView).containsAll(shown))

        list.findViewById<TextView>(R.id.tv_promote_action).performClick()
        // The link may come from the server first, so this polls until the clipboard holds a clip.
        TestLogIn.idleUntil { (list.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).hasPrimaryClip() }
        val clip = (list.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        // Only the link's prefix is checked, so the rest of it can vary.
        assertTrue(clip.startsWith("http://localhost:8089/invite/"))

        // Without this, the latest dialog would still be the first success, and invite would
        // return it immediately.
        ShadowAlertDialog.reset()
        val refused = invite(list, "13900000002")
        assertEquals("绑定失败", shadowOf(refused).title)
        // Binding the same phone twice is refused with the server's message as the dialog text.
        assertEquals("该用户已有邀请人", shadowOf(refused).message)
    }
}
