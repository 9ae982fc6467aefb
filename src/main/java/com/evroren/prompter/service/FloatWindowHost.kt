/*
 * Lets the float-window manager act as the command handler's controller. The manager supplies
 * window state and window actions, and the default methods here turn each controller call into
 * those actions. Commands can therefore only minimise, restore or toggle through the same window
 * methods the UI uses.
 */
package com.evroren.prompter.service

import com.evroren.prompter.bean.FlashPara
import com.evroren.prompter.manager.ConnectionManager
import controller.PrompterController
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The float-window manager as seen by the windows and the command handler. */
interface FloatWindowHost : PrompterController {
    fun getDisposables(): CompositeDisposable
    fun setDisposables(compositeDisposable: CompositeDisposable)
    fun isMainShowing(): Boolean
    fun setMainShowing(showing: Boolean)
    fun isSideMenuShowing(): Boolean
    fun setSideMenuShowing(showing: Boolean)
    fun onMinimize()
    fun restoreMainWindow()
    fun showToastMessage(text: String, duration: Long, para: FlashPara?)
    fun toggleMainWindow()

    /**
     * True only when the connection status LiveData holds 2. Null or any other value reads as not
     * connected.
     */
    override fun isConnected(): Boolean = ConnectionManager.statusLiveData.value == 2
    override fun isHosting(): Boolean = isMainShowing()
    override fun showFlash(text: String?, du: Int, para: FlashPara) = showToastMessage(text ?: "", du.toLong(), para)
    /**
     * Acts only when the change would do something, so ff with the window already minimised and fn
     * with it already showing are no-ops.
     */
    override fun fastForward() {
        if (isMainShowing()) onMinimize()
    }
    override fun flashToggle() = toggleMainWindow()
    override fun flashNext() {
        if (!isMainShowing()) restoreMainWindow()
    }
    override fun disposables(): CompositeDisposable = getDisposables()
}
