/*
 * Hosts override only the events they handle. onCommand carries a command name plus optional
 * arguments, and every other event is a signal without data.
 */
package com.evroren.prompter.service

/** Events a float window reports to its host; every method defaults to doing nothing. */
interface FloatViewListener {
    fun onClose() {}
    fun onMinimize() {}
    fun onBackToActivity() {}
    fun onCommand(command: String, args: String?) {}
    fun onReset() {}
    fun onDismiss() {}
    fun onRestore() {}
    fun onFocusChanged() {}
    fun onSingleTap() {}
    fun onDoubleTap() {}
    fun onDragEnd() {}
    fun onSingleClick() {}
    fun onDoubleClick() {}
    fun onMoveEnd() {}
}
