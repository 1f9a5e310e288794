// Stand-in for the rate bottom sheet library (not served): a plain dialog asking to rate the app,
// shown when app.rating.RateManager's conditions hold.
package com.mikhaellopez.ratebottomsheet

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.rating.RateManager
import app.rating.RatePreferences
import java.util.Date

object RateBottomSheet {

    fun showRateBottomSheetIfMeetsConditions(activity: AppCompatActivity) {
        val manager = RateManager(activity)
        if (!manager.shouldShowRateBottomSheet()) return
        RateManager.sessionShown = true
        // The library shows this prompt as a bottom sheet with its own resource strings; here it
        // is an AlertDialog with fixed English text.
        val builder = AlertDialog.Builder(activity)
            .setTitle("Rate this app")
            .setMessage("If you enjoy using this app, please take a moment to rate it.")
            .setPositiveButton("Rate") { _, _ ->
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                )
                manager.disableBottomSheet()
            }
            .setNegativeButton("No thanks") { _, _ -> manager.disableBottomSheet() }
        if (RateManager.laterButtonEnabled) {
            builder.setNeutralButton("Later") { _, _ ->
                RatePreferences(activity).setRemindInterval(Date().time)
            }
        }
        builder.show()
    }
}
