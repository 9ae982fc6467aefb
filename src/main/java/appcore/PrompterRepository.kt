/*
 * Declares what the prompter asks of the server side in two styles: suspend functions for
 * coroutine callers and RxJava Singles for reactive ones. funcStats takes the same arguments as
 * postFuncStatsAsync but returns a Single. The context property lets implementations reach a
 * Context without callers passing one.
 */
package appcore

import android.content.Context
import io.reactivex.rxjava3.core.Single

/** What the prompter needs from the app's server side (implemented by WJPrompterRepoImpl). */
interface PrompterRepository {
    val context: Context

    /** Reports a function use; returns the server's data. */
    suspend fun postFuncStatsAsync(funcName: String, data: String?): Any

    /** Switches the current script (userKey "next"/"previous" or a script id) and returns its text. */
    suspend fun switchScript(scriptKey: String, userKey: String, tagId: String?): String?

    fun funcStats(funcName: String, data: String?): Single<Any>

    fun getScriptContentById(id: String, forceRefresh: Boolean): Single<String>

    fun getWeAssistSetting(identifier: String, forceRefresh: Boolean): Single<Any>

    /** Shows the page or text kept under setting [key] in a dialog titled [title]. */
    fun showDialog(context: Context, key: String, title: String, okMsg: String?)

    suspend fun requestInput(key: String, forceRefresh: Boolean): String?
}
