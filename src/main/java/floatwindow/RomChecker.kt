/*
 * Detects the makers through Build.MANUFACTURER, compared without regard to case, so "VIVO" and
 * "vivo" both match.
 */
package floatwindow

import android.os.Build

/** Tells the phone makers whose systems gate the overlay permission in their own way. */
object RomChecker {

    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)

    fun isMiui(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
}
