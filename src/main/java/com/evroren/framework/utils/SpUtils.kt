/*
 * Reads and writes single entries in a named private preferences file, choosing the typed setter
 * from the runtime type of the value.
 */
package com.evroren.framework.utils

import android.content.Context

/**
 * Shared preferences by file name; values keep their type (String, Int, Long, Float, Boolean).
 */
object SpUtils {

    @JvmStatic
    fun get(context: Context, prefsName: String, key: String, default: Any?): Any? {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Returns the stored object with its own type, not the type of default; for example, an
        // Int stored under key comes back as an Int even when default is a String.
        return if (prefs.contains(key)) prefs.all[key] else default
    }

    @JvmStatic
    fun put(context: Context, prefsName: String, key: String, value: Any?) {
        val editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        when (value) {
            // Null deletes the key. Types without a typed setter, such as Double, are stored as
            // their toString text and read back as a String.
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes to disk asynchronously.
        editor.apply()
    }
}
