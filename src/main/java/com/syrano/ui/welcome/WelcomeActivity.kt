/*
 * Shows the welcome screen with an agreement message, part of which is a clickable link, and a
 * button that leaves for MainActivity. The flow runs prepareStartup, then builds the screen, then
 * runs completeStartup. Tapping the button stores the first_time flag before starting MainActivity
 * and finishing this activity, so it is not left on the back stack.
 */
package com.syrano.ui.welcome

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ids.ViewIds
import app.paging.PreferenceHelper
import com.syrano.calicutuniversity.R
import com.syrano.ui.MainActivity
import com.syrano.ui.*

class WelcomeActivity : AppCompatActivity() {
    // Assigned in onCreate before the button listener that reads it can run.
    private lateinit var preferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        preferences = application.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)
        prepareStartup(this)
        // The text is set as SPANNABLE so the cast to Spannable below succeeds and spans can be
        // attached to it.
        findViewById<TextView>(ViewIds.textViewPrivacyMessage).setText(
            getString(R.string.i_agree),
            TextView.BufferType.SPANNABLE
        )
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openUrl(
                    this@WelcomeActivity,
                    "https://company.example/x/privacy-policy.html"
                )
            }
        }
        // The span covers characters 95 through 108, and the i_agree string must be at least 109
        // characters long or setSpan throws. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge outside the link. LinkMovementMethod is what makes the span respond to taps.
        findViewById<TextView>(ViewIds.textViewPrivacyMessage).let {
            (it.text as Spannable).setSpan(clickableSpan, 95, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<Button>(ViewIds.buttonGettingStarted).setOnClickListener {
            // The flag is saved before navigating, so it is stored even though this activity
            // finishes right after.
            PreferenceHelper.set(preferences, "first_time", true)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        completeStartup(this)
    }

}
