/*
 * Text checks for display: whether a string is a web URL by the platform pattern, and masking of
 * 11-character mobile numbers.
 */
package com.evroren.framework.utils

import android.util.Patterns

object StringUtils {

    @JvmStatic
    fun isUrl(text: String?): Boolean = text != null && Patterns.WEB_URL.matcher(text).matches()

    /** Hides the middle four digits of an 11-digit mobile number: 138****5678. */
    @JvmStatic
    fun formatMobile(mobile: String): String =
        if (mobile.length == 11) mobile.replaceRange(3, 7, "****") else mobile
}
