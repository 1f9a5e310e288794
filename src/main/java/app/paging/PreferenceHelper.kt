package app.paging

import android.content.SharedPreferences

/**
 * Stores a value under its key with the editor method that fits its type.
 */
object PreferenceHelper {
    fun set(prefs: SharedPreferences, key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is String? -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw UnsupportedOperationException("Unsupported preference type")
        }
        editor.apply()
    }
}
