/*
 * equals, hashCode and copy use only name and packageName; icon and label are mutable and start
 * null.
 */
package appinfo

import android.graphics.drawable.Drawable

/** An app offered in the capture-apps window: shown name, package, and the icon and label found on the device. */
data class AppInfo(val name: String, val packageName: String? = null) {
    var icon: Drawable? = null
    var label: String? = null
}
