/*
 * Reads and writes int, boolean and string values in one private shared-preferences file. Missing
 * keys read as 0, false or the caller's default. Writes use apply, so they are committed in the
 * background without blocking the caller.
 */
package com.zalvotor.smart.print.utils.language_select

import android.content.Context
import android.content.SharedPreferences

class PrefHelper(context: Context) {
    /**
     * Opening from the application context keeps the helper from holding on to an activity.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getStringDefault(key: String, default: String): String? = prefs.getString(key, default)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "smart_printer_prefs"

        // How many times MainActivity has been created; 0 means the first launch.
        const val appOpenedCountKey = "appOpenedCount"
    }
}
