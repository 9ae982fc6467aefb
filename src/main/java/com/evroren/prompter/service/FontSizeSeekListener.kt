/*
 * Persists the font-size slider value, clamped to at least 10, and pushes it to the prompter
 * view's label and settings listener.
 */
package com.evroren.prompter.service

import android.content.SharedPreferences
import android.widget.SeekBar

class FontSizeSeekListener internal constructor(
    private val preferences: SharedPreferences,
    private val floatPrompterView2: FloatPrompterView2
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        var progressFixed = progress
        // Setting seekBar.progress re-enters this callback with 10, so a drag to 4 stores and
        // reports 10 twice.
        if (progress < 10) {
            progressFixed = 10
            seekBar.progress = 10
        }
        with(preferences.edit()) {
            putInt("KEY_FONT_SIZE", progressFixed)
            apply()
        }
        floatPrompterView2.viewBinding.tvFontSize.text = progressFixed.toString()
        floatPrompterView2.settingsListener?.onFontSizeChanged(progressFixed)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
