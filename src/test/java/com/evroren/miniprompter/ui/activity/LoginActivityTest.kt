/*
 * Exercises the log-in, password and account screens against the stub server. It reads the SMS
 * codes and captchas the server prints by copying System.out into a buffer. Each test starts
 * logged out, as set in setUp, and moves between screens by building each next activity from the
 * intent the previous one started (startNext). settle pumps the main looper until a condition
 * holds, because every answer arrives asynchronously. lastOnConsole takes the newest printed value
 * with a given prefix, so a step always uses the code from its latest request.
 */
package com.evroren.miniprompter.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.evroren.framework.widget.InputCodeLayout
import com.evroren.miniprompter.MainActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.manager.TokenManager
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.fragment.MyFragment
import com.evroren.miniprompter.utils.PermissionHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.TestLogIn
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginActivityTest {
    /**
     * The real stdout, kept so that output can pass through and so tearDown can restore it.
     */
    private val out = System.out
    /**
     * Grows for the whole test; the server's threads write to it while the test reads it, hence
     * the locks on it.
     */
    private val console = ByteArrayOutputStream()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // The server prints SMS codes and captchas on the console, where the user reads them.
        System.setOut(PrintStream(object : OutputStream() {
            // Each byte goes into the buffer under its lock and then on to the real console, so
            // the output stays visible.
            override fun write(b: Int) {
                synchronized(console) { console.write(b) }
                out.write(b)
            }
        }, true, "UTF-8"))
        // Started after System.out is replaced, so everything the server prints is captured.
        server = TestLogIn.startServer()
        // Clears any user and token that an earlier test left in these singletons.
        UserInfoManager.userInfo = null
        TokenManager.getInstance().token = null
    }

    @After
    fun tearDown() {
        server.stop()
        // Restored only after the server stops, so the server's last output is still captured.
        System.setOut(out)
    }

    @Test
    fun logsInWithTheSmsCodeFromTheMyTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val nav = main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // Selecting the fourth item switches the pager to the My tab.
        nav.selectedItemId = nav.menu.getItem(3).itemId
        settle { main.get().supportFragmentManager.fragments.any { it is MyFragment } }
        val my = main.get().supportFragmentManager.fragments.first { it is MyFragment }.requireView()
        assertEquals("未登录", my.findViewById<TextView>(R.id.tv_username).text.toString())
        // While logged out, tapping the member entry starts LoginActivity instead.
        my.findViewById<View>(R.id.rl_menu_my_vip).performClick()

        val login = startNext(main.get(), LoginActivity::class.java)
        val verify = askForCode(login, "13800000001")
        // The newest SMS code printed for this number is the one the verify screen expects.
        verify.findViewById<EditText>(R.id.et_captcha).setText(lastOnConsole("SMS code for 13800000001"))
        verify.findViewById<View>(R.id.login).performClick()
        settle { verify.isFinishing }
        // The verify screen finishes with RESULT_OK once the code is accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        // Robolectric does not route results between activities, so the verify screen's result is
        // delivered to the login screen by hand.
        shadowOf(login).receiveResult(verify.intent, Activity.RESULT_OK, null)
        // On that result the login screen finishes too.
        assertTrue(login.isFinishing)

        assertEquals("13800000001", UserInfoManager.userInfo!!.mobile)
        val prefs = AppContext.getContext().getSharedPreferences("miniprompter", Context.MODE_PRIVATE)
        // The user is also saved in the miniprompter preferences under KEY_USERINFO, and contains
        // the phone number.
        assertTrue(prefs.getString("KEY_USERINFO", "")!!.contains("13800000001"))
        assertTrue(TokenManager.getInstance().token!!.isNotBlank())
        // Pausing and resuming makes the My tab show the logged-in user's name, which is then read
        // from the same view.
        main.pause().resume()
        assertEquals("用户0001", my.findViewById<TextView>(R.id.tv_username).text.toString())
    }

    @Test
    fun refusesAnEmptyPhoneAnUncheckedProtocolAndWrongCodes() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val send = login.findViewById<View>(R.id.btn_password_login)
        send.performClick()
        // An empty phone stops at a field error, before any other check.
        assertEquals("请输入手机号", login.findViewById<EditText>(R.id.phone_num).error)
        login.findViewById<EditText>(R.id.phone_num).setText("13800000002")
        send.performClick()
        // Once the phone is filled in, an unchecked protocol box is refused with a toast.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        login.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        val captcha = login.findViewById<ImageView>(R.id.captcha)
        // The captcha image comes from the server, so the test waits for it before sending.
        settle { captcha.drawable != null }
        val refused = captcha.drawable
        login.findViewById<EditText>(R.id.et_captcha).setText("99999")
        // A captcha that does not match the one shown is refused, and the server replaces it.
        send.performClick()
        // A refused captcha is used up: a new one is shown.
        settle { ShadowToast.getTextOfLatestToast() == "图形验证码错误" && captcha.drawable !== refused }
        // No verify screen was started for the refused captcha.
        assertNull(shadowOf(login).nextStartedActivity)

        val verify = askForCode(login, "13800000002")
        // wrong changes every digit, so this code is certain to differ from the real one.
        verify.findViewById<EditText>(R.id.et_captcha).setText(wrong(lastOnConsole("SMS code for 13800000002")))
        verify.findViewById<View>(R.id.login).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong SMS code keeps the verify screen open and leaves no user set.
        assertFalse(verify.isFinishing)
        assertNull(UserInfoManager.userInfo)
    }

    @Test
    fun setsAPasswordLogsOutAndInWithItThenDeletesTheAccount() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val verify = askForCode(login, "13800000003")
        verify.findViewById<EditText>(R.id.et_captcha).setText(lastOnConsole("SMS code for 13800000003"))
        verify.findViewById<View>(R.id.login).performClick()
        // Logging in here sets a user without going through the main screen.
        settle { UserInfoManager.userInfo != null }

        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        settle { change.findViewById<ImageView>(R.id.captcha).drawable != null }
        // The change screen's own captcha is read from the console and typed into the code input.
        change.findViewById<InputCodeLayout>(R.id.inputcode).code = lastOnConsole("Captcha ")
        change.findViewById<View>(R.id.btn_send_verify).performClick()
        // A disabled send button is taken as the sign that the SMS code was sent, so the console
        // now holds a fresh code for this number.
        settle { !change.findViewById<View>(R.id.btn_send_verify).isEnabled }
        change.findViewById<EditText>(R.id.et_verify).setText(lastOnConsole("SMS code for 13800000003"))
        change.findViewById<EditText>(R.id.et_password).setText("secret7")
        change.findViewById<View>(R.id.btn_active).performClick()
        // The screen finishes once the new password is accepted.
        settle { change.isFinishing }

        // logout clears both the user and the token at once, without needing the looper.
        PermissionHelper.logout(change)
        assertNull(UserInfoManager.userInfo)
        assertNull(TokenManager.getInstance().token)
        // logout started LoginActivity, which is built here to log in with the new password.
        passwordLogin(startNext(change, LoginActivity::class.java), "secret7")
        settle { UserInfoManager.userInfo != null }

        val safety = Robolectric.buildActivity(AccountSafetyActivity::class.java).setup().get()
        // The account screen shows the masked phone and that a password is set.
        assertEquals("138****0003", safety.findViewById<TextView>(R.id.tv_phone).text.toString())
        assertEquals("已设置", safety.findViewById<TextView>(R.id.tv_password).text.toString())
        safety.findViewById<View>(R.id.view_bind_wechat).performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        // Lets pending main-thread work finish before the next click.
        shadowOf(Looper.getMainLooper()).idle()
        safety.findViewById<View>(R.id.view_del_account).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the dialog deletes the account and logs out, which clears the stored user.
        settle { UserInfoManager.userInfo == null }
        // The password that worked before must now be refused, because the account is gone.
        passwordLogin(startNext(safety, LoginActivity::class.java), "secret7")
        // Lists left open by earlier tests reload on log-out and may toast the server's 请先登录 after it.
        settle { ShadowToast.showedToast("手机号或密码错误") }
        assertNull(UserInfoManager.userInfo)
    }

    /** Types the phone number and the captcha shown, ticks the protocol and asks for the SMS code. */
    private fun askForCode(login: LoginActivity, mobile: String): InputVerifyCodeActivity {
        // Waits for the captcha image first, so the captcha printed on the console matches the one
        // on screen.
        settle { login.findViewById<ImageView>(R.id.captcha).drawable != null }
        login.findViewById<EditText>(R.id.phone_num).setText(mobile)
        login.findViewById<EditText>(R.id.et_captcha).setText(lastOnConsole("Captcha "))
        login.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        login.findViewById<View>(R.id.btn_password_login).performClick()
        // peek leaves the intent queued, so startNext below can still take it.
        settle { shadowOf(login).peekNextStartedActivity() != null }
        val verify = startNext(login, InputVerifyCodeActivity::class.java)
        // The verify screen shows the number it was given.
        assertEquals(mobile, verify.findViewById<TextView>(R.id.tv_phone_num).text.toString())
        return verify
    }

    /**
     * Switches to password mode and always uses the number the password test registered, so it
     * only suits that account.
     */
    private fun passwordLogin(login: LoginActivity, password: String) {
        login.findViewById<View>(R.id.view_login_password).performClick()
        login.findViewById<EditText>(R.id.phone_num).setText("13800000003")
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        login.findViewById<View>(R.id.btn_password_login).performClick()
    }

    /**
     * Fails if the next started activity is a different screen. nextStartedActivity also removes
     * the intent from the queue, so each intent is used once.
     */
    private fun <T : Activity> startNext(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Takes the newest line starting with prefix and returns the text after its last ": "; for
     * example, a line "SMS code for 13800000001: 4821" gives 4821. It throws
     * NoSuchElementException if no such line was printed.
     */
    private fun lastOnConsole(prefix: String): String =
        synchronized(console) { console.toString("UTF-8") }.lines().last { it.startsWith(prefix) }.substringAfterLast(": ")

    /**
     * Adds 1 to each digit modulo 10, so 4829 becomes 5930 and every place differs; this assumes
     * the code is all digits.
     */
    private fun wrong(code: String) = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")

    /**
     * Tries up to 200 rounds about 50 ms apart, roughly 10 s in all; on timeout the message gives
     * the toast count and the last toast, to show where the flow stopped.
     */
    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out; toasts: " + ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast())
    }
}
