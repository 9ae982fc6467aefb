/*
 * Covers two home page features against a stub server: the banner, with its click report and the
 * popup ad that shows once, and the banned-word check. The server is started whenever the class is
 * constructed and stopped after each test. idle lets network replies land by sleeping and running
 * the main looper. serverClickCount reads the server's click total by posting one more click
 * itself and subtracting it. Because PopupDao outlives the test, its records are wiped in the
 * teardown.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.ui.activity.MultiImageViewActivity
import com.evroren.miniprompter.MainActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.data.db.PopupDao
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.TestLogIn

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private val server = TestLogIn.startServer()

    @After
    fun stop() {
        server.stop()
        // PopupDao is a singleton that outlives the test's app: its records go with the test.
        PopupDao.deleteAll()
    }

    /**
     * 15 rounds of 100 ms give about 1.5 s for background replies to post to the main looper,
     * which runs only when idled.
     */
    private fun idle() = repeat(15) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    /** The app reported count + 1 clicks on slide 1 when the server's own next count is count + 2. */
    private fun serverClickCount(): Int {
        val body = FormBody.Builder().add("slide_id", "1").build()
        val reply = OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/api/banner/click").post(body).build())
            .execute().body!!.string()
        // Example: after one tap by the app the server holds 1; this post makes it 2, the reply
        // carries "data":2, and 2 − 1 = 1 is returned.
        return Regex("\"data\":(\\d+)").find(reply)!!.groupValues[1].toInt() - 1
    }

    @Test
    fun bannerShowsTheServerItemsAndReportsATapAndThePopupAdShowsOnce() {
        val activity = StartProgram.start()
        idle()
        // The banner's first child is its ViewPager; its adapter must hold the two items the
        // server returns.
        val pager = activity.findViewById<BGABanner>(R.id.banner_main_accordion).getChildAt(0) as ViewPager
        assertEquals(2, pager.adapter!!.count)
        pager.getChildAt(0).performClick()
        idle()
        assertEquals(1, serverClickCount())
        // slide 1 is an image ad: it opens the image viewer.
        assertEquals(MultiImageViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Starting main shows the popup ad once and records one showing in PopupDao under the ad
        // id p1.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        assertEquals(1, PopupDao.queryById("p1")!!.show_times)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        // A second MainActivity is built over the same application and PopupDao, so it sees the
        // count stored by the first showing.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // max_times 1: the record holds the second showing back.
        assertEquals(1, PopupDao.queryById("p1")!!.show_times)
    }

    @Test
    fun detectionFindsTheListedWordsNoneInACleanTextAndRefusesAnEmptyOne() {
        val main = StartProgram.start()
        main.findViewById<View>(R.id.iv_to_forbidden_det).performClick()
        val intent: Intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(BackFragmentActivity::class.java, intent).setup().get()
        val root = activity.currentFragment()!!.requireView()
        val text = root.findViewById<TextView>(R.id.et_origin_text)
        val result = root.findViewById<TextView>(R.id.tv_result)
        root.findViewById<View>(R.id.btn_detect).performClick()
        // With empty text the detect button refuses straight away; the toast is read without
        // idling.
        assertEquals("请输入要检测的文案", ShadowToast.getTextOfLatestToast())

        // With cb_ad ticked, the text holds two listed words, 代考 and 最便宜, which the result names
        // in that order.
        root.findViewById<View>(R.id.cb_ad).performClick()
        text.text = "低价代考，全网最便宜"
        root.findViewById<View>(R.id.btn_detect).performClick()
        idle()
        assertEquals("检测到违禁词：代考、最便宜", result.text.toString())
        root.findViewById<View>(R.id.btn_replace).performClick()
        // Replacing masks each hit with one * per character: the two-character word becomes ** and
        // the three-character word ***, and the rest of the text is untouched.
        assertEquals("低价**，全网***", root.findViewById<TextView>(R.id.et_result_text).text.toString())

        text.text = "今天天气很好"
        root.findViewById<View>(R.id.btn_detect).performClick()
        idle()
        assertEquals("未检测到违禁词", result.text.toString())
        // tv_content_len counts the characters of the input, 6 for this six-character clean text.
        assertTrue(root.findViewById<TextView>(R.id.tv_content_len).text.toString() == "6")
    }
}
