/*
 * A plain View subclass with no drawing or state of its own.
 */
package com.evroren.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class RoundProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
