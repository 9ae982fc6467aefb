/*
 * Turns each settings event into a change on the bound prompterText view, calling applyLayout
 * after every property that affects layout. Dismissal and the background value go to the host's
 * abstract methods.
 */
package callback

import android.view.View
import com.evroren.prompter.databinding.FloatViewMainLayoutBinding

/** Applies the settings panel's changes to the main window's text; the host supplies dismiss and background. */
abstract class PrompterSettingsListener(private val binding: FloatViewMainLayoutBinding) : SettingsCallback {
    abstract fun onDismiss()
    abstract fun onBgTransChanged(value: Float)

    override fun onSettingsClick() = onDismiss()

    override fun onScrollModeChanged(mode: String) {
        binding.prompterText.scrollMode = mode
        binding.prompterText.applyLayout()
        // The padding view is sized to one text line, read after applyLayout, and shown only for
        // mode "cont"; any other mode hides it.
        val params = binding.viewPadding.layoutParams
        params.height = binding.prompterText.lineHeight
        binding.viewPadding.layoutParams = params
        binding.viewPadding.visibility = if (mode == "cont") View.VISIBLE else View.GONE
    }

    override fun onFontColorSelected(color: Int) {
        binding.prompterText.prompterTextColor = color
        binding.prompterText.applyLayout()
    }

    override fun onCurLineColorSelected(color: Int) {
        binding.prompterText.highLightColor = color
        binding.prompterText.applyLayout()
    }

    override fun onFontSizeChanged(size: Int) {
        binding.prompterText.textSize = size
        binding.prompterText.applyLayout()
    }

    override fun onSpeedChanged(speed: Int) = binding.prompterText.setScrollSpeed(speed)

    /**
     * This Int overload forwards to the abstract Float one unchanged, e.g. 40 becomes 40.0f.
     */
    override fun onBgTransChanged(value: Int) = onBgTransChanged(value.toFloat())
}
