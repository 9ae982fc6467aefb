/*
 * Throttles clicks by storing the last accepted click time in the view's tag under a fixed id,
 * which SingleClickListener shares. A click passes only when more than the window (800 ms by
 * default) has passed since then; Checkable views always pass.
 */
package com.evroren.miniprompter.ext

import android.view.View
import android.widget.Checkable

fun <T : View> T.getLastClickTime(): Long {
    val t = getTag(1766613352)
    // With no stored Long it returns 0, so the first click passes.
    return (t as? Long) ?: 0
}

fun <T : View> T.setLastClickTime(lastClickTime: Long) = setTag(1766613352, lastClickTime)

/**
 * 点击事件简化 默认为800毫秒
 */
fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {

    setOnClickListener(SingleClickListener(this, time, block))

}

fun <T : View> T.singleClickWithListener(onClickListener: View.OnClickListener, time: Long = 800) {
    setOnClickListener { v ->
        handleClick(this, time, onClickListener, v)
    }
}

private fun <T : View> handleClick(
    thisView: T,
    time: Long,
    onClickListener: View.OnClickListener,
    v: View
) {
    val currentTimeMillis = System.currentTimeMillis()
    if (currentTimeMillis - thisView.getLastClickTime() > time || thisView is Checkable) {
        thisView.setLastClickTime(currentTimeMillis)
        // Passes the wrapped view, not v.
        onClickListener.onClick(thisView)
    }
}
