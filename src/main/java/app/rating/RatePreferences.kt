package app.rating

import android.content.Context
import android.content.SharedPreferences

/**
 * Persistent store for the in-app rating prompt tracking fields.
 */
class RatePreferences(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("rate_bottom_sheet_pref", Context.MODE_PRIVATE)

    companion object {
    }

    fun getInstallDays(): Long {
        // Returns 0 when nothing has been stored yet.
        return sharedPreferences.getLong("pref_rate_install_days", 0)
    }
}
