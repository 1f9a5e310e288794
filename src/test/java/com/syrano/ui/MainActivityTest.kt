/*
 * Robolectric tests of MainActivity's shell. They cover the drawer header built from the stored
 * profile, the drawer menu items, back with the drawer open, up from the profile and image
 * screens, and the rate prompt. Each test starts the activity through start, which idles the main
 * looper and clears started intents, so nextStartedActivity only sees what the test triggers.
 * RateManager.sessionShown is shared state, reset before each test and wherever a test wants the
 * prompt to show again.
 */
package com.syrano.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.rating.RateManager
import app.rating.RatePreferences
import com.google.android.material.navigation.NavigationView
import com.mikhaellopez.ratebottomsheet.RateBottomSheet
import com.syrano.calicutuniversity.R
import com.syrano.data.AppDatabase
import com.syrano.data.model.NearbyLocation
import com.syrano.data.model.Profile
import com.syrano.ui.about.AboutActivity
import com.syrano.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Started
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val started = Started()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000

    @Before
    fun resetSession() {
        // The prompt is marked as shown for the whole session, so it is reset to let each test
        // show it.
        RateManager.sessionShown = false
    }

    /**
     * Runs the main looper until no tasks are left, which settles navigation and clicks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): MainActivity {
        val activity = started.of(Robolectric.buildActivity(MainActivity::class.java).setup())
        idle()
        // Drops the intents fired while starting, such as those from the rate prompt, so they
        // don't answer later reads.
        shadowOf(activity).clearNextStartedActivities()
        return activity
    }

    private fun nav(activity: MainActivity): NavController = activity.findNavController(R.id.nav_host_fragment)

    @Test
    fun headerShowsStoredProfileOpensProfileScreenAndUpLeavesIt() {
        // The profile is stored before the activity starts, and the header loads it from the
        // database.
        val profile = Profile(
            "p1", "Notice Board", "notices", "", "", "Public", "/media/profile.png",
            "Notices from the university", "", 1, true, "", NearbyLocation(), true, false, true, false, false
        )
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).queueDao().replaceProfile(profile) }
        val activity = start()
        val header = activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        waitFor { header.findViewById<TextView>(R.id.textViewName).text == "Notice Board" }
        // The username line is the stored handle followed by the domain shown here.
        assertEquals("notices@pinnote.example", header.findViewById<TextView>(R.id.textViewUsername).text)

        header.findViewById<ImageView>(R.id.imageViewProfile).performClick()
        idle()
        assertEquals(R.id.navigation_profile, nav(activity).currentDestination!!.id)
        waitFor { activity.findViewById<TextView>(R.id.textViewProfileName)?.text == "Notice Board" }
        assertEquals("Notices from the university", activity.findViewById<TextView>(R.id.textViewProfileAbout).text)

        // onSupportNavigateUp returns true only if it navigated up.
        assertTrue(activity.onSupportNavigateUp())
        idle()
        assertEquals(R.id.navigation_home, nav(activity).currentDestination!!.id)
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val activity = start()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // Performs the menu item, idles, and returns the next started intent. The result is null
        // for items that only navigate, such as home.
        fun select(id: Int): Intent? {
            menu.performIdentifierAction(id, 0)
            idle()
            return shadowOf(activity).nextStartedActivity
        }

        // Share starts a chooser that wraps a plain-text intent ending with the domain string.
        val share = select(R.id.nav_share)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", sent.type)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(activity.getString(R.string.domain_syrano_x)))
        assertEquals(AboutActivity::class.java.name, select(R.id.nav_about)!!.component!!.className)
        val store = select(R.id.nav_rate_us)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.syrano.calicutuniversity", store.dataString)
        val privacy = select(R.id.nav_privacy_policy)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://pinnote.example/x/privacy-policy.html", privacy.dataString)

        // Navigating away first gives the home item a screen to return from.
        nav(activity).navigate(R.id.navigation_profile)
        select(R.id.nav_home)
        assertEquals(R.id.navigation_home, nav(activity).currentDestination!!.id)
    }

    @Test
    fun backClosesOpenDrawerFirst() {
        val activity = start()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opens without animation, so the drawer is already open when back is pressed.
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        // Closing the drawer animates. Calling computeScroll on each poll steps the drawer's
        // scroller until it is closed.
        waitFor { !drawer.isDrawerOpen(GravityCompat.START).also { drawer.computeScroll() } }
        assertFalse(activity.isFinishing)

        // With the drawer closed, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun upLeavesImageScreen() {
        val activity = start()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as HomeFragment).openImages(arrayOf("/media/1.png"))
        idle()
        assertEquals(R.id.navigation_image, nav(activity).currentDestination!!.id)

        assertTrue(activity.onSupportNavigateUp())
        idle()
        assertEquals(R.id.navigation_home, nav(activity).currentDestination!!.id)
    }

    @Test
    fun ratePromptShowsWhenConditionsHoldAndKeepsAnswers() {
        val preferences = RatePreferences(app)
        // Installed four days ago, with one launch recorded, so the prompt shows on this start.
        preferences.setInstallDays(System.currentTimeMillis() - 4 * day)
        preferences.setLaunchTimes(1)
        val activity = start()

        fun answer(button: Int) {
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            dialog.getButton(button).performClick()
            idle()
        }
        // Later sets the remind time to about now, less than a day back. By here the launch count
        // is 2, one more than was set.
        answer(DialogInterface.BUTTON_NEUTRAL) // Later
        assertTrue(System.currentTimeMillis() - preferences.getRemindInterval() < day)
        assertEquals(2, preferences.getLaunchTimes())

        // Clearing the remind time and the session flag lets the prompt show again in the same
        // activity.
        preferences.setRemindInterval(0)
        RateManager.sessionShown = false
        RateBottomSheet.showRateBottomSheetIfMeetsConditions(activity)
        answer(DialogInterface.BUTTON_POSITIVE) // Rate
        // Rate opens the store page and turns the prompt off for good.
        assertEquals("market://details?id=com.syrano.calicutuniversity", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(preferences.isAgreeShowBottomSheet())

        // All rate preferences are wiped and rebuilt, so the prompt shows once more and No thanks
        // can be checked on its own.
        preferences.sharedPreferences.edit().clear().commit()
        preferences.setLaunchTimes(2)
        preferences.setInstallDays(System.currentTimeMillis() - 4 * day)
        RateManager.sessionShown = false
        RateBottomSheet.showRateBottomSheetIfMeetsConditions(activity)
        answer(DialogInterface.BUTTON_NEGATIVE) // No thanks
        assertFalse(preferences.isAgreeShowBottomSheet())
    }
}
