/*
 * Turns Firebase Cloud Messaging messages into stored posts and system notifications. A data
 * message of type "post" is copied into a map and handed, on an IO coroutine, to
 * showNotificationCoroutine with the database and the boundary callback. A message with a
 * notification body is shown at once on the general channel. buildAndSaveQueue maps data fields
 * into a Queue row and inserts it through the callback's repository DAO, and showNotification and
 * showImageNotification build queue-channel notifications whose images Coil fetches. All suspend
 * work runs in ioScope, the same scope the boundary callback and its repository are given.
 */
package com.syrano.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap

import coil.Coil
import coil.request.ImageRequest

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.syrano.SplashActivity
import com.syrano.calicutuniversity.R
import com.syrano.data.AppDatabase
import com.syrano.data.model.Attachments
import com.syrano.data.model.Queue

import app.data.repository.Repository
import app.feed.adapter.QueueBoundaryCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import notify.firebase.showNotificationCoroutine

import timber.log.Timber

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.Ref

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /** Coroutine scope for saving received posts off the main thread */
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())

    /** Stores the posts that messages carry, through the feed's repository */
    private val boundaryCallback by lazy { QueueBoundaryCallback(Repository(application, ioScope), ioScope) }

    /**
     * The data branch and the notification branch are checked separately, so a message that
     * carries both a "post" data payload and a notification body goes through both.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("From: %s", message.from)
        Timber.d("notification from example institute ${message.data}")

        // A data message without a "type" key skips this block entirely, and any type other than
        // "post" is only logged.
        if (message.data.isNotEmpty() && message.data["type"] != null) {
            when (message.data["type"]) {
                "post" -> {
                    // Copies the String-to-String data into a map of Any, the map type that
                    // buildAndSaveQueue and showNotificationCoroutine take.
                    val dataMap = HashMap<String, Any>()

                    message.data.entries.map { pair ->
                        dataMap[pair.key] = pair.value //add values to dataMap
                    }

                    var attachments: ArrayList<Attachments>? = null
                    // launch returns at once, so onMessageReceived returns before the post is
                    // saved or shown.
                    ioScope.launch {
                        try {
                            // Collect the post's attachments, save it to the queue, then show it
                            showNotificationCoroutine(this@MyFirebaseMessagingService, Ref.ObjectRef(), AppDatabase.getDatabase(this@MyFirebaseMessagingService), dataMap, boundaryCallback)
                        } catch (e: Exception) {
                            // Catching here matters because ioScope is built on a plain Job: an
                            // exception escaping a child would cancel that Job, and later launches
                            // in the scope would not run.
                            Timber.e(e, "post message not handled")
                        }
                    }
                }
                else -> {
                    Timber.e("Notification Type else executed")
                }
            }

        }

        // Check if message contains a notification payload.
        message.notification?.let {
            Timber.d("Message Notification Body: %s", message.notification?.body)

            // Only a non-null body produces a notification; the payload's title is not read, and
            // the app name is always the title.
            message.notification?.body?.let { body ->
                val intent = Intent(this, SplashActivity::class.java)
                // With CLEAR_TOP, if SplashActivity is already in the task, the activities above
                // it are finished instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // FLAG_ONE_SHOT lets this pending intent be sent only once, so tapping opens the
                // splash screen a single time.
                val pendingIntent =
                    PendingIntent.getActivity(
                        this,
                        0 /* Request code */,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT
                    )
                val channelId = getString(R.string.notification_channel_id_general)
                val defaultSoundUri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationBuilder =
                    NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)

                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose id already exists leaves the existing channel in
                    // place, so this can run on every message.
                    val channel = NotificationChannel(
                        channelId,
                        "General",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationManager.createNotificationChannel(channel)
                }
                // The fixed id 0 means each notification from this path replaces the previous one
                // if it is still showing.
                notificationManager.notify(
                    0 /* ID of notification */,
                    notificationBuilder.build()
                )
            }
        }
    }

    /**
     * Every key read below must be present in dataMap with a String value, or the cast throws
     * before anything is inserted. Values from message.data are always Strings, so only a missing
     * key fails. The given attachments list is stored on the row as is.
     */
    suspend fun buildAndSaveQueue(
        boundaryCallback: QueueBoundaryCallback,
        dataMap: HashMap<String, Any>,
        attachments: ArrayList<Attachments>
    ) {
        val queue = Queue(
            _id = dataMap["_id"] as String,
            userId = dataMap["userId"] as String,
            post_desc = dataMap["post_desc"] as String,
            post_image = dataMap["post_image"] as String,
            post_loc = dataMap["post_loc"] as String,
            bg_colour = dataMap["bg_colour"] as String,
            attachments = attachments,
            post_time = dataMap["post_time"] as String,
            fd_time = dataMap["fd_time"] as String,
            privacy = dataMap["privacy"] as String,
            privacyId = dataMap["privacyId"] as String,
            last_updated = dataMap["last_updated"] as String,
            showPreview = dataMap["showPreview"] as String,
            createdDate = dataMap["createdDate"] as String
        )
        // Writes through the DAO of the repository that the boundary callback owns, so the row
        // lands in the same queue table the feed reads.
        boundaryCallback.repository.queueDao.insertQueueItemSuspend(queue)
    }

    /**
     * Builds an expandable text notification on the queue channel, suspending while Coil loads the
     * large icon. A null title falls back to the app name. imageUrl is relative: for example
     * "a.jpg" is fetched from the media_base_url string followed by "a.jpg".
     */
    suspend fun showNotification(
        title: String?,
        body: String,
        imageUrl: String?
    ) {
        val intent = Intent(applicationContext, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        // Fall back to the launcher icon when there is no image
        val attachmentBitmap: Bitmap = if (imageUrl.isNullOrEmpty()) {
            BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        } else {
            // Suspends until the image loads; if it yields no drawable, loadImage throws and no
            // notification is posted.
            loadImage(getString(R.string.media_base_url) + imageUrl).toBitmap()
        }

        // Queue notifications take their id from uptime below, so each gets a new id and they
        // stack rather than replace one another, unlike the general path's fixed id.
        val channelId = applicationContext.getString(R.string.notification_channel_id_queue)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(attachmentBitmap)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // BigTextStyle shows the whole body when the notification is expanded; the collapsed view
        // shows only the content text.
        val bigTextStyle = NotificationCompat.BigTextStyle()
            .bigText(body)
        notificationBuilder.setStyle(bigTextStyle)
        // setContentTitle(null) above leaves no title, so the app name is put in its place here.
        if (title == null) notificationBuilder.setContentTitle(getString(R.string.app_name))

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Queue",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // Note: When uptime is larger than int.MAX_VALUE, this will automatically truncate
        notificationManager.notify(
            SystemClock.uptimeMillis().toInt() /* ID of notification */,
            notificationBuilder.build()
        )
    }

    /**
     * Shows a notification that expands to a full picture, with the thumbnail as its large icon.
     * The thumbnail falls back to the launcher icon when it is null or empty. fullQuality has no
     * fallback and is always fetched from media_base_url plus the given name.
     */
    suspend fun showImageNotification(
        title: String?,
        body: String,
        thumbnailFileName: String?,
        fullQuality: String
    ) {
        val intent = Intent(applicationContext, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        // Fall back to the launcher icon when there is no thumbnail
        val thumbnailBitmap: Bitmap = if (thumbnailFileName.isNullOrEmpty()) {
            BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        } else {
            loadImage(getString(R.string.media_base_url) + thumbnailFileName).toBitmap()
        }
        // Loaded after the thumbnail, so the two downloads run one after the other, and a failure
        // here stops the notification even if the thumbnail loaded.
        val fullQualityBitmap = loadImage(getString(R.string.media_base_url) + fullQuality).toBitmap()

        val channelId = applicationContext.getString(R.string.notification_channel_id_queue)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(thumbnailBitmap)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // bigLargeIcon sets the icon shown while expanded; passing the thumbnail keeps the same
        // icon in both states.
        val bigPictureStyle = NotificationCompat.BigPictureStyle().bigPicture(fullQualityBitmap)
            .bigLargeIcon(thumbnailBitmap)
        notificationBuilder.setStyle(bigPictureStyle)
        if (title == null) notificationBuilder.setContentTitle(getString(R.string.app_name))

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Queue",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // Note: When uptime is larger than int.MAX_VALUE, this will automatically truncate
        notificationManager.notify(
            SystemClock.uptimeMillis().toInt() /* ID of notification */,
            notificationBuilder.build()
        )
    }

    /**
     * execute suspends until the request finishes. When the result carries no drawable, as a
     * failed request can, the !! throws NullPointerException to the caller.
     */
    private suspend fun loadImage(url: String) =
        Coil.imageLoader(applicationContext).execute(ImageRequest.Builder(applicationContext).data(url).build()).drawable!!

    /**
     * The new token is neither stored nor sent anywhere by this method.
     */
    override fun onNewToken(token: String) {
        // This callback is fired when a new token is generated
    }
}
