/*
 * Static helpers for unit conversion and screen measurements, all kept in a companion object.
 * Status bar height and real screen height are cached in companion fields shared by every caller
 * for the life of the process. Usable height is built from the cached real height minus the
 * navigation bar height. The navigation bar height is looked up only when the display's app size
 * differs from its real size.
 */
package com.evroren.prompter.service

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

/**
 * 屏幕尺寸与单位转换工具
 */
class ScreenUtils {

    companion object {

        private const val DEFAULT_VALUE = 0
        /**
         * 0 means not yet loaded or not found, so a failed lookup is tried again on the next call.
         */
        private var statusBarHeight: Int = 0
        /**
         * Once set above 0, it is never refreshed, even if the display size later changes.
         */
        private var screenHeight: Int = 0

        /**
         * dp转px
         *
         * @param mContext    上下文
         * @param dipValue    表示dp的值
         * @return 转换后的值，px的大小
         */
        fun dp2px(mContext: Context, dipValue: Float): Int {
            val scale = mContext.resources.displayMetrics.density
            // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5,
            // truncated to 28.
            return (dipValue * scale + 0.5f).toInt()
        }

        /**
         * px转dp
         *
         * @param mContext    上下文
         * @param pxValue     表示px的值
         * @return 转换后的值，dp的大小
         */
        fun px2dp(mContext: Context, pxValue: Float): Int {
            val scale = mContext.resources.displayMetrics.density
            // For example, 100 px at density 2.75 is 36.36 + 0.5, which truncates to 36.
            return (pxValue / scale + 0.5f).toInt()
        }

        /**
         * sp转px
         *
         * @param mContext 上下文
         * @param spValue 表示sp的值
         * @return 转换后的值，px的大小
         */
        fun sp2px(mContext: Context, spValue: Float): Float {
            // Unlike the dp helpers, this returns an unrounded float and follows the user's font
            // scale.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                spValue, mContext.resources.displayMetrics
            )
        }

        /**
         * 加载状态栏高度
         *
         * @return 状态栏高度
         */
        fun loadStatusBarHeight(mContext: Context): Int {
            return if (statusBarHeight > DEFAULT_VALUE) statusBarHeight else try {
                // Reads the resource id by reflection from the platform's internal dimen class.
                // Any failure stores and returns 0.
                val c = Class.forName("com.android.internal.R\$dimen")
                val obj = c.newInstance()
                val field = c.getField("status_bar_height")
                val sbResId = Integer.parseInt(field.get(obj).toString())
                statusBarHeight = mContext.resources.getDimensionPixelSize(sbResId)
                statusBarHeight
            } catch (e: Exception) {
                e.printStackTrace()
                statusBarHeight = DEFAULT_VALUE
                DEFAULT_VALUE
            }

        }

        fun getStatusBarHeightOrDefault(mContext: Context): Int {
            val statusBarHeight = loadStatusBarHeight(mContext)
            // Falls back to 30 dp when the lookup yields 0.
            return if (statusBarHeight == 0) dp2px(mContext, 30f) else statusBarHeight
        }

        /**
         * 得到WindowManager类的实例
         *
         * @param context 为空时返回 null
         * @return wm
         */
        fun getWindowManager(context: Context?): WindowManager? {
            return if (context == null) null else context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }

        fun getScreenWidth(context: Context?): Int {
            if (context != null) {
                val resources = context.resources
                if (resources != null) {
                    val displayMetrics = resources.displayMetrics
                    if (displayMetrics != null) {
                        return displayMetrics.widthPixels
                    }
                }
            }
            return 0
        }

        /**
         * 获取屏幕真实高度，结果会被缓存
         *
         * @param context 为空时返回 0
         * @return 屏幕高度
         */
        fun getRealScreenHeight(context: Context?): Int {
            if (screenHeight > 0) {
                return screenHeight
            }
            if (context == null) {
                return 0
            }
            val dm = DisplayMetrics()
            // Throws if the window service is unavailable; context is already known to be non-null
            // here.
            val display = getWindowManager(context)!!.defaultDisplay
            try {
                // The real metrics include system decorations. If that call throws, the older
                // display height is used instead.
                display.getRealMetrics(dm)
                screenHeight = dm.heightPixels
            } catch (e: Exception) {
                screenHeight = display.height
            }

            return screenHeight
        }

        /**
         * 获取可用高度，isSquaredScreen 为 false 时减去导航栏高度
         */
        fun getUsableScreenHeight(context: Context?, isSquaredScreen: Boolean): Int {
            if (context == null) {
                return 0
            }
            val realScreenHeight = getRealScreenHeight(context)
            // When isSquaredScreen is false, the navigation bar height is subtracted, which is 0
            // when no bar is detected.
            return if (isSquaredScreen) realScreenHeight else realScreenHeight - getNavigationBarHeight(
                context
            )
        }

        /**
         * 是否有导航栏
         *
         * @param context 非空
         * @return t or f
         */
        fun hasNavigationBar(context: Context?): Boolean {
            val wm = getWindowManager(context)
            // A null context makes wm null and this throws.
            val display = wm!!.defaultDisplay
            val size = Point()
            val realSize = Point()
            display.getSize(size)
            display.getRealSize(realSize)
            // The app area being smaller than the real display on either axis is taken as a
            // navigation bar being present.
            return realSize.x != size.x || realSize.y != size.y
        }

        /**
         * 获取导航栏高度，没有导航栏时返回 0
         * @param mContext Context
         * @return 高度
         */
        fun getNavigationBarHeight(mContext: Context): Int {
            if (!hasNavigationBar(mContext)) {
                return 0
            }
            val resources = mContext.resources
            // getIdentifier returns 0 if the resource is missing, and getDimensionPixelSize then
            // throws Resources.NotFoundException.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            //获取NavigationBar的高度
            return resources.getDimensionPixelSize(resourceId)
        }
    }


}
