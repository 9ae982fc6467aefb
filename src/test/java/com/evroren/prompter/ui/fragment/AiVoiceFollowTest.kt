/*
 * Tests AI voice-follow from the remoter through to the overlay, with Robolectric's shadow speech
 * recognizer in place of a real engine. Each test opens the overlay and the remoter via
 * RemoterFragmentTest.Link, clicks the AI box, and feeds recognition results by hand. The position
 * of the prompter's text is read from the translation it draws with. Commands passed between the
 * two ("as", "fs", "ps", "ae") are observed on ConnectionManager's live data, which is also what
 * the waits poll.
 */
package com.evroren.prompter.ui.fragment

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.Gson
import com.evroren.miniprompter.R
import com.evroren.miniprompter.ui.dialog.VipDialog
import com.evroren.prompter.bean.CmdItem
import com.evroren.prompter.manager.ConnectionManager
import com.evroren.prompter.ui.fragment.RemoterFragmentTest.Link
import com.evroren.prompter.widget.PrompterText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSpeechRecognizer

/** AI voice-follow: the remoter's AI box starts listening, and recognised speech moves the prompter's text there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiVoiceFollowTest {
    /**
     * Five lines of five characters each, and the tests speak the third and fourth lines, whose
     * offsets are 2 and 3 line heights.
     */
    private val script = "大家好欢迎\n今天我们聊\n天气非常好\n明天会下雨\n谢谢各位"

    @Before
    fun speechServiceOnTheDevice() {
        val app = RuntimeEnvironment.getApplication()
        // A made-up recognition service is registered under the RecognitionService interface, so
        // the device reports speech recognition as available.
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        // Record audio is granted up front, so no permission request stands in the way.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Clears the recognizer the shadow last saw, so the null check in the non-member test sees
        // only what that test made.
        ShadowSpeechRecognizer.reset()
    }

    @After
    fun tearDown() = Link.stop()

    @Test
    fun aMembersSpeechMovesThePrompterToWhereItIsInTheScript() {
        // A fresh user id per run keeps this test's broker topic apart from others, and memberType
        // 1 lets the AI box work.
        val text = Link.openOverlay("u" + System.nanoTime(), script, memberType = 1)
        if (text.width == 0) text.layout(0, 0, 400, 600) // lays the text out at the overlay window's size when no layout pass has yet
        val remoter = Link.openRemoter()
        val aiBox = remoter.findViewById<CheckBox>(R.id.cb_ai)
        aiBox.performClick()
        // The box's click sends "as", and the recognizer is taken only after that command is seen.
        Link.idleUntil { ConnectionManager.cmdItemLiveData.value == CmdItem("as", null) }
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        assertEquals(View.VISIBLE, remoter.findViewById<View>(R.id.tv_ai_hint).visibility)

        say(recognizer, "天气非常好", final = true)
        // A final result for line three moves the text two line heights down, within 2 px.
        assertEquals(2f * text.lineHeight, drawnOffset(text), 2f)
        // Partial results also move the text, and a near match is enough.
        say(recognizer, "明天会下鱼", final = false) // one word misheard
        val third = drawnOffset(text)
        assertEquals(3f * text.lineHeight, third, 2f)
        say(recognizer, "这句话稿子里没有", final = true)
        // A sentence with no match leaves the offset exactly where it was.
        assertEquals(third, drawnOffset(text), 0f)

        aiBox.performClick()
        Link.idleUntil { ConnectionManager.cmdItemLiveData.value == CmdItem("ae", null) }
        assertTrue(shadowOf(recognizer).isDestroyed)
        // With AI off, a result that comes late moves nothing.
        ConnectionManager.sendMessage(Gson().toJson(CmdItem("fs", "谢谢各位")))
        Link.idleUntil { ConnectionManager.cmdItemLiveData.value == CmdItem("fs", "谢谢各位") }
        assertEquals(third, drawnOffset(text), 0f)
    }

    @Test
    fun withoutMembershipTheBoxIsRefusedAndNothingListens() {
        Link.openOverlay("u" + System.nanoTime(), script)
        val remoter = Link.openRemoter()
        val aiBox = remoter.findViewById<CheckBox>(R.id.cb_ai)
        aiBox.performClick()
        // The test switch is turned on directly, and the gate must turn it off again.
        val testSwitch = remoter.findViewById<SwitchCompat>(R.id.sw_test_ai).apply { isChecked = true }
        // The condition is always false, so this just waits ten rounds for any refusal to play
        // out.
        Link.idleUntil(10) { false }

        assertFalse(aiBox.isChecked)
        assertFalse(testSwitch.isChecked)
        assertTrue(remoter.fragmentManager.findFragmentByTag("OpenVIPDialogFragment") is VipDialog)
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertNotEquals(CmdItem("as", null), ConnectionManager.cmdItemLiveData.value)
    }

    /** Hands [words] to the listening recognizer and waits until the prompter has them. */
    private fun say(recognizer: SpeechRecognizer, words: String, final: Boolean) {
        // Holds one candidate under RESULTS_RECOGNITION, the standard key for recognition results.
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words)) }
        if (final) shadowOf(recognizer).triggerOnResults(results) else shadowOf(recognizer).triggerOnPartialResults(results)
        Link.idleUntil { ConnectionManager.cmdItemLiveData.value == CmdItem(if (final) "fs" else "ps", words) }
    }

    /** How far down the script the prompter shows its text: the shift it draws with. */
    private fun drawnOffset(text: PrompterText): Float {
        var shift = 0f
        // The bitmap is at least 1 × 1, since Bitmap.createBitmap rejects a zero width or height.
        val canvas = object : Canvas(Bitmap.createBitmap(text.width.coerceAtLeast(1), text.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)) {
            override fun translate(dx: Float, dy: Float) {
                // The text shifts its drawing up by the offset past its top padding, so paddingTop
                // − dy gives the offset, for example paddingTop 10 and dy −90 give 100. If
                // translate is called more than once, the last call wins.
                shift = text.paddingTop - dy
                super.translate(dx, dy)
            }
        }
        text.draw(canvas)
        return shift
    }
}
