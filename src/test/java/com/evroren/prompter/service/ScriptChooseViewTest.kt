/*
 * Checks the floating script chooser against the stub server. A fresh account gets one tag and two
 * scripts through the app's repository. The chooser is then built and attached as a window, and
 * two clicks, first a tag and then a script, make a script current. The chosen script's content
 * and tag land in AppState, the listener hears a single "chooseItem" command, and switching to the
 * previous script goes through the server until there is none left.
 */
package com.evroren.prompter.service

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.evroren.framework.RetrofitException.BusinessException
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.prompter.bean.ScriptItem
import com.evroren.prompter.bean.ScriptTagItem
import com.evroren.prompter.manager.AppState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import stubserver.TestLogIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScriptChooseViewTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Twenty rounds of a 50 ms sleep and a main looper drain, about one second in all, so
     * repository calls can come back.
     */
    private fun idle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Searches depth first and skips any subtree that is not shown, so only the list on the
     * chooser's current page is returned. The view must be attached to a window for isShown to be
     * true.
     */
    private fun recyclerViews(v: View): List<RecyclerView> = when {
        !v.isShown -> emptyList()
        v is RecyclerView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { recyclerViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theChooserSwitchesTheCurrentScriptThroughTheServer() {
        val main = StartProgram.start()
        // Clears any session left by start, so the account logged in next owns the tag and scripts
        // added below.
        UserInfoManager.clearUserSession()
        val repo = AppContext.repository!!
        TestLogIn.logIn(server, "13800000003")
        val tagId = runBlocking {
            repo.editScriptTag(mapOf("tag_name" to "口播", "type" to "add"))
            // single requires the new account to have exactly the one tag just added.
            repo.getTagListAsync(0, 100, null, true).list.single().tag_id!!
        }
        val tag = listOf(ScriptTagItem(tagId, "口播", null))
        runBlocking {
            repo.editScriptAsync(ScriptItem(null, "第一篇的内容", "第一篇", "", 2, "add", 0, null, tag))
            repo.editScriptAsync(ScriptItem(null, "第二篇的内容", "第二篇", "", 1, "add", 0, null, tag))
        }

        // The chooser window as PrompterFloatManager makes it for the main window's "script" command.
        val chosen = mutableListOf<String>()
        // Built directly with a 720 × 640 size rather than through a manager.
        val chooser = ScriptChooseView(main, FloatViewParams().apply { width = 720; height = 640 }, WindowManager.LayoutParams())
        chooser.setFloatViewListener(object : FloatViewListener {
            override fun onCommand(command: String, args: String?) {
                chosen.add(command)
            }
        })
        // Adding it to the window manager attaches it, which the shown check in recyclerViews
        // needs.
        main.getSystemService(WindowManager::class.java).addView(chooser, WindowManager.LayoutParams(720, 640))
        idle()
        // Tags first ("全部" and the user's tag), then that tag's scripts; a click makes one current.
        recyclerViews(chooser).single().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // On the scripts page, position 1 is the second script added, "第二篇".
        recyclerViews(chooser).single().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("第二篇的内容" to tagId, AppState.content to AppState.currentTag)
        assertEquals(listOf("chooseItem"), chosen)

        // Switching goes through the server: the previous of the second is the first; nothing before it.
        assertEquals("第一篇的内容", runBlocking { AppState.repo.switchScript(AppState.currentScriptId!!, "previous", tagId) })
        assertEquals("第一篇的内容", AppState.content)
        val e = runCatching { runBlocking { AppState.repo.switchScript(AppState.currentScriptId!!, "previous", tagId) } }.exceptionOrNull()
        // Past the first script the server answers with a business error carrying code 1102, which
        // the repository raises as BusinessException.
        assertEquals(1102, (e as BusinessException).code)
    }
}
