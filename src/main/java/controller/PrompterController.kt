/*
 * Lets the command handler drive the prompter window without depending on the window manager.
 * FloatWindowHost implements it with default methods built on its own window calls.
 */
package controller

import com.evroren.prompter.bean.FlashPara
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** What the command handler (PrompterUIUtils.acceptCmd) asks of the window host. */
interface PrompterController {
    /** True while the remote-control link is up. */
    fun isConnected(): Boolean

    /** True while the prompter window is on screen. */
    fun isHosting(): Boolean

    /** Shows [text] as a flash message for [du] ms. */
    fun showFlash(text: String?, du: Int, para: FlashPara)

    /** "ff": float window off (minimise to the side menu). */
    fun fastForward()

    /** "ft": toggles between the float window and the side menu. */
    fun flashToggle()

    /** "fn": float window on. */
    fun flashNext()

    /**
     * The host's shared CompositeDisposable.
     */
    fun disposables(): CompositeDisposable
}
