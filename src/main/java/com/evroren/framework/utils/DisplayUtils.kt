/*
 * Stateless helpers over a Context: dp to pixel conversion, copying plain text to the clipboard,
 * reading this app's version from the package manager, and checking network and running-service
 * state through system services. Each alias calls the same code as its partner.
 */
package com.evroren.framework.utils

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.pm.PackageInfoCompat

object DisplayUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever clip is on the clipboard, always under the fixed label "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    @JvmStatic
    fun copyText(context: Context, text: String) = copyToClipboard(context, text)

    @JvmStatic
    fun getPackageInfo(context: Context, packageName: String): PackageInfo? = try {
        // Flags 0 ask for the basic info only; an unknown package returns null instead of
        // throwing.
        context.packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @JvmStatic
    fun getVersionCode(context: Context): Long =
        getPackageInfo(context, context.packageName)?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L

    @JvmStatic
    fun getVersionName(context: Context): String =
        getPackageInfo(context, context.packageName)?.versionName ?: ""

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline. The INTERNET capability
        // means the network claims internet access, not that access has been validated.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** component is "package/.ClassName" or "package/full.ClassName". */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, component: String): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service. A service matches in either its short or
        // its full flattened form, for example com.a/.S or com.a/com.a.S.
        return am.getRunningServices(Int.MAX_VALUE).any {
            it.service.flattenToShortString() == component || it.service.flattenToString() == component
        }
    }
}
