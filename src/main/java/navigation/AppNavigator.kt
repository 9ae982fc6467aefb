/*
 * Separates the prompter from the host app's screens: callers get intents, titles and log hooks
 * through this interface instead of naming activities.
 */
package navigation

import android.content.Context
import android.content.Intent

/** The app's screens and logs as the prompter reaches them (implemented by PermissionHelper). */
interface AppNavigator {
    fun logEvent(context: Context, key: String)
    fun getScriptListIntent(context: Context): Intent
    fun getRemoterTitle(context: Context): String
    fun onUserChanged(context: Context, userId: String?)
    fun openScriptList(context: Context)
}
