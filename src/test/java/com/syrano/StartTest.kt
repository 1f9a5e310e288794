/*
 * Robolectric tests of the app's start path, with SplashActivity as the entry point.
 * SplashActivity finishes at once and starts WelcomeActivity until the "first_time" preference
 * holds true, and MainActivity after that. WelcomeActivity's privacy message holds one clickable
 * span that opens the privacy page. Its getting-started button stores that flag, starts
 * MainActivity and finishes. The third test relies on its own order of steps: the click must store
 * the flag before startSplash runs a second time. Starting WelcomeActivity also creates the
 * notification channels and plants a Timber tree.
 */
package com.syrano

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import app.ids.ViewIds
import com.syrano.ui.MainActivity
import com.syrano.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * setup() runs the activity through create, start and resume, so by the time it returns the
     * splash has already chosen where to go. nextStartedActivity is null if nothing was started,
     * so the callers' component!! would fail in that case.
     */
    private fun startSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash only routes and never stays on screen, so it must already be finishing.
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstStartShowsWelcome() {
        assertEquals(WelcomeActivity::class.java.name, startSplash().component!!.className)
    }

    @Test
    fun privacyWordsOpenPrivacyPage() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val message = welcome.findViewById<TextView>(ViewIds.textViewPrivacyMessage)
        val text = message.text as Spanned
        // single() fails unless the message holds exactly one clickable span, and only that span's
        // words may be the link.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Privacy Policy", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))

        // The span's own onClick is called directly, so no touch handling is needed to reach it.
        span.onClick(message)
        val intent = shadowOf(welcome).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://company.example/x/privacy-policy.html", intent.dataString)
    }

    @Test
    fun gettingStartedStoresFlagOpensMainAndLaterStartsGoToMain() {
        val app = RuntimeEnvironment.getApplication()
        // Removing every tree first means treeCount() > 0 below can only pass if starting
        // WelcomeActivity planted a tree.
        Timber.uprootAll()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // prepareStartup made the push channels, completeStartup planted the log tree.
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notificationManager.getNotificationChannel("general"))
        assertNotNull(notificationManager.getNotificationChannel("queue"))
        assertTrue(Timber.treeCount() > 0)

        welcome.findViewById<Button>(ViewIds.buttonGettingStarted).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
        // The flag is read with false as its default, so only a stored true passes.
        assertTrue(app.getSharedPreferences("AppPreference", Context.MODE_PRIVATE).getBoolean("first_time", false))

        // With the flag now stored, the same splash routes to MainActivity instead of the welcome
        // screen.
        assertEquals(MainActivity::class.java.name, startSplash().component!!.className)
    }
}
