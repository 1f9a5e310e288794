package app.rating

import android.content.Context
import java.util.Date

class RateManager(context: Context) {

    private val preferences: RatePreferences = RatePreferences(context)

    companion object {
        // Companion fields are shared by every RateManager and reset only when the process
        // restarts.
        var sessionShown: Boolean = false
        var installDaysRequired: Int = 3
        var launchesRequired: Int = 5
        var reminderIntervalDays: Int = 2
        var promptEnabled: Boolean = true
        var autoPromptEnabled: Boolean = true
    }

    /**
     * Only call when needed.
     *
     * It disable the show again bottom sheet feature.
     */
    fun disableBottomSheet() {
        preferences.sharedPreferences.edit().putBoolean("pref_rate_is_agree_show_bottom_sheet", false).apply()
    }

    /**
     * Whether at least [elapsedDays] days have passed since [pastTimeInMills].
     */
    fun hasElapsedDays(pastTimeInMills: Long, elapsedDays: Int): Boolean {
        val elapsedMills = Date().time - pastTimeInMills
        // Converting to Long before multiplying avoids Int overflow; 3 days gives 259,200,000 ms.
        val elapsedDaysMills = elapsedDays.toLong() * 24 * 60 * 60 * 1000 // Days
        return elapsedMills >= elapsedDaysMills
    }
}
