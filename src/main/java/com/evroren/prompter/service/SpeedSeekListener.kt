/*
 * Persists the speed slider value and pushes it, shown as a percentage, to the prompter view's
 * label and settings listener.
 */
package com.evroren.prompter.service

import android.content.SharedPreferences
import android.widget.SeekBar

class SpeedSeekListener internal constructor(
    private val preferences: SharedPreferences,
    private val floatPrompterView2: FloatPrompterView2
) : SeekBar.OnSeekBarChangeListener {
    /**
     * This fires on both user and programmatic changes. Unlike the font-size listener, it applies
     * no range clamp.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        with(preferences.edit()) {
            putInt("KEY_SPEED", progress)
            apply()
        }
        floatPrompterView2.viewBinding.tvSpeed.text = "${progress}%"
        floatPrompterView2.settingsListener?.onSpeedChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
