/*
 * Glide helpers that fetch an image as a file or as a full-size bitmap, or load one into an
 * ImageView. loadInto picks one image source from its arguments and builds a transformation chain
 * from the view's scaleType, plus an optional circle, bordered circle or rounded-corner step. It
 * applies that same chain to the main, thumbnail and error requests through buildRequest, so
 * placeholders and fallbacks get the same shape as the final image. Callers learn of success or
 * failure only through the optional callbacks.
 */
package com.evroren.miniprompter.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * Blocks until Glide delivers the downloaded file, so it belongs on a background thread. Any
 * exception, including a failed load, is printed and yields null.
 */
fun Context.downloadFile(url: String): File? {
    try {
        return Glide.with(this)
            .asFile()
            .load(url)
            .submit()
            .get()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * A CustomTarget with no size loads the bitmap at its original dimensions. The callback gets the
 * bitmap with its width and height, and it is never called if the load fails.
 */
fun Context.loadBitmap(url: String, callback: (Bitmap, Int, Int) -> Unit) {
    Glide.with(this)
        .asBitmap()
        .load(url)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                callback(resource, resource.width, resource.height)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
}

/**
 * 加载图片
 * @param picUrl 图片url
 * @param picUri 图片uri
 * @param picDrawableRes 图片资源id
 * @param circleCrop 是否显示圆形头像
 * @param masterColor 边框颜色，当circleCrop为true时有效
 * @param borderSize 边框宽度，当circleCrop为true时有效
 * @param cornerRadius 圆角半径，当circleCrop为false时有效
 * @param loadFailedCallback 加载失败回调，如果为null则不回调
 * @param readyCallback 加载成功回调，如果为null则不回调
 */
fun ImageView.loadInto(
    picUrl: String? = null,
    picUri: Uri? = null,
    picDrawableRes: Int = -1,
    picFile: File? = null,
    picBitmap: Bitmap? = null,
    placeholder: String? = null,
    circleCrop: Boolean = false,
    borderSize: Int = 0,
    masterColor: Int = Color.WHITE,
    skipMemoryCache: Boolean = false,
    cornerRadius: Int = 0,
    placeholderDrawableResId: Int = -1,
    errorImg: Int = placeholderDrawableResId,
    loadFailedCallback: ((e: GlideException?, isFirstResource: Boolean) -> Unit)? = null,
    readyCallback: ((resource: Drawable?, dataSource: DataSource?, isFirstResource: Boolean) -> Unit)? = null,
) {
    // Glide.with rejects a destroyed Activity, so in that case the load is skipped.
    if ((context as? Activity)?.isDestroyed == true) {
        return
    }
    // CenterCrop is the default for every scaleType except FIT_CENTER and CENTER_INSIDE.
    var method: BitmapTransformation = CenterCrop()
    when (scaleType) {
        ImageView.ScaleType.FIT_CENTER -> {
            method = FitCenter()
        }

        ImageView.ScaleType.CENTER_INSIDE -> {
            method = CenterInside()
        }

        else -> {

        }
    }
    val methodList = if (circleCrop) {
        // Transformations run in list order, so the round or corner shape is applied after the
        // scale step.
        listOf(method, if (borderSize > 0) CircleBorderTransformation(borderSize, masterColor) else CircleCrop())
    } else if (cornerRadius > 0) {
        listOf(method, RoundedCorners(cornerRadius))
    } else {
        listOf(method)
    }

    // The first match wins: a non-empty URL, then picUri, then a drawable resource other than -1,
    // then picFile, and finally picBitmap, which may itself be null. For example, picUrl null with
    // both picUri and picDrawableRes set loads the Uri.
    val picSource = if (!picUrl.isNullOrEmpty()) {
        picUrl
    } else if (picUri != null) {
        picUri
    } else if (picDrawableRes != -1) {
        picDrawableRes
    } else if (picFile != null) {
        picFile
    } else {
        picBitmap
    }

    Glide.with(this)
        .load(picSource)
        // skipMemoryCache = true时，同时跳过内存缓存和磁盘缓存
        .skipMemoryCache(skipMemoryCache)
        .diskCacheStrategy(if (skipMemoryCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
        .transform(*methodList.toTypedArray())
        .transition(DrawableTransitionOptions.withCrossFade())
        .thumbnail(buildRequest(this, placeholderDrawableResId, placeholder, methodList.toTypedArray()))
        .error(buildRequest(this, errorImg, null, methodList.toTypedArray()))
        .listener(
            if (loadFailedCallback != null || readyCallback != null) object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    loadFailedCallback?.invoke(e, isFirstResource)
                    // Returning false leaves the failure unhandled here, so Glide goes on to show
                    // the error request's image.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    readyCallback?.invoke(resource, dataSource, isFirstResource)
                    // Returning false lets Glide still set the drawable into the view and run the
                    // cross-fade.
                    return false
                }
            } else null
        )
        .into(this)
}

/**
 * 请求构造器
 * */
private fun buildRequest(
    ima: ImageView,
    resourceId: Int,
    placeholder: String? = null,
    methodList: Array<BitmapTransformation>,
): RequestBuilder<Drawable> {
    // A placeholder string takes precedence over the resource id. With neither, the request gets a
    // null model.
    val loadObj: Any? = when {
        !placeholder.isNullOrEmpty() -> placeholder
        resourceId != -1 -> resourceId
        else -> null
    }
    return Glide.with(ima)
        .load(loadObj)
        .apply(RequestOptions().transform(*methodList))
}
