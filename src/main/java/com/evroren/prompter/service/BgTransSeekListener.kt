/*
 * Persists the background-transparency slider value and pushes it to the prompter view's label and
 * settings listener. The two tracking-touch callbacks do nothing.
 */
package com.evroren.prompter.service

import android.content.SharedPreferences
import android.widget.SeekBar

class BgTransSeekListener internal constructor(
    private val preferences: SharedPreferences,
    private val floatPrompterView2: FloatPrompterView2
) :
    SeekBar.OnSeekBarChangeListener {
    /**
     * This runs for both user and programmatic changes, since fromUser is ignored. apply() writes
     * the preference asynchronously.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        with(preferences.edit()) {
            putInt("KEY_BG_TRANS", progress)
            apply()
        }
        floatPrompterView2.viewBinding.tvBgTrans.text = "${progress}%"
        floatPrompterView2.settingsListener?.onBgTransChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
