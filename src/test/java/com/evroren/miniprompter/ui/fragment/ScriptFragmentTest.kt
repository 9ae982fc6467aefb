package com.evroren.miniprompter.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evroren.framework.RetrofitException.BusinessException
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.prompter.bean.ScriptItem
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import stubserver.TestLogIn
import com.evroren.miniprompter.utils.PermissionHelper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScriptFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun idle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    private fun <T : Any> await(o: Observable<T>): T {
        var result: T? = null
        o.subscribe({ result = it }, { throw it })
        repeat(40) { if (result == null) idle() }
        return result!!
    }

    private fun rows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_title)?.text?.toString() }
    }

    /** The edit that ScriptFragment launched, run in its own BackFragmentActivity and its result sent back. */
    private fun edit(list: Activity, title: String, text: String?) {
        val started = shadowOf(list).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(BackFragmentActivity::class.java, started.intent).setup().get()
        idle()
        editor.findViewById<EditText>(R.id.et_title).setText(title)
        text?.let { editor.findViewById<EditText>(R.id.et_text).setText(it) }
        shadowOf(editor).clickMenuItem(R.id.menu_save)
        idle()
        assertTrue(editor.isFinishing)
        shadowOf(list).receiveResult(started.intent, shadowOf(editor).resultCode, null)
        idle()
    }

    @Test
    fun showsTheServersScriptsAndSavesAnEditThroughTheEditor() {
        val main = StartProgram.start()
        TestLogIn.logIn(server, "13800000001")

        // The list as its adapter shows it by default ("home"): the header row starts a new script.
        val list = Robolectric.buildActivity(BackFragmentActivity::class.java, Intent(main, BackFragmentActivity::class.java)
            .putExtra("fragmentClassName", ScriptFragment::class.java.name)).setup().get()
        idle()
        list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        edit(list, "开场白", "大家好，欢迎来到直播间。")
        assertEquals(listOf("开场白"), rows(list))

        // Edit opens the editor on the server's copy; the changed title is saved back and listed.
        list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_edit).performClick()
        idle()
        edit(list, "新的开场白", null)
        assertEquals(listOf("新的开场白"), rows(list))
        val saved = runBlocking { AppContext.repository!!.getScriptListAsync(0, 20, true) }.list.single()
        assertEquals("新的开场白" to "大家好，欢迎来到直播间。", saved.title to saved.word)

        // The script list route (PermissionHelper.openScriptList) shows the same list for picking (push only).
        PermissionHelper.openScriptList(main)
        val picker = Robolectric.buildActivity(BackFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertEquals(listOf("新的开场白"), rows(picker))
        val row = picker.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.GONE, row.findViewById<View>(R.id.btn_edit).visibility)
        row.findViewById<View>(R.id.bt_push).performClick()
        idle()
        assertEquals(saved.word_id, shadowOf(picker).resultIntent.getStringExtra("wordId"))
    }

    @Test
    fun theServerRefusesOthersScriptsMissingFieldsAndUnknownScripts() {
        StartProgram.start()
        UserInfoManager.clearUserSession()
        val repo = AppContext.repository!!
        fun errno(block: suspend () -> Any) = try {
            runBlocking { block() }; 0
        } catch (e: BusinessException) {
            e.code
        }
        // Not logged in: no list, no edit.
        assertEquals(401, errno { repo.getScriptListAsync(0, 20, true) })
        TestLogIn.logIn(server, "13800000002")
        val official = ScriptItem("live-1", "改写", "改写", "", null, "mod", 0, "official-live", null)
        assertEquals(403, errno { repo.editScriptAsync(official) })
        assertEquals(400, errno { repo.editScriptAsync(ScriptItem(null, "内容", "", "", null, "add", 0, null, null)) })
        assertEquals(404, errno { repo.getScriptDetailAsync("no-such-script", true) })
        assertEquals(404, errno { repo.getScriptListAsync(0, 20, true, "someone-else") })
    }
}
