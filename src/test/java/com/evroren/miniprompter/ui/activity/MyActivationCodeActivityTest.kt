/*
 * Drives the activation-code screen end to end under Robolectric against a stub server. The test
 * logs in, seeds two codes on the server, then goes from the my tab through the buy screen's
 * wholesale page to the codes list. openCodes does that navigation and waits until the list shows
 * its code rows. rows keeps only the recycler's code rows, and row reads one row's code, type and
 * state texts. The test checks the listing, a copy to the clipboard, and that the copied state is
 * still shown when the screen is opened again.
 */
package com.evroren.miniprompter.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evroren.miniprompter.MainActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.ui.fragment.MyFragment
import com.evroren.miniprompter.ui.fragment.VIPWholeSaleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestLogIn

@RunWith(RobolectricTestRunner::class)
class MyActivationCodeActivityTest {
    /**
     * Started anew before each test and stopped after it, so every test logs in against its own
     * server instance.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /** The wholesale tab's "my activation codes" screen, opened from the my tab's member entry. */
    private fun openCodes(main: MainActivity): MyActivationCodeActivity {
        main.findViewById<View>(R.id.bt_open_vip).performClick()
        val buy = Robolectric.buildActivity(BuyVIPActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The pager is polled for rather than assumed to exist right after setup; page 1 is the
        // wholesale page, whose button leads to the codes.
        TestLogIn.idleUntil { buy.findViewById<ViewPager2>(R.id.view_pager) != null }
        buy.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        TestLogIn.idleUntil { buy.findViewById<View>(R.id.btn_my_active_code) != null }
        // The wholesale page offers Alipay by the same remote setting as the member page.
        val wholesale = buy.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is VIPWholeSaleFragment }.requireView().findViewById<View>(R.id.rl_alipay)
        // isShown is true only if every ancestor is also visible, so the wait ends only once the
        // wholesale page is really on screen.
        TestLogIn.idleUntil { wholesale.isShown }
        assertEquals(View.VISIBLE, wholesale.visibility)
        buy.findViewById<View>(R.id.btn_my_active_code).performClick()
        val screen = Robolectric.buildActivity(MyActivationCodeActivity::class.java, shadowOf(buy).nextStartedActivity).setup().get()
        // The wait is tied to exactly two rows, the number of codes the test seeds before opening
        // the screen.
        TestLogIn.idleUntil { rows(screen).size == 2 }
        return screen
    }

    private fun rows(screen: MyActivationCodeActivity): List<View> {
        val list = screen.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Only laid-out children are seen, and any child without tv_code is dropped, so the result
        // holds code rows alone.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_code) != null }
    }

    private fun row(view: View) = listOf(R.id.tv_code, R.id.tv_type, R.id.tv_state).map { view.findViewById<TextView>(it).text.toString() }

    @Test
    fun listsTheBoughtCodesAndRemembersACopiedOne() {
        val main = StartProgram.start()
        TestLogIn.logIn(server, "13800138000")
        server.addActivationCode("13800138000", "VIPYEAR2024A1", "年度会员激活码")
        server.addActivationCode("13800138000", "VIPLIFE2024B2", "永久会员激活码")
        StartProgram.tab<MyFragment>(main, 3)
        val screen = openCodes(main)
        // The type column shows a shortened name, e.g. 年度 for a code added as 年度会员激活码; both codes
        // start as 未使用, listed in the order they were added.
        assertEquals(listOf(listOf("VIPYEAR2024A1", "年度", "未使用"), listOf("VIPLIFE2024B2", "永久", "未使用")), rows(screen).map(::row))

        rows(screen)[1].findViewById<View>(R.id.btn_copy).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The second row's copy button puts exactly that row's code on the clipboard and changes
        // its state to 已复制 at once, without reopening the screen.
        assertEquals("VIPLIFE2024B2", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制", row(rows(screen)[1])[2])

        // Opened again, the screen reads the copied codes back from "copied_code".
        assertEquals(listOf("未使用", "已复制"), rows(openCodes(main)).map { row(it)[2] })
    }
}
