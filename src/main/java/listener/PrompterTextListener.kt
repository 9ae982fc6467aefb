/*
 * The button is selected only while playing (state 1). Paused and stopped both show it unselected.
 */
package listener

import com.evroren.prompter.databinding.FloatViewMainLayoutBinding

/** Mirrors the prompter text's play state on the main window's play button. */
class PrompterTextListener(private val binding: FloatViewMainLayoutBinding) {
    fun onPlayStateChanged(playState: Int) {
        binding.ivBtnPlay.isSelected = playState == 1
    }
}
