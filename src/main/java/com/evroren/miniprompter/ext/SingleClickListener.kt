/*
 * Runs the block with the wrapped view only when more than time ms have passed since its stored
 * last click; Checkable views always run it.
 */
package com.evroren.miniprompter.ext

import android.view.View
import android.widget.Checkable

class SingleClickListener<T : View>(private val view: T, private val time: Long, private val block: (T) -> Unit) :
    View.OnClickListener {

    override fun onClick(v: View) {

        val currentTimeMillis = System.currentTimeMillis()

        if (currentTimeMillis - view.getLastClickTime() > time || view is Checkable) {
            view.setLastClickTime(currentTimeMillis)
            block(view)
        }

    }
}
