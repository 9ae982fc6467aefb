/*
 * Wraps the PackageManager of the constructor's context for three lookups that return null instead
 * of throwing when nothing matches, and starts the still-image camera.
 */
package appinfo

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.content.pm.PackageManager
import android.provider.MediaStore

/** Looks up installed apps' icons and labels, and opens the camera. */
class AppInfoHelper(context: Context) {
    /**
     * Only the PackageManager is kept, not the Context passed in.
     */
    private val pm: PackageManager = context.packageManager

    /** Label of the app that handles [action], or null when none does. */
    fun getLabelForAction(action: String): String? =
        pm.resolveActivity(Intent(action), 0)?.loadLabel(pm)?.toString()

    /** Icon of the app that handles [action], or null when none does. */
    fun getIconForAction(action: String): Drawable? =
        pm.resolveActivity(Intent(action), 0)?.loadIcon(pm)

    /** Icon of an installed package, or null when it is not installed. */
    fun getIconForPackage(packageName: String): Drawable? = try {
        pm.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun openCamera(context: Context) {
        // NEW_TASK lets a non-activity context start the camera; with no camera app installed,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
