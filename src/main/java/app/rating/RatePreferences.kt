/*
 * Stores the rating prompt's tracking values in a private SharedPreferences file. Each getter
 * returns 0 or true when its key is absent. Each setter commits with apply(), so a get right after
 * a set already sees the new value.
 */
package app.rating

import android.content.Context
import android.content.SharedPreferences

/**
 * Persistent store for the in-app rating prompt tracking fields.
 */
class RatePreferences(context: Context) {

    /**
     * Public so that RateManager.disableBottomSheet can write the agree flag directly, since this
     * class has no setter for it.
     */
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("rate_bottom_sheet_pref", Context.MODE_PRIVATE)

    companion object {
    }

    fun getInstallDays(): Long {
        // A value of 0 means no install time has been stored yet. RateManager.monitor checks for
        // it to record the first launch.
        return sharedPreferences.getLong("pref_rate_install_days", 0)
    }

    fun setInstallDays(installDate: Long) {
        sharedPreferences.edit().putLong("pref_rate_install_days", installDate).apply()
    }

    fun getLaunchTimes(): Int {
        return sharedPreferences.getInt("pref_rate_launch_times", 0)
    }

    fun setLaunchTimes(launchTimes: Int) {
        sharedPreferences.edit().putInt("pref_rate_launch_times", launchTimes).apply()
    }

    /**
     * Because 0 is read as the epoch, RateManager's reminder check passes until a Later time is
     * stored.
     */
    fun getRemindInterval(): Long {
        // The time "Later" was chosen; 0 when it never was.
        return sharedPreferences.getLong("pref_rate_remind_interval", 0)
    }

    fun setRemindInterval(remindDate: Long) {
        sharedPreferences.edit().putLong("pref_rate_remind_interval", remindDate).apply()
    }

    fun isAgreeShowBottomSheet(): Boolean {
        // Defaults to true, so the prompt is allowed until the flag is written false.
        return sharedPreferences.getBoolean("pref_rate_is_agree_show_bottom_sheet", true)
    }
}
