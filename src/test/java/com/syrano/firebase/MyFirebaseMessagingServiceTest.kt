/*
 * Tests MyFirebaseMessagingService.onMessageReceived, which receives messages built in the tests.
 * The tests check the posts it stores in the app's shared database and the notifications the
 * shadow NotificationManager records. Post messages finish in the background, so each test polls
 * with waitFor until a notification appears. A stub feed server on port 8765 serves the images
 * that become the big picture and the large icon. Uncaught exceptions from any thread are
 * collected in failures, which lets the unreadable-message tests prove that nothing crashed.
 */
package com.syrano.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.syrano.SplashActivity
import com.syrano.data.AppDatabase
import com.syrano.data.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import testing.storedPosts
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * The database is the app singleton; only some tests clear it, so post ids differ between
     * tests.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getDatabase(app)
    private var server: HttpServer? = null
    private val failures = mutableListOf<Throwable>()
    /**
     * Captured when the test object is built, before catchFailures replaces it, so that stop can
     * put it back.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Collects each uncaught exception instead of letting it crash. The list is synchronized
     * because the handler runs on whatever thread failed while the test thread reads it.
     */
    @Before
    fun catchFailures() = Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(failures) { failures.add(e) } }

    @After
    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // server stays null in tests that never start one.
        server?.stop(0)
    }

    /** A post message's data; each test stores under its own id, as the database outlives a test. */
    private fun post(id: String, vararg extra: Pair<String, String>, drop: String? = null) = mapOf(
        "type" to "post", "_id" to id, "userId" to "u1", "post_desc" to "Exams start Monday", "post_image" to "",
        "post_loc" to "", "bg_colour" to "", "post_time" to "2024-03-04T19:15:30.000Z", "fd_time" to "", "privacy" to "Public",
        "privacyId" to "1", "last_updated" to "", "showPreview" to "false", "createdDate" to "", "attachments" to "[]"
    ).plus(extra).minus(drop ?: "")

    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /**
     * Each call makes a fresh service unless one is passed. The skip test passes the same service
     * twice, so both messages share one ioScope.
     */
    private fun receive(data: Map<String, String>, service: MyFirebaseMessagingService = service()) =
        service.onMessageReceived(RemoteMessage.Builder("x").setData(data).build())

    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun stored() = storedPosts(db.profileDao())

    /**
     * The large icon is expected to load as a BitmapDrawable; any other drawable makes the cast
     * throw.
     */
    private fun largeIcon(n: Notification) = (n.getLargeIcon().loadDrawable(app) as BitmapDrawable).bitmap

    /** Whether the bitmap shows the served image, at the bitmap's size (a large icon is scaled) and in one pixel format. */
    private fun showsServed(name: String, bitmap: Bitmap) = Bitmap.createScaledBitmap(
        BitmapFactory.decodeFile("stubs/data/media/$name"), bitmap.width, bitmap.height, true
    ).sameAs(bitmap.copy(Bitmap.Config.ARGB_8888, false))

    /**
     * The notification's content intent must target SplashActivity.
     */
    private fun assertOpensSplash(n: Notification) =
        assertEquals(SplashActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)

    @Test
    fun postWithImageIsStoredAndShownAsBigPicture() {
        // Serves the files under stubs/data, including the media that the attachment and the
        // profile point to.
        server = stubs.server.FeedServer.start(8765, File("stubs/data"))
        val profile = Gson().fromJson(File("stubs/data/profile.json").readText(), Profile::class.java)
        // The stored profile supplies the picture that becomes the notification's large icon.
        runBlocking(Dispatchers.IO) { db.queueDao().replaceProfile(profile) }
        // The attachment's link and its thumbnail are different images. The big picture checked
        // below is the thumbnail, sports.png, not library.png.
        val image = """[{"link":"/media/library.png","name":"library.png","size":120,"type":"image","thumbnail":"/media/sports.png"}]"""
        receive(post("n-image", "attachments" to image))
        // The notification only appears after the images are fetched, so the test waits for it
        // rather than reading at once.
        waitFor { notifications().isNotEmpty() }

        val queue = stored().single { it._id == "n-image" }
        assertEquals("library.png", queue.attachments.single().name)
        val n = notifications().single()
        // EXTRA_TEMPLATE holds the class name of the notification style that was applied.
        assertEquals("android.app.Notification\$BigPictureStyle", n.extras.getString(Notification.EXTRA_TEMPLATE))
        assertEquals("Exams start Monday", n.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(showsServed("sports.png", n.extras.getParcelable(Notification.EXTRA_PICTURE)!!))
        assertTrue(showsServed("profile.png", largeIcon(n)))
        assertOpensSplash(n)
    }

    @Test
    fun postWithoutImageIsStoredAndShownAsText() {
        // no profile stored (and no server, so that no feed left by an earlier test fetches one)
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
        receive(post("n-text"))
        waitFor { notifications().isNotEmpty() }

        assertEquals("Exams start Monday", stored().single { it._id == "n-text" }.post_desc)
        val n = notifications().single()
        assertEquals("android.app.Notification\$BigTextStyle", n.extras.getString(Notification.EXTRA_TEMPLATE))
        // With no profile stored, the title is "Campus Notices".
        assertEquals("Campus Notices", n.extras.getString(Notification.EXTRA_TITLE))
        // Without a profile picture, the large icon is the launcher icon.
        assertTrue(BitmapFactory.decodeResource(app.resources, com.syrano.calicutuniversity.R.mipmap.ic_launcher).sameAs(largeIcon(n)))
        assertOpensSplash(n)
    }

    @Test
    fun notificationBodyPostsTheGeneralNotification() {
        // These keys make RemoteMessage report a notification payload whose body is the given
        // text.
        val bundle = Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.notification.body", "Results are out") }
        // This path posts the notification before returning, so it is read without waiting.
        service().onMessageReceived(RemoteMessage(bundle))

        val n = notifications().single()
        // Posted on the "general" channel, one of the two channels StartTest checks.
        assertEquals("general", n.channelId)
        assertEquals("Results are out", n.extras.getString(Notification.EXTRA_TEXT))
        assertOpensSplash(n)
    }

    /** A post message that can't be read stores and shows nothing, and the service goes on with the next post. */
    private fun assertSkippedAndNextHandled(bad: Map<String, String>) {
        runBlocking(Dispatchers.IO) { db.clearAllTables() } // no profile, whose picture would be fetched
        val service = service()
        // ioScope is private and read by reflection. Its Job's children are the coroutines still
        // running for received messages.
        val scope = MyFirebaseMessagingService::class.java.getDeclaredField("ioScope").apply { isAccessible = true }
            .get(service) as CoroutineScope
        receive(bad, service)
        // Waits until the bad message's work has ended, so the checks below don't race it. The !!
        // fails if ioScope has no Job.
        waitFor { scope.coroutineContext[Job]!!.children.none() }
        // The next id comes from the bad one, so "n-missing" is followed by "n-missing-next".
        receive(post(bad["_id"] + "-next"), service)
        waitFor { notifications().isNotEmpty() }

        assertTrue(stored().none { it._id == bad["_id"] })
        assertTrue(stored().any { it._id == bad["_id"] + "-next" })
        // Exactly one notification, the next post's, shows that the bad message posted none.
        assertEquals(1, notifications().size)
        // An empty list shows that the bad message's error never escaped as an uncaught exception.
        assertTrue(synchronized(failures) { failures.isEmpty() })
    }

    /**
     * drop removes the userId key from the message data.
     */
    @Test
    fun missingKeyStoresAndShowsNothing() = assertSkippedAndNextHandled(post("n-missing", drop = "userId"))

    /**
     * attachments holds a JSON object where a list is read.
     */
    @Test
    fun attachmentsThatAreNoListStoreAndShowNothing() =
        assertSkippedAndNextHandled(post("n-nolist", "attachments" to """{"link":"/media/library.png"}"""))
}
