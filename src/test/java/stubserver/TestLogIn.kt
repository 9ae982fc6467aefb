package stubserver

import android.os.Looper
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.UserInfoBean
import com.evroren.miniprompter.manager.UserInfoManager
import org.robolectric.Shadows.shadowOf

/** Test helper: logs a mobile number in through the app's Repository with the SMS code this server keeps. */
object TestLogIn {
    /** Starts the server on its port, waiting while another run on this machine holds the port. */
    fun startServer(): StubServer {
        repeat(600) {
            try {
                return StubServer().start(StubServer.PORT)
            } catch (e: java.net.BindException) {
                Thread.sleep(500)
            }
        }
        return StubServer().start(StubServer.PORT)
    }

    fun logIn(server: StubServer, mobile: String) {
        val repo = AppContext.repository!!
        var user: UserInfoBean? = null
        repo.getVerifyCode(mobile, "", "", "86").subscribe({
            repo.login(mobile, "86", server.smsCodes[mobile]!!, null, null, null).subscribe { user = it }
        }, { throw it })
        idleUntil { user != null }
        UserInfoManager.saveUserInfo(user)
    }

    /** Lets the app's requests come back to the main looper until done() holds (at most about 5 s). */
    fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
