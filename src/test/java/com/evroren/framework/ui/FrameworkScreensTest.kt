/*
 * Robolectric tests of shared screens, each run against its own local stub server. The first test
 * checks that a settings web page receives the token through its JavaScript bridge only while it
 * is on its own host. The second checks that the update dialog installs only when the MD5 check
 * passes. The third checks that the multi-image viewer shows the URLs it is given. Each test
 * either drives the app through StartProgram or builds the activity from an intent, then pumps the
 * main looper with idle or waitForStarted until the asynchronous work lands.
 */
package com.evroren.framework.ui

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.evroren.framework.base.BackSingleFragmentActivity
import com.evroren.framework.ui.activity.MultiImageViewActivity
import com.evroren.framework.ui.fragment.WebViewFragment
import com.evroren.framework.utils.UpdateManager.UpdateClickListener
import com.evroren.framework.utils.UpdateManager.VersionInfo
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.manager.TokenManager
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.TestLogIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrameworkScreensTest {

    /**
     * Created with each instance; JUnit 4 makes one instance per test, so every test gets its own
     * server, which stop shuts down after the test.
     */
    private val server = TestLogIn.startServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /**
     * Interleaves real sleeps with main-looper idling, so network threads can post their answers
     * back; the default of 15 rounds waits about 1.5 s.
     */
    private fun idle(times: Int = 15) = repeat(times) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Polls up to 30 times, about 3 s, for the next activity the application started. It returns
     * null when none started, and the bad-MD5 case relies on that.
     */
    private fun waitForStarted(): Intent? {
        repeat(30) {
            idle(1)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }

    @Test
    fun aSettingsPageOpensInTheWebViewWhoseBridgeGivesThePageTheToken() {
        val main = StartProgram.start()
        // The token is set before the page opens, so the bridge has one to hand out.
        TokenManager.getInstance().token = "token-1"
        AppUIUtils.checkKeyValid(main, "newer_url", "新人教学·疑难解答")
        idle()
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(BackSingleFragmentActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // The URL loaded is the one the server answers for the key passed to checkKeyValid.
        assertEquals("http://localhost:8089/page/newer", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidWebView") as WebViewFragment
        assertEquals("token-1", bridge.getToken())
        // A page of another host, reached from it, gets none.
        shadowOf(webView).webViewClient.onPageStarted(webView, "http://other.example/", null)
        assertNull(bridge.getToken())
    }

    @Test
    fun anOlderAppIsOfferedTheUpdateWhichInstallsWithAGoodMd5AndIsRefusedWithABadOne() {
        // Forcing version code 0 makes the installed app older than the version the server offers,
        // so start shows the update dialog.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        StartProgram.start()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button starts the download; the install VIEW intent for an APK follows only
        // after the MD5 check passes.
        val install = waitForStarted()!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)

        val bad = VersionInfo().apply { url = "http://localhost:8089/download/app.apk"; md5 = "0".repeat(32) }
        // Same download URL with a different MD5: the check must refuse it, so no install intent
        // is started.
        UpdateClickListener(app, bad, true).checkAndUpdate()
        assertNull(waitForStarted())
    }

    @Test
    fun theImageViewerShowsTheUrlsItIsGiven() {
        val url = "http://localhost:8089/img/banner.png"
        val intent = Intent(app, MultiImageViewActivity::class.java)
            .putStringArrayListExtra("urls", arrayListOf(url, url)).putExtra("position", 1)
        // Position 1 must select the second of the two pages.
        val activity = Robolectric.buildActivity(MultiImageViewActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        // The images are fetched from the server, so the looper is pumped for longer, about 3 s.
        idle(30)
        // One child page showing a drawable is enough to prove that a URL was fetched and
        // displayed.
        assertNotNull((0 until pager.childCount).map { pager.getChildAt(it) as ImageView }.firstOrNull { it.drawable != null })
    }
}
