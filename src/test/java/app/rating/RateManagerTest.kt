/*
 * Checks RateManager's decision to show the rating sheet against values written directly into
 * RatePreferences. setUp sets the thresholds to 3 install days, 2 launches and a 2-day remind
 * interval, then stores values that meet them: installed 4 days ago with 2 launches. Each test
 * then breaks or restores one condition.
 */
package app.rating

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RateManagerTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000
    private val preferences = RatePreferences(RuntimeEnvironment.getApplication())
    private val manager = RateManager(RuntimeEnvironment.getApplication())

    @Before
    fun conditionsMet() {
        // sessionShown is shared across instances, so it is reset before every test.
        RateManager.sessionShown = false
        manager.setInstallDays(3).setLaunchTimes(2).setRemindInterval(2)
            .setShowAskBottomSheet(true).setShowLaterButton(true).setDebugForceOpenEnable(false)
        preferences.setInstallDays(System.currentTimeMillis() - 4 * day)
        preferences.setLaunchTimes(2)
    }

    @Test
    fun showsWhenAllConditionsHold() {
        assertTrue(manager.shouldShowRateBottomSheet())
    }

    @Test
    fun firstLaunchRecordsInstallDateAndTooFewDaysHide() {
        preferences.sharedPreferences.edit().clear().apply()
        // After the cleared preferences, the first call records the install time as now. Two calls
        // then reach the launch threshold of 2, leaving zero days as the only unmet condition.
        manager.monitor()
        manager.monitor()
        assertFalse(manager.shouldShowRateBottomSheet())
        preferences.setInstallDays(System.currentTimeMillis() - 3 * day)
        // Exactly 3 days already meets the 3-day threshold.
        assertTrue(manager.shouldShowRateBottomSheet())
    }

    @Test
    fun tooFewLaunchesHide() {
        preferences.setLaunchTimes(1)
        assertFalse(manager.shouldShowRateBottomSheet())
    }

    @Test
    fun laterWaitsForTheRemindInterval() {
        // One day since "later" is under the 2-day interval, and two days meets it.
        preferences.setRemindInterval(System.currentTimeMillis() - day)
        assertFalse(manager.shouldShowRateBottomSheet())
        preferences.setRemindInterval(System.currentTimeMillis() - 2 * day)
        assertTrue(manager.shouldShowRateBottomSheet())
    }

    @Test
    fun disabledOrShownThisSessionHide() {
        RateManager.sessionShown = true
        assertFalse(manager.shouldShowRateBottomSheet())
        RateManager.sessionShown = false
        manager.disableBottomSheet()
        assertFalse(manager.shouldShowRateBottomSheet())
    }
}
