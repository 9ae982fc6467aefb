/*
 * Checks the overlay permission and sends the user to this package's page in the system settings
 * to grant it.
 */
package floatwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The overlay ("draw over other apps") permission that the float windows need. */
object FloatWindowChecker {

    fun hasPermission(activity: Activity): Boolean = Settings.canDrawOverlays(activity)

    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        // Lets a non-Activity context start the settings screen, which requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
