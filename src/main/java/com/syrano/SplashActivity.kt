package com.syrano

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syrano.ui.MainActivity
import com.syrano.ui.welcome.WelcomeActivity

/**
 * The launcher: the welcome screen until WelcomeActivity has stored "first_time", then the main
 * screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = application.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)
        val next = if (preferences.contains("first_time")) MainActivity::class.java else WelcomeActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
