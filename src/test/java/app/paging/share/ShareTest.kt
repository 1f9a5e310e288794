/*
 * Starts MainActivity against the feed server on port 8765 and checks the intent wrapped in each
 * share chooser. Text posts go out as plain text, one image as ACTION_SEND with a stream, several
 * images as ACTION_SEND_MULTIPLE, and a PDF after downloading it. Shared files are read back from
 * the activity's cache folder through the FileProvider URI's path. Images are compared with the
 * served files by their decoded pixels, and documents by their bytes. Each test begins with empty
 * tables, a fresh activity whose feed has loaded, and an empty queue of started activities.
 */
package app.paging.share

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.paging.ContentType
import com.sun.net.httpserver.HttpServer
import com.syrano.calicutuniversity.R
import com.syrano.data.AppDatabase
import com.syrano.data.model.Attachments
import com.syrano.data.model.Queue
import com.syrano.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import testing.Started
import testing.homeOf
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @get:Rule
    val started = Started()

    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The server is up before the activity starts, so the first load fills the feed from
        // stubs/data.
        server = stubs.server.FeedServer.start(8765, File("stubs/data"))
        // FileProvider keeps each authority's folders in a static cache, while each test has its own cache folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Cleared so that the feed holds only the served posts, in the order the fixed positions
        // below rely on.
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }
        activity = started.of(Robolectric.buildActivity(MainActivity::class.java).setup())
        waitFor { list().adapter!!.itemCount > 0 }
        // Drains the activities started during setup, so that the next started activity tapShare
        // sees is its chooser.
        while (shadowOf(activity).nextStartedActivity != null) Unit
    }

    @After
    fun stop() = server.stop(0)

    private fun list() = activity.findViewById<RecyclerView>(R.id.recyclerView)

    /** Taps the share icon (an image post: its card) of the feed's post at position; returns the intent in the chooser. */
    private fun tapShare(position: Int, card: Boolean = false): Intent {
        list().scrollToPosition(position)
        // Offscreen positions have no view holder, so the scroll must be laid out before the tap.
        waitFor { list().findViewHolderForAdapterPosition(position) != null }
        val item = list().findViewHolderForAdapterPosition(position)!!.itemView
        (if (card) item else item.findViewById<View>(ViewIds.imageViewShare)).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual share intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /** The file behind a stream URI of the FileProvider, whose "shared" path is the cache's shared folder. */
    private fun bytes(uri: Uri): ByteArray {
        assertEquals("com.syrano.calicutuniversity.myUniquefileprovider", uri.authority)
        return File(activity.cacheDir, uri.path!!).readBytes()
    }

    private fun assertServedImage(name: String, uri: Uri) {
        // Both images are decoded and compared with sameAs, so the files may differ in encoding as
        // long as their pixels match.
        val shared = bytes(uri).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue(BitmapFactory.decodeFile("stubs/data/media/$name").sameAs(shared))
    }

    private fun home() = homeOf(activity)

    @Test
    fun textPostSharesItsTextDateAndFollowLine() {
        val send = tapShare(0)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text numbers a post by its position plus one: position 0 gives "1. ", and
        // position 3 gives "4. The new library wing".
        assertTrue(text.contains("1. "))
        assertTrue(text.contains("Follow on " + activity.getString(R.string.domain_syrano_x)))
    }

    @Test
    fun oneImageIsSentAsTheServedImage() {
        val send = tapShare(3, card = true)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("4. The new library wing"))
        assertServedImage("library.png", send.getParcelableExtra(Intent.EXTRA_STREAM)!!)
    }

    @Test
    fun severalImagesAreSentTogether() {
        val send = tapShare(4, card = true)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        listOf("sports.png", "fest.png", "garden.png").forEachIndexed { i, name -> assertServedImage(name, uris[i]) }
    }

    @Test
    fun documentIsDownloadedAndShared() {
        val send = tapShare(5)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Shared via "))
        assertArrayEquals(File("stubs/data/media/timetable.pdf").readBytes(), bytes(send.getParcelableExtra(Intent.EXTRA_STREAM)!!))
    }

    @Test
    fun loneAttachmentThatIsNoImageSharesNothing() {
        // A single attachment that is a PDF, shared as IMAGE content, must start nothing and show
        // no toast.
        home().shareItem(Queue(_id = "x", attachments = listOf(Attachments("/media/timetable.pdf", "t.pdf", 1, "pdf"))), ContentType.IMAGE)
        // Runs the main looper's tasks for up to one second, so that any delayed start or toast
        // would have happened before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noAttachmentsSaysUnableToShare() {
        home().shareItem(Queue(_id = "x"), ContentType.IMAGE)
        // With no attachments at all, the user sees a toast instead of a chooser.
        waitFor { ShadowToast.getTextOfLatestToast() == "Unable to share this..." }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
