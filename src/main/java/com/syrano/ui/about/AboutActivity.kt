/*
 * Shows the About screen, filling its version line with the installed package's version name,
 * formatted through the about_version string.
 */
package com.syrano.ui.about

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syrano.calicutuniversity.R

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.textViewVersion).text = getString(R.string.about_version, versionName)
    }
}
