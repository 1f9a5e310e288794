package app.paging

import android.content.SharedPreferences

/**
 * Stores a flag under its key.
 */
object PreferenceHelper {
    fun set(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
