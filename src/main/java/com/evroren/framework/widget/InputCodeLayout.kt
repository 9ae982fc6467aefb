/*
 * A row layout holding one number-only EditText that fills the free width; code reads the trimmed
 * text and writes new text straight into the field.
 */
package com.evroren.framework.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/** A field for a short code; [code] is what the user typed. */
class InputCodeLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val edit = EditText(context).also {
        it.inputType = InputType.TYPE_CLASS_NUMBER
        it.hint = "图形验证码"
        // Width 0 with weight 1 lets the field take all the free width of the row.
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    var code: String
        get() = edit.text.toString().trim()
        set(value) = edit.setText(value)
}
