/*
 * Whenever the EditText gains or loses focus, its integer text is clamped into minValue..maxValue,
 * and empty or unparseable text is replaced with maxValue.
 */
package com.evroren.framework.widget

import android.view.View
import android.widget.EditText

class RangeFocusListener(
    private val et: EditText,
    private val minValue: Int,
    private val maxValue: Int
) :

    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (et.text.isEmpty()) {
            et.setText("" + maxValue)
        }
        try {
            val newValue = Integer.parseInt(et.text.toString())
            // With a range of 1..10, 15 becomes 10 and 0 becomes 1, while 7 stays as typed.
            if (newValue > maxValue) {
                et.setText("" + maxValue)
            } else if (newValue < minValue) {
                et.setText("" + minValue)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            et.setText("" + maxValue)
        }
    }
}
