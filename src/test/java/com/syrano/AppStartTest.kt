/*
 * Follows the launch path from splash to welcome to main. Each activity is built from the intent
 * the previous one started, so the test fails if splash or the welcome button leads anywhere else.
 * On the main screen it waits for the feed rows and the header name, which load from the server,
 * then opens the drawer without animation and checks the name.
 */
package com.syrano

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import com.syrano.calicutuniversity.R
import com.syrano.ui.MainActivity
import com.syrano.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.FeedServer
import testing.Started
import testing.waitFor
import java.io.File

/**
 * The README's start command: the app started from its launcher against the back-end stand-in, printing what each
 * screen it reaches shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val started = Started()

    @Test
    fun startsFromTheLauncher() {
        // The finally block stops the server even when an assertion fails, so the port is free for
        // later tests.
        val server = FeedServer.start(8765, File("stubs/data"))
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val welcomeIntent = shadowOf(splash).nextStartedActivity
            assertEquals(WelcomeActivity::class.java.name, welcomeIntent.component!!.className)
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, welcomeIntent).setup().get()
            show("Welcome screen", welcome.window.decorView)

            welcome.findViewById<View>(ViewIds.buttonGettingStarted).performClick()
            val main = started.of(Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup())
            val list = main.findViewById<RecyclerView>(R.id.recyclerView)
            val name = main.findViewById<TextView>(R.id.textViewName)
            // Both the list and the header name fill after server responses, so the test waits for
            // both.
            waitFor { list.childCount > 0 && name.text.isNotEmpty() }
            show("Main screen", main.findViewById(R.id.toolbar), main.findViewById(R.id.nav_host_fragment))
            main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
            // Lets the drawer's open state be applied before its texts are printed.
            shadowOf(Looper.getMainLooper()).idle()
            show("Drawer", main.findViewById(R.id.nav_view))

            assertEquals("Anna Thomas", name.text.toString())
        } finally {
            server.stop(0)
        }
    }

    private fun show(title: String, vararg roots: View) {
        println("== $title")
        fun walk(view: View) {
            // Invisible and gone views are skipped together with their whole subtree. Blank texts
            // are skipped, and line breaks become spaces so that each text prints on one line.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) println("  " + view.text.toString().replace("\n", " "))
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        roots.forEach { walk(it) }
    }
}
