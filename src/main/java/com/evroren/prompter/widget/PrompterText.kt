/*
 * Draws the current script through a StaticLayout shifted up by a pixel offset. The offset moves
 * in three ways: a self-reposting ticker while playing, single-line steps, and jumps to the spot
 * that recognised speech matches in AI mode. applyLayout must run whenever the size, font or
 * script changes. Every movement goes through scrollBy or stepLines, which clamp the offset and
 * pause at the end of the text. Positions are saved per script id and restored by reloadText. Font
 * and speed steps are written to shared preferences.
 */
package com.evroren.prompter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Region
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.evroren.prompter.data.roomdb.LastPosEntity
import com.evroren.prompter.data.roomdb.LastPosRepository
import com.evroren.prompter.data.roomdb.WJPrompterDatabase
import com.evroren.prompter.manager.AppState
import com.evroren.prompter.utils.TextMatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.PrompterTextListener

/**
 * The teleprompter text: draws AppState.content and scrolls it. In scrollMode "cont" it scrolls
 * smoothly at [speed]; in "stay" it moves one line at a time and highlights the current line.
 */
class PrompterText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var scrollMode = "cont"
    /** Font size in sp. */
    var textSize = 30
    /** Scroll speed, 0 to 100. */
    var speed = 50
    var prompterTextColor = Color.WHITE
    var highLightColor = Color.YELLOW
    /** 0 stopped, 1 playing, 2 paused. */
    var playState = 0
        /**
         * Every assignment is reported to the listener, even one that repeats the current value.
         */
        private set(value) {
            field = value
            listener?.onPlayStateChanged(value)
        }
    val lineHeight: Int
        get() = paint.fontSpacing.toInt()

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var textLayout: StaticLayout? = null
    private var listener: PrompterTextListener? = null
    /**
     * Pixels of text scrolled past the top padding. scrollBy keeps it between 0 and the layout
     * height minus one line.
     */
    private var offset = 0f
    private var forward = true
    private var aiMode = false
    private var scriptId: String? = null
    /**
     * Runs only while playState is 1 and reposts itself. In cont mode it moves 0.5 + speed/20 px
     * every 16 ms (speed 50: 3 px, about 188 px a second). In stay mode it moves one line every
     * 4000 − 35·speed ms (speed 0: 4 s, speed 100: 0.5 s).
     */
    private val ticker = object : Runnable {
        override fun run() {
            if (playState != 1) return
            if (scrollMode == "stay") stepLines(if (forward) 1 else -1) else scrollBy((if (forward) 1 else -1) * (0.5f + speed / 20f))
            postDelayed(this, if (scrollMode == "stay") (4000L - speed * 35L) else 16L)
        }
    }

    fun setPrompterTextListener(listener: PrompterTextListener) {
        this.listener = listener
    }

    /** Rebuilds the text layout from the current script and the settings. */
    fun applyLayout() {
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat(), resources.displayMetrics)
        paint.color = prompterTextColor
        val w = width - paddingLeft - paddingRight
        // Until the view has a width the layout is null, and drawing, stepping and following all
        // do nothing. onSizeChanged calls this again once the width is known.
        textLayout = if (w > 0) StaticLayout(AppState.content, paint, w, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false) else null
        // The offset resets only when the script changes, so a font change keeps the reader's
        // place.
        if (scriptId != AppState.currentScriptId) {
            scriptId = AppState.currentScriptId
            offset = 0f
        }
        // Re-clamps the kept offset to the new layout height, which shrinks when the font gets
        // smaller.
        scrollBy(0f)
        invalidate()
    }

    /** Reloads the script and returns to the position saved for it in LastPosDao. */
    fun reloadText() {
        applyLayout()
        val id = AppState.currentScriptId ?: return
        // The id is checked again after the lookup, so a script switched in the meantime does not
        // receive the old script's position.
        GlobalScope.launch(Dispatchers.Main) {
            val last = lastPosDao().getByScriptId(id)
            if (last != null && id == AppState.currentScriptId) {
                offset = last.lastPos.toFloat()
                // Clamps the restored pixel offset in case the text is now shorter than when the
                // position was saved.
                scrollBy(0f)
            }
        }
    }

    /** Remembers the current position of the current script through LastPosRepository. */
    fun saveProgress() {
        val id = AppState.currentScriptId ?: return
        // The position is stored in pixels, so it depends on the font size and width in force when
        // it is restored.
        val entity = LastPosEntity(id, offset.toInt(), System.currentTimeMillis())
        GlobalScope.launch(Dispatchers.IO) { LastPosRepository(lastPosDao()).saveLastPos(entity) }
    }

    private fun lastPosDao() = WJPrompterDatabase.getDatabase(context).lastPosDao()

    fun start() = play()

    fun play() {
        // Returns early, so a repeated play neither resets the tick timing nor reports the state
        // again.
        if (playState == 1) return
        playState = 1
        // Clears any queued tick before posting one, so at most one tick is pending.
        removeCallbacks(ticker)
        post(ticker)
    }

    fun pause() {
        removeCallbacks(ticker)
        // Only a playing text becomes paused. A stopped one stays 0, so resume(false) will not
        // start it.
        if (playState == 1) playState = 2
    }

    /** Plays again after a pause, or in any state when [force] is set. */
    fun resume(force: Boolean) {
        if (force || playState == 2) play()
    }

    fun togglePlay() = if (playState == 1) pause() else play()

    fun stopScroll() {
        removeCallbacks(ticker)
        playState = 0
    }

    fun reset() {
        stopScroll()
        scrollToTop()
    }

    fun scrollToTop() {
        offset = 0f
        invalidate()
    }

    fun setScrollSpeed(speed: Int) {
        // For example, 120 becomes 100 and −5 becomes 0.
        this.speed = speed.coerceIn(0, 100)
    }

    /** Sets the direction of play: forward (down the text) or back. */
    fun setScrollForward(forward: Boolean) {
        this.forward = forward
    }

    /** Moves one line forward or back. */
    fun setPlayDirection(forward: Boolean) = stepLines(if (forward) 1 else -1)

    /** AI mode: the text follows recognised speech (showFlashText/showPushText) instead of scrolling by itself. */
    fun startAi() {
        // Stops the ticker so that scrolling by itself cannot fight the speech-driven jumps.
        stopScroll()
        aiMode = true
    }

    fun stopAi() {
        aiMode = false
    }

    /** "fm": one step smaller font. */
    fun startFastScroll() = changeFont(-2)

    /** "fp": one step larger font. */
    fun stopFastScroll() = changeFont(2)

    /** "sp": faster. */
    fun scrollPlay() = changeSpeed(10)

    /** "sm": slower. */
    fun scrollMove() = changeSpeed(-10)

    /** A final speech result: moves to where it is in the text. */
    fun showFlashText(text: String) = follow(text)

    /** A partial speech result: moves to where it is in the text. */
    fun showPushText(text: String) = follow(text)

    private fun follow(said: String) {
        if (!aiMode) return
        val layout = textLayout ?: return
        val content = AppState.content
        // Searches only from the start of the line at the top, so a phrase heard again never pulls
        // the text back above that line.
        val from = layout.getLineStart(layout.getLineForVertical(offset.toInt()))
        // The third argument is a third of the spoken length, so 12 characters give 4.
        val found = TextMatcher.approximateSubstring(content.substring(from), said, said.length / 3)
        if (found.isEmpty()) return
        // Finds the match again in the full text from the same start to get a character index. The
        // top of that index's line becomes the new offset.
        val at = content.indexOf(found.toString(), from)
        if (at >= 0) {
            offset = layout.getLineTop(layout.getLineForOffset(at)).toFloat()
            scrollBy(0f)
        }
    }

    private fun changeFont(step: Int) {
        // The font steps by 2 within 10–50 sp: 30 becomes 28, and 10 stays 10. The new size is
        // stored before the relayout.
        textSize = (textSize + step).coerceIn(10, 50)
        prefs().edit().putInt("KEY_FONT_SIZE", textSize).apply()
        applyLayout()
    }

    private fun changeSpeed(step: Int) {
        // Clamped through setScrollSpeed, so the stored speed stays within 0–100.
        setScrollSpeed(speed + step)
        prefs().edit().putInt("KEY_SPEED", speed).apply()
    }

    private fun stepLines(lines: Int) {
        val layout = textLayout ?: return
        // Takes the line under the current offset plus the step, clamped to the text, so stepping
        // back from the first line stays on it.
        val line = (layout.getLineForVertical(offset.toInt()) + lines).coerceIn(0, layout.lineCount - 1)
        offset = layout.getLineTop(line).toFloat()
        // Reaching the last line while going forward pauses play.
        if (lines > 0 && line == layout.lineCount - 1) pause()
        invalidate()
    }

    private fun scrollBy(dy: Float) {
        // Before the first layout there is nothing to clamp against; applyLayout clamps later.
        val max = ((textLayout ?: return).height - lineHeight).coerceAtLeast(0).toFloat()
        // The maximum keeps the last line on screen: a 2000 px layout with 40 px lines stops at
        // 1960.
        offset = (offset + dy).coerceIn(0f, max)
        // Only forward movement that hits the end pauses. scrollBy(0f) re-clamps without pausing.
        if (dy > 0 && offset >= max) pause()
        invalidate()
    }

    private fun prefs() = context.getSharedPreferences("wjprompterparam", Context.MODE_PRIVATE)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout = textLayout ?: return
        canvas.save()
        canvas.clipRect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        canvas.translate(paddingLeft.toFloat(), paddingTop - offset)
        // Draws the layout twice. The first pass is clipped to the current line and uses the
        // highlight colour; the second clips that line out and uses the text colour. Both passes
        // share the paint, so its colour decides each pass.
        if (scrollMode == "stay") {
            val line = layout.getLineForVertical(offset.toInt())
            canvas.save()
            canvas.clipRect(0f, layout.getLineTop(line).toFloat(), layout.width.toFloat(), layout.getLineBottom(line).toFloat())
            paint.color = highLightColor
            layout.draw(canvas)
            canvas.restore()
            canvas.clipRect(0f, layout.getLineTop(line).toFloat(), layout.width.toFloat(), layout.getLineBottom(line).toFloat(), Region.Op.DIFFERENCE)
        }
        paint.color = prompterTextColor
        layout.draw(canvas)
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        // No tick stays queued once the view leaves the window.
        removeCallbacks(ticker)
        super.onDetachedFromWindow()
    }
}
