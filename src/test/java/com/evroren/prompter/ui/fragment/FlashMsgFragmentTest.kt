/*
 * Tests the flash message screen that the remoter opens. A blank message is refused. A real
 * message is sent as an "fl" command, shown in the prompter's toast window in the chosen color,
 * and saved as a new history row. The overlay and remoter come from RemoterFragmentTest.Link, and
 * the toast window is found among the views of the app's window manager.
 */
package com.evroren.prompter.ui.fragment

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evroren.miniprompter.R
import com.evroren.prompter.bean.CmdItem
import com.evroren.prompter.bean.FlashPara
import com.evroren.prompter.manager.ConnectionManager
import com.evroren.prompter.service.FloatToastView
import com.evroren.prompter.ui.fragment.RemoterFragmentTest.Link
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Flash messages: from the remoter's flash entry to the prompter's toast window, kept in the Room history. */
@RunWith(RobolectricTestRunner::class)
class FlashMsgFragmentTest {
    /**
     * Shuts down the overlay, the remoter and the link, so the next test starts from nothing.
     */
    @After
    fun tearDown() = Link.stop()

    @Test
    fun aFlashMessageIsShownOnThePrompterForItsDurationAndKeptInTheHistoryAndAnEmptyOneIsRefused() {
        Link.openOverlay("u" + System.nanoTime(), "第一行")
        val remoter = Link.openRemoter()
        remoter.findViewById<View>(R.id.btn_flash).performClick()
        val screen = Link.openStarted(remoter)
        assertTrue(screen.currentFragment() is FlashMsgFragment)
        val history = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // A fixed wait of ten rounds lets the history load before its size is taken as the
        // baseline.
        Link.idleUntil(10) { false }
        val before = history.adapter!!.itemCount

        // A message of only spaces counts as empty: no row is added and no toast appears.
        screen.findViewById<EditText>(R.id.et_text).setText("   ")
        screen.findViewById<View>(R.id.btn_send).performClick()
        Link.idleUntil(10) { false }
        assertEquals(before, history.adapter!!.itemCount)
        assertEquals(null, toast())

        // The nanoTime suffix makes the message unique, so its row can be told apart from older
        // history.
        val text = "看镜头 " + System.nanoTime()
        screen.findViewById<EditText>(R.id.et_text).setText(text)
        // Color position 2 and duration position 0 must come out as Color.RED and 3000 ms in the
        // sent FlashPara.
        screen.findViewById<GridView>(R.id.gv_font_color).performItemClick(null, 2, 0)
        screen.findViewById<GridView>(R.id.gv_show_duration).performItemClick(null, 0, 0)
        screen.findViewById<View>(R.id.btn_send).performClick()
        Link.idleUntil { toast() != null && history.adapter!!.itemCount == before + 1 }

        assertEquals(CmdItem("fl", Gson().toJson(FlashPara(text, 3000, Color.RED, 30))), ConnectionManager.cmdItemLiveData.value)
        val shown = toast()!!.findViewById<TextView>(R.id.toast_tv_content)
        assertEquals(text, shown.text.toString())
        assertEquals(Color.RED, shown.currentTextColor)
        assertEquals(before + 1, history.adapter!!.itemCount)
        // The new row is appended at index before, which is the old item count.
        val row = history.findViewHolderForAdapterPosition(before)!!.itemView as android.view.ViewGroup
        assertEquals(text, (row.getChildAt(0) as TextView).text.toString())
        assertEquals("", screen.findViewById<EditText>(R.id.et_text).text.toString())
        // The toast window goes after the message's 3 s.
        Link.idleUntil { toast() == null }
        assertEquals(null, toast())
    }

    /**
     * Returns the first FloatToastView among the window manager's views, or null when none is
     * open.
     */
    private fun toast(): FloatToastView? =
        (Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl)
            .views.filterIsInstance<FloatToastView>().firstOrNull()
}
