/*
 * Opens the overlay settings, tolerating a null activity, in which case nothing opens.
 */
package floatwindow

import android.app.Activity

object FloatWindowHelper {

    /** Opens the system page where the user allows the float window. */
    fun openFloatWindow(activity: Activity?) {
        activity?.let { FloatWindowChecker.openSettings(it) }
    }
}
