/*
 * Shows a toast and silently skips it when the context or message is null. Only level 3 gets the
 * long duration; every other level, including unknown ones, gets the short one.
 */
package com.evroren.framework.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    /** level 1 is a hint, 2 a success and 3 an error; an error stays on screen longer. */
    @JvmStatic
    fun show(context: Context?, level: Int, msg: String?) {
        if (context == null || msg == null) return
        Toast.makeText(context, msg, if (level == 3) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, level: Int, msg: String?) = show(context, level, msg)
}
