package com.syrano.ui

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.syrano.calicutuniversity.R
import timber.log.Timber

/**
 * Creates the notification channels that the push service posts to, so they exist before the
 * first message arrives.
 */
fun prepareStartup(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(
                activity.getString(R.string.notification_channel_id_general),
                "General",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        notificationManager.createNotificationChannel(
            NotificationChannel(
                activity.getString(R.string.notification_channel_id_queue),
                "Queue",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }
}

/**
 * Plants the log tree once, so what the push service and the sharing code log through Timber is
 * written to the log.
 */
fun completeStartup(activity: Activity) {
    if (Timber.treeCount() == 0) {
        Timber.plant(Timber.DebugTree())
    }
}

/**
 * Opens the url in the app that handles it, usually the browser.
 */
fun openUrl(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
