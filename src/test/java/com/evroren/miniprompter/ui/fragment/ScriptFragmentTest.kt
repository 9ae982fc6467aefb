/*
 * Drives the script list screens under Robolectric against a stub server. Each test starts the
 * program, logs a fresh mobile number in and works the home page's built-in list through real
 * clicks, launched activities and dialogs. Robolectric records the activities the list starts but
 * does not run them, so the helpers build a BackFragmentActivity from the last started intent and,
 * for edits, hand its result code back to the list. Queued main-thread work runs only when the
 * test idles the looper, so every step that posts work is followed by idle(). Results are checked
 * on the screen's rows and through the repository the app itself uses.
 */
package com.evroren.miniprompter.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.miniprompter.MainActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.utils.PermissionHelper
import com.evroren.prompter.manager.AppState
import com.evroren.prompter.service.PrompterViewService
import com.evroren.prompter.ui.fragment.RemoterFragment
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer
import stubserver.TestLogIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScriptFragmentTest {
    /**
     * A new server is started before each test and stopped after it, so each test logs in against
     * its own stub server.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Runs twenty rounds of a 50 ms sleep and a looper drain, about one second in all. The sleep
     * gives network threads time to post their replies, and the drain runs those replies and
     * anything they post in turn.
     */
    private fun idle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Returns the first item the observable emits. It idles for up to 40 rounds of about a second
     * each and stops idling once a result is set. The error callback rethrows, and if nothing
     * arrives the !! on the result fails the test.
     */
    private fun <T : Any> await(o: Observable<T>): T {
        var result: T? = null
        o.subscribe({ result = it }, { throw it })
        repeat(40) { if (result == null) idle() }
        return result!!
    }

    /**
     * Reads the titles of the rows that are currently laid out, in child order. Children that have
     * no tv_title are dropped by mapNotNull, so only rows that carry a title are counted.
     */
    private fun rows(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() }

    /**
     * Finds the laid-out row whose title equals title. If no row matches, first throws, so the
     * test fails at the lookup and not at a later step.
     */
    private fun row(list: RecyclerView, title: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title)?.text == title }

    /** The home page's built-in list (fl_builtin), which loads the user's own scripts once the user logs in. */
    private fun homeList(mobile: String): Pair<MainActivity, RecyclerView> {
        // tab picks the HomeFragment at index 0 of the started main activity, and the list is the
        // RecyclerView inside its fl_builtin container.
        val main = StartProgram.start()
        val list = StartProgram.tab<HomeFragment>(main, 0).findViewById<View>(R.id.fl_builtin).findViewById<RecyclerView>(R.id.recyclerView)
        // The user logs in after the list already exists, and idle then lets the user's scripts
        // load into it.
        TestLogIn.logIn(server, mobile)
        idle()
        return main to list
    }

    /** The edit that ScriptFragment launched, run in its own BackFragmentActivity and its result sent back; [tag] is made and ticked. */
    private fun edit(list: Activity, title: String, text: String?, tag: String? = null) {
        // The list opened the editor for a result. The shadow keeps that intent without running
        // it, so the editor is built from the intent here.
        val started = shadowOf(list).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(BackFragmentActivity::class.java, started.intent).setup().get()
        idle()
        editor.findViewById<EditText>(R.id.et_title).setText(title)
        text?.let { editor.findViewById<EditText>(R.id.et_text).setText(it) }
        tag?.let {
            // To add a tag, tv_edit_tag opens the tag picker and its neutral button opens the
            // newTagDialog, where the name is typed and confirmed. The picker's cb_select is then
            // ticked and its positive button applies the choice.
            editor.findViewById<View>(R.id.tv_edit_tag).performClick()
            val tags = ShadowDialog.getLatestDialog() as AlertDialog
            tags.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
            idle()
            // The new-tag dialog is a DialogFragment held by the editor's current fragment. It is
            // found by its tag so that its Dialog can be reached.
            val input = (editor.currentFragment()!!.childFragmentManager.findFragmentByTag("newTagDialog") as DialogFragment).dialog!!
            input.findViewById<EditText>(R.id.et_text).setText(it)
            input.findViewById<View>(R.id.btn_positive).performClick()
            idle()
            // findViewById returns the first cb_select in the picker. That box is the new tag only
            // while the user has no other tags, as is the case in these tests.
            tags.findViewById<View>(R.id.cb_select)!!.performClick()
            tags.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        shadowOf(editor).clickMenuItem(R.id.menu_save)
        idle()
        // Checking isFinishing confirms that the save path finished the editor before its result
        // code is read.
        assertTrue(editor.isFinishing)
        // The editor's result code is passed to the list as its activity result, with no data
        // intent. The row checks that follow depend on how the list handles this result.
        shadowOf(list).receiveResult(started.intent, shadowOf(editor).resultCode, null)
        idle()
    }

    @Test
    fun theHomePagesListCreatesEditsTagsAndDeletesTheUsersScripts() {
        val (main, list) = homeList("13800000001")

        // The header row starts a new script; two are written and listed.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        edit(main, "开场白", "大家好，欢迎来到直播间。")
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        edit(main, "下播语", "谢谢大家，明天见。")
        // The rows are compared as sets because the order the list shows them in is not checked
        // here.
        assertEquals(setOf("开场白", "下播语"), rows(list).toSet())

        // Edit opens the editor on the server's copy; the changed title and a new tag are saved back and listed.
        row(list, "开场白").findViewById<View>(R.id.btn_edit).performClick()
        idle()
        // The body is passed as null, so the body typed at creation stays in place. The check on
        // the saved copy below confirms this.
        edit(main, "新的开场白", null, tag = "开场")
        assertEquals(setOf("新的开场白", "下播语"), rows(list).toSet())
        // The row's tv_type shows the tag that was added in the editor.
        assertEquals("开场", row(list, "新的开场白").findViewById<TextView>(R.id.tv_type).text.toString())

        // The more menu's 删除, confirmed, deletes the other one.
        row(list, "下播语").findViewById<View>(R.id.iv_more_operation).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup is driven through its click listener, using the delete item found by its id.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_delete))
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("新的开场白"), rows(list))
        // Reads page 0 of up to 20 scripts through the app's repository. single fails if the
        // delete left more or fewer than one script.
        val saved = runBlocking { AppContext.repository!!.getScriptListAsync(0, 20, true) }.list.single()
        // The body comes from the first edit, which shows that saving the second time without
        // touching the body kept it.
        assertEquals(Triple("新的开场白", "大家好，欢迎来到直播间。", listOf("开场")), Triple(saved.title, saved.word, saved.word_tag!!.map { it.tag_name }))

        // The script list route (PermissionHelper.openScriptList) shows the same list for picking (push only).
        PermissionHelper.openScriptList(main)
        // openScriptList starts the picker with a plain start rather than for a result, so the
        // picker is taken from nextStartedActivity.
        val picker = Robolectric.buildActivity(BackFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val pickList = picker.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("新的开场白"), rows(pickList))
        val picked = pickList.findViewHolderForAdapterPosition(0)!!.itemView
        // In picking mode the rows hide btn_edit.
        assertEquals(View.GONE, picked.findViewById<View>(R.id.btn_edit).visibility)
        picked.findViewById<View>(R.id.bt_push).performClick()
        idle()
        // Pushing puts the chosen script's word_id into the picker's result intent under wordId.
        assertEquals(saved.word_id, shadowOf(picker).resultIntent.getStringExtra("wordId"))

        // An editor turned while its new-tag dialog is open comes back without the dialog.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The controller is kept and not just its activity, so that the editor can be recreated
        // below.
        val editor = Robolectric.buildActivity(BackFragmentActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup()
        idle()
        editor.get().findViewById<View>(R.id.tv_edit_tag).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        assertNotNull(editor.get().currentFragment()!!.childFragmentManager.findFragmentByTag("newTagDialog"))
        editor.recreate()
        idle()
        assertNull(editor.get().currentFragment()!!.childFragmentManager.findFragmentByTag("newTagDialog"))
    }

    @Test
    fun aRowsFloatOpensTheOverlayAndItsBoardTheScriptListAndTheRemoterOnThatScript() {
        // Each test logs in with its own number, so the user's script list starts from what that
        // user alone writes.
        val (main, list) = homeList("13800000003")
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        edit(main, "开场白", "大家好，欢迎来到直播间。")
        // The saved script is read back so its word_id and word can be matched against AppState
        // below.
        val script = runBlocking { AppContext.repository!!.getScriptListAsync(0, 20, true) }.list.single()
        // A member with the overlay permission.
        UserInfoManager.saveUserInfo(UserInfoManager.userInfo!!.apply { member_type = 1 })
        ShadowSettings.setCanDrawOverlays(true)

        row(list, "开场白").findViewById<View>(R.id.bt_float).performClick()
        idle()
        // The started service is read from the application's shadow and must be
        // PrompterViewService.
        assertEquals(PrompterViewService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        // Besides starting the overlay, the float button loads the row's script id and body into
        // AppState.
        assertEquals(script.word_id to script.word, AppState.currentScriptId to AppState.content)

        row(list, "开场白").findViewById<View>(R.id.bt_board).performClick()
        idle()
        // Turned once, the board keeps its ways.
        val board = Robolectric.buildActivity(BackFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().recreate().get()
        // The board's tv_remoter title is compared with PermissionHelper.getRemoterTitle for the
        // main activity.
        assertEquals(PermissionHelper.getRemoterTitle(main), board.findViewById<TextView>(R.id.tv_remoter).text.toString())
        board.findViewById<View>(R.id.iv_my_script).performClick()
        val scripts = shadowOf(board).nextStartedActivity
        // The my-script icon opens ScriptFragment with src set to remoter.
        assertEquals(ScriptFragment::class.java.name to "remoter", scripts.getStringExtra("fragmentClassName") to scripts.getStringExtra("src"))
        board.findViewById<View>(R.id.view_open_remoter).performClick()
        // The remoter opens at once because the user is logged in. AppState still holds the script
        // that was floated above.
        assertEquals(RemoterFragment::class.java.name, shadowOf(board).nextStartedActivity.getStringExtra("fragmentClassName"))
        assertEquals(script.word_id, AppState.currentScriptId)
    }

    @Test
    fun anOfficialListShowsItsOwnScriptsAndLeavingItWhileItLoadsEndsQuietly() {
        val (main, _) = homeList("13800000004")
        // Only the main activity is needed here, and the built-in list is not used.
        main.findViewById<View>(R.id.iv_to_official_scripts).performClick()
        // visible() attaches the window so that the RecyclerView lays out its children, and the
        // wait on childCount depends on that.
        val lists = Robolectric.buildActivity(BackFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        val officials = lists.findViewById<RecyclerView>(R.id.recyclerview)
        TestLogIn.idleUntil { officials.childCount > 0 }
        officials.getChildAt(0).performClick()
        // Tapping the first official list starts its script list, and the intent is kept so the
        // page can be run twice.
        val intent = shadowOf(lists).nextStartedActivity
        // Left before its first page arrives: the cancelled load ends without touching the gone page (no crash).
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        var crash: Throwable? = null
        thread.setUncaughtExceptionHandler { _, e -> crash = e }
        // The page goes from create to destroy in one chain, so it is gone before idle delivers
        // the reply to its load.
        Robolectric.buildActivity(BackFragmentActivity::class.java, intent).create().start().resume().pause().stop().destroy()
        idle()
        thread.uncaughtExceptionHandler = handler
        assertNull(crash)
        // A second copy built from the same intent is left running to show the list itself loads.
        val scripts = Robolectric.buildActivity(BackFragmentActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        TestLogIn.idleUntil { rows(scripts).isNotEmpty() }
        // These titles come from the stub server's official list, not from the user's own scripts.
        assertEquals(setOf("开场欢迎", "下播感谢"), rows(scripts).toSet())
    }
}
