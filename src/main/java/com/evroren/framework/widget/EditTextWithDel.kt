/*
 * An AppCompatEditText subclass that adds no behaviour of its own.
 */
package com.evroren.framework.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class EditTextWithDel(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
