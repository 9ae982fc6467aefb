/*
 * Each long-named method forwards to its short one, and each short one calls the matching
 * android.util.Log method and returns its int result; log is one more name for debug level.
 */
package util

import android.util.Log

/** The MQTT module's logger: android.util.Log under its short and long names. */
object Logger {
    fun v(tag: String, msg: String) = Log.v(tag, msg)
    fun d(tag: String, msg: String) = Log.d(tag, msg)
    fun i(tag: String, msg: String) = Log.i(tag, msg)
    fun e(tag: String, msg: String) = Log.e(tag, msg)
    fun verbose(tag: String, msg: String) = v(tag, msg)
    fun debug(tag: String, msg: String) = d(tag, msg)
    fun log(tag: String, msg: String) = d(tag, msg)
    fun info(tag: String, msg: String) = i(tag, msg)
    fun error(tag: String, msg: String) = e(tag, msg)
}
