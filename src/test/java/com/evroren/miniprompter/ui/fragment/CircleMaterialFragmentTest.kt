/*
 * Checks the material list reached from the income tab, and the forward and copy actions on its
 * rows. The test registers a package for WeChat with a timeline share activity that accepts image
 * sends, so a picture forward has a target. It then opens the materials screen and waits for the
 * server's text-only and picture materials. It forwards the text one and sees its count rise, then
 * copies its text to the clipboard. Last it forwards the picture one and expects a started intent
 * whose EXTRA_INTENT points at the timeline activity.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evroren.framework.base.BackSingleFragmentActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestLogIn

@RunWith(RobolectricTestRunner::class)
class CircleMaterialFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun listsTheMaterialsAndCountsAForward() {
        val main = StartProgram.start()
        TestLogIn.logIn(server, "13900000003")
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val timeline = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        shadowOf(main.packageManager).addActivityIfNotPresent(timeline)
        shadowOf(main.packageManager).addIntentFilterForActivity(timeline, IntentFilter(Intent.ACTION_SEND, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        StartProgram.tab<IncomeFragment>(main, 2)
            .findViewById<android.view.View>(R.id.view_material).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BackSingleFragmentActivity::class.java.name, intent.component!!.className)
        // visible() attaches the window so the recycler lays out its children; rows are then read
        // from rv's children rather than from the adapter.
        val screen = Robolectric.buildActivity(BackSingleFragmentActivity::class.java, intent).setup().visible().get()
        val rv = screen.findViewById<RecyclerView>(R.id.recyclerView)
        TestLogIn.idleUntil { StartProgram.texts(rv).any { it.startsWith("只有文字的素材") } }
        assertTrue(StartProgram.texts(rv).any { it.startsWith("好用的提词器，下载：") })

        // Rows are picked by text prefix, so the test does not rely on the order of the list.
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_text)?.text?.startsWith("只有文字的素材") == true }
        row.findViewById<Button>(R.id.bt_forward).performClick()
        // The count text is polled rather than read at once; one forward makes it 转发次数1.
        TestLogIn.idleUntil { row.findViewById<TextView>(R.id.tv_forward_count).text == "转发次数1" }
        assertEquals("转发次数1", row.findViewById<TextView>(R.id.tv_forward_count).text)
        // 复制文案 puts the text on the clipboard, for the text-only forward's own advice.
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        row.findViewById<Button>(R.id.bt_copy_words).performClick()
        // The clip is awaited before its first item is read, since it may be set after the click
        // returns.
        TestLogIn.idleUntil { clipboard.primaryClip != null }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("只有文字的素材"))

        // A picture material is downloaded into the share folder and handed to WeChat's timeline.
        val pictureRow = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_text)?.text?.startsWith("好用的提词器") == true }
        pictureRow.findViewById<Button>(R.id.bt_forward).performClick()
        // peekNextStartedActivity checks without consuming the intent, so the same intent is then
        // taken by nextStartedActivity.
        TestLogIn.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(timeline, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.component)
    }
}
