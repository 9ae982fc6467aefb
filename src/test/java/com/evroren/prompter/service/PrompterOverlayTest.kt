/*
 * Exercises the prompter overlay: the main screen's prompter entry, the gate in front of it, and
 * the PrompterViewService that the entry starts. Robolectric runs no service on its own, so the
 * test takes the intent the entry started and builds the service from it. The service's floating
 * windows are then found among the views the shadow WindowManager holds, and driven by clicks,
 * touches, key events and seek bars. The checks read back the text's play state and size, the
 * shared preferences the settings write, and the script position saved in Room after closing.
 */
package com.evroren.prompter.service

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.text.StaticLayout
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.SeekBar
import com.alronix.mht_device.service.ClientService
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.bean.UserInfoBean
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.activity.BuyVIPActivity
import com.evroren.miniprompter.ui.activity.LoginActivity
import com.evroren.miniprompter.ui.dialog.VipDialog
import com.evroren.prompter.data.roomdb.LastPosEntity
import com.evroren.prompter.data.roomdb.WJPrompterDatabase
import com.evroren.prompter.manager.AppState
import com.evroren.prompter.widget.PrompterText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubserver.StubServer
import stubserver.TestLogIn
import java.time.Duration

/** The overlay, opened from the main screen's prompter entry once the gate lets a logged-in member through. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrompterOverlayTest {
    /**
     * The stub server standing in for the app's back end, created anew for each test.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
        // Starts each test as a guest, and later saveUserInfo calls in a test set who is logged in
        // and with what membership.
        UserInfoManager.userInfo = null
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Ten rounds of a 50 ms sleep and a main looper drain, about half a second in all, so work
     * done on other threads can post back.
     */
    private fun idle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Lists every view added to the window manager of the given context, which is each open
     * floating window.
     */
    private fun windows(context: Context): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views

    @Test
    fun theEntryOpensTheOverlayWithTheScriptPlayingAndItsSettingsSaved() {
        val activity = StartProgram.start()
        // member_type 1 passes the membership check, together with the overlay permission granted
        // next.
        UserInfoManager.saveUserInfo(UserInfoBean().apply { user_id = "7"; member_type = 1 })
        ShadowSettings.setCanDrawOverlays(true)
        // The remote-control link (MQTT) that the overlay also starts is not part of this test.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(ComponentName(activity, ClientService::class.java))
        // Thirty lines, more than one window shows, stored under script id "s1", which is the key
        // the saved position is later read back by.
        AppState.updateScript((1..30).joinToString("\n") { "第${it}行文案" }, "s1", null)
        activity.findViewById<View>(R.id.iv_to_prompter).performClick()
        // The entry starts a service rather than an activity, and Robolectric only records its
        // intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(PrompterViewService::class.java.name, intent.component!!.className)

        // startCommand(0, 1) delivers the intent with no flags and start id 1, as the system would
        // after create.
        val service = Robolectric.buildService(PrompterViewService::class.java, intent).create().startCommand(0, 1).get()
        idle()
        val main = windows(service).filterIsInstance<FloatPrompterView>().single()
        // The capture-apps window follows a finger that drags it.
        val capture = windows(service).filterIsInstance<FloatCaptureView>().single()
        val wrap = capture.findViewById<View>(R.id.content_wrap)
        fun touch(action: Int, y: Float) = wrap.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_MOVE, 200f)
        touch(MotionEvent.ACTION_MOVE, 300f)
        // Read between two moves so that only the last 100 px step is measured, and the window's y
        // must then grow by the same 100 px the finger moved.
        val dragged = (capture.layoutParams as WindowManager.LayoutParams).y
        touch(MotionEvent.ACTION_MOVE, 400f)
        touch(MotionEvent.ACTION_UP, 400f)
        assertEquals(dragged + 100, (capture.layoutParams as WindowManager.LayoutParams).y)
        val text = main.findViewById<PrompterText>(R.id.prompter_text)
        // textLayout is private, so reflection reads the layout the text draws from, and its text
        // must equal the whole script.
        val layout = PrompterText::class.java.getDeclaredField("textLayout").apply { isAccessible = true }.get(text) as StaticLayout
        assertEquals(AppState.content, layout.text.toString())

        // Play from the window's button; Enter on a keyboard pauses and plays again.
        main.findViewById<View>(R.id.iv_btn_play).performClick()
        // playState is 1 after the play button and 2 after one Enter, and a second Enter plays
        // again.
        assertEquals(1, text.playState)
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertEquals(2, text.playState)
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // Two seconds of looper time let the playing script move before closing, so the saved
        // position can be above zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        main.findViewById<View>(R.id.view_btn_settings).performClick()
        val settings = windows(service).filterIsInstance<FloatPrompterView2>().single()
        // Progress maps one to one onto the text: 40 becomes text size 40 and 80 becomes speed 80,
        // and each is also written to preferences at once.
        settings.findViewById<SeekBar>(R.id.sb_font_size).progress = 40
        settings.findViewById<SeekBar>(R.id.sb_speed).progress = 80
        assertEquals(40, text.textSize)
        assertEquals(80, text.speed)
        // The same preference file and keys that the service saves into.
        val prefs = service.getSharedPreferences("wjprompterparam", Context.MODE_PRIVATE)
        assertEquals(40, prefs.getInt("KEY_FONT_SIZE", 0))
        assertEquals(80, prefs.getInt("KEY_SPEED", 0))

        // Closing keeps the window's parameters and the script's position.
        main.findViewById<View>(R.id.view_btn_close).performClick()
        idle()
        // Closing removes both the main window and the settings window.
        assertTrue(windows(service).none { it is FloatPrompterView || it is FloatPrompterView2 })
        assertTrue(prefs.contains("KEY_MAIN_LAST_PARA"))
        var last: LastPosEntity? = null
        // The position is written to Room off the main thread, so this polls up to 20 times, 50 ms
        // apart, until a row for "s1" exists.
        repeat(20) { if (last == null) { Thread.sleep(50); last = runBlocking { WJPrompterDatabase.getDatabase(service).lastPosDao().getByScriptId("s1") } } }
        assertTrue(last!!.lastPos > 0)
    }

    @Test
    fun theGateRefusesAGuestANonMemberAndAMissingOverlayPermission() {
        val activity = StartProgram.start()
        val entry = activity.findViewById<View>(R.id.iv_to_prompter)
        // The checks go from guest to non-member to member without permission, each changing only
        // the saved user before the same entry is clicked again. A guest is sent to LoginActivity.
        entry.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // No member_type is set, so the user is logged in but is not a member.
        UserInfoManager.saveUserInfo(UserInfoBean().apply { user_id = "7" })
        entry.performClick()
        idle()
        (activity.fragmentManager.findFragmentByTag("OpenVIPDialogFragment") as VipDialog).dialog.findViewById<Button>(R.id.btn_positive).performClick()
        assertEquals(BuyVIPActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        UserInfoManager.saveUserInfo(UserInfoBean().apply { user_id = "7"; member_type = 1 })
        // A member without the overlay permission is asked for the permission, and no service is
        // started.
        ShadowSettings.setCanDrawOverlays(false)
        entry.performClick()
        idle()
        assertNotNull(activity.fragmentManager.findFragmentByTag("OpenFloatWindowsDialogFragment"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
    }
}
