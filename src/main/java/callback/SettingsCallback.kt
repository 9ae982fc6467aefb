/*
 * One method per setting; PrompterSettingsListener implements each by updating the prompter text
 * view.
 */
package callback

/** Changes made in the bottom settings panel. */
interface SettingsCallback {
    fun onSettingsClick()
    fun onScrollModeChanged(mode: String)
    fun onFontColorSelected(color: Int)
    fun onCurLineColorSelected(color: Int)
    fun onFontSizeChanged(size: Int)
    fun onSpeedChanged(speed: Int)
    fun onBgTransChanged(value: Int)
}
