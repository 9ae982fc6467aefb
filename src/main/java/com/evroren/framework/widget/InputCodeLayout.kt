package com.evroren.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class InputCodeLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
