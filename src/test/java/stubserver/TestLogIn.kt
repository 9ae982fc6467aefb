/*
 * Runs the app's captcha, SMS-code and login requests in turn against a server from startServer,
 * then saves the returned user through UserInfoManager. Each callback fills a local var, and
 * idleUntil pumps the main looper until that var is set.
 */
package stubserver

import android.os.Looper
import com.google.gson.Gson
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.UserInfoBean
import com.evroren.miniprompter.manager.UserInfoManager
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Test helper: logs a mobile number in through the app's Repository with the SMS code this server keeps. */
object TestLogIn {
    /** Starts the server on its port, waiting while another run on this machine holds the port. */
    fun startServer(): StubServer {
        // 600 tries half a second apart wait about five minutes; the final attempt after the loop
        // lets its BindException reach the caller.
        repeat(600) {
            try {
                return StubServer().start(StubServer.PORT)
            } catch (e: java.net.BindException) {
                Thread.sleep(500)
            }
        }
        return StubServer().start(StubServer.PORT)
    }

    /** Logs in as a person would: the picture captcha is read off the server's console, the SMS code from the codes the server keeps. */
    fun logIn(server: StubServer, mobile: String) {
        val repo = AppContext.repository!!
        var user: UserInfoBean? = null
        var captcha: Any? = null
        val console = ByteArrayOutputStream()
        val out = System.out
        // The autoflushing capture stays on until the captcha arrives, so the line the server
        // prints meanwhile ends up in console.
        System.setOut(PrintStream(console, true))
        repo.getPicVerifyCode().subscribe({ captcha = it }, { throw it })
        idleUntil { captcha != null }
        System.setOut(out)
        val id = Gson().toJsonTree(captcha).asJsonObject["captcha_id"].asString
        // For id abc, the line "Captcha abc: 1234" gives 1234; if no such line was printed, the !!
        // throws.
        val answer = Regex("Captcha $id: (\\d{4})").find(console.toString())!!.groupValues[1]
        repo.getVerifyCode(mobile, id, answer, "86").subscribe({
            // Runs only after the SMS-code request has succeeded.
            repo.login(mobile, "86", server.smsCodes[mobile]!!, null, null, null).subscribe { user = it }
        }, { throw it })
        idleUntil { user != null }
        UserInfoManager.saveUserInfo(user)
    }

    /** Lets the app's requests come back to the main looper until done() holds (at most about 15 s). */
    fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
