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
        var laterButtonEnabled: Boolean = true
        var debugForceOpen: Boolean = false
    }

    fun setInstallDays(installDays: Int): RateManager {
        installDaysRequired = installDays
        return this
    }

    fun setLaunchTimes(launchTimes: Int): RateManager {
        launchesRequired = launchTimes
        return this
    }

    fun setRemindInterval(remindInterval: Int): RateManager {
        reminderIntervalDays = remindInterval
        return this
    }

    fun setShowAskBottomSheet(show: Boolean): RateManager {
        promptEnabled = show
        return this
    }

    fun setShowLaterButton(show: Boolean): RateManager {
        laterButtonEnabled = show
        return this
    }

    fun setDebugForceOpenEnable(forceOpen: Boolean): RateManager {
        debugForceOpen = forceOpen
        return this
    }

    /**
     * Counts this launch, and stores the install date on the first one.
     */
    fun monitor() {
        if (preferences.getInstallDays() == 0L) {
            preferences.setInstallDays(Date().time)
        }
        preferences.setLaunchTimes(preferences.getLaunchTimes() + 1)
    }

    /**
     * Whether the prompt may show now: install days, launches and the remind interval are met,
     * it was not turned off, and it has not shown in this session.
     */
    fun shouldShowRateBottomSheet(): Boolean {
        if (debugForceOpen) return true
        return promptEnabled && !sessionShown && preferences.isAgreeShowBottomSheet()
                && preferences.getLaunchTimes() >= launchesRequired
                && hasElapsedDays(preferences.getInstallDays(), installDaysRequired)
                && hasElapsedDays(preferences.getRemindInterval(), reminderIntervalDays)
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
