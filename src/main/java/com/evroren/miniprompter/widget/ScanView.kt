package com.evroren.miniprompter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The frame drawn over the camera preview while scanning a QR code. */
class ScanView(context: Context, attrs: AttributeSet?) : View(context, attrs)
