/*
 * Swaps width and height when measuring and laying out for quarter turns. It then rotates each
 * child about its top-left corner and shifts it back into view. setAngle only normalises the angle
 * and requests layout, and all rotation is applied in onLayout, so a new angle takes effect on the
 * next layout pass.
 */
package com.evroren.prompter.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout that shows its children turned by [getAngle] degrees (0, 90, 180 or 270). The
 * children are laid out in the turned frame and rotated as views, so touches reach them as drawn.
 */
class RotateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var angle = 0

    fun getAngle(): Int = angle

    fun setAngle(angle: Int) {
        // Any integer maps into 0–359: −90 becomes 270, and 450 becomes 90.
        this.angle = ((angle % 360) + 360) % 360
        requestLayout()
    }

    private val turned get() = angle == 90 || angle == 270

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!turned) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measures the children against the swapped specs, then reports the swapped size. A
        // 1080×1920 view therefore holds a frame 1920 wide and 1080 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = right - left
        val h = bottom - top
        // Children are placed in a frame of h by w when turned.
        if (turned) super.onLayout(changed, 0, 0, h, w) else super.onLayout(changed, 0, 0, w, h)
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            c.pivotX = 0f
            c.pivotY = 0f
            c.rotation = angle.toFloat()
            // Puts the turned child where its place in the turned frame shows on screen.
            when (angle) {
                // At 90° a child at (0,0) rotates clockwise about its corner into negative x, so
                // translationX = w brings it back to the right edge.
                90 -> { c.translationX = (w - c.top - c.left).toFloat(); c.translationY = (c.left - c.top).toFloat() }
                180 -> { c.translationX = (w - 2 * c.left).toFloat(); c.translationY = (h - 2 * c.top).toFloat() }
                270 -> { c.translationX = (c.top - c.left).toFloat(); c.translationY = (h - c.left - c.top).toFloat() }
                else -> { c.translationX = 0f; c.translationY = 0f }
            }
        }
    }
}
