/*
 * Crops a bitmap into a circle with a solid ring of borderColor around it, as a Glide
 * transformation. transform scales the source to cover the inner circle and clips it to that
 * circle, then paints the ring behind it. equals, hashCode and updateDiskCacheKey are all built
 * from the class name, borderWidth and borderColor, so Glide's memory and disk caches treat two
 * instances with the same width and color as the same transformation.
 */
package com.evroren.miniprompter.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

//圆形头像，带边框
class CircleBorderTransformation(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    /**
     * The class name is mixed into both cache keys so these results are not confused with those of
     * other transformations.
     */
    private val cacheId = CircleBorderTransformation::class.java.name
    override fun equals(other: Any?): Boolean {
        return other is CircleBorderTransformation && other.borderColor == borderColor && other.borderWidth == borderWidth
    }

    override fun hashCode(): Int {
        var hashCode = Util.hashCode(borderWidth)
        hashCode = Util.hashCode(borderColor, hashCode)
        hashCode = Util.hashCode(cacheId.hashCode(), hashCode)
        return hashCode
    }

    override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = Math.min(outWidth, outHeight)

        val radius = size / 2f
        val tmpWidth = source.width
        val tmpHeight = source.height

        // The larger ratio makes the image cover the inner diameter (size minus two borders) in
        // both directions. For example, with size 200, borderWidth 10 and a 100x50 source,
        // max(180/100, 180/50) = 3.6, which gives 360x180.
        val scale = Math.max(((size - borderWidth * 2) / tmpWidth.toFloat()), ((size - borderWidth *2) / tmpHeight.toFloat()))
        val width = tmpWidth * scale
        val height = tmpHeight * scale

        // Centers the scaled image. With the numbers above, left = -80 and top = 10, so the
        // overflow is cut off evenly on both sides.
        val left = (size - width) / 2
        val top = (size - height) / 2

        val toReturn = pool[size, size, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(toReturn)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
            color = borderColor
        }
        val dstRect = RectF(left, top, left + width, top + height)
        // An opaque disc of the inner radius, which serves as the mask for the next draw.
        canvas.drawCircle(radius, radius, radius - borderWidth, paint)
        paint.apply {
            // With SRC_IN, the bitmap's pixels are kept only where the disc was drawn, so the
            // photo replaces the disc inside the circle.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        canvas.drawBitmap(source, null, dstRect, paint)

        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = borderColor
            style = Paint.Style.FILL
            // DST_OVER paints beneath the existing pixels, so only the ring between radius -
            // borderWidth and radius takes the border color.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        }

        canvas.drawCircle(radius, radius, radius, borderPaint)
        return toReturn
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheId.toByteArray(Key.CHARSET))
        // Two 4-byte ints, width then color, fill the 8-byte buffer.
        val data = ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array()
        messageDigest.update(data)
    }
}
