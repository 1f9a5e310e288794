/*
 * Tests the home feed in MainActivity against a stub feed server that serves a copy of stubs/data.
 * It checks that each post kind binds its own view holder. It also checks that scrolling pages
 * through 28 posts until an empty page, that refresh reloads the list and shows the new-posts
 * banner, and that tapping an image opens the image screen. Each test copies the stub data into a
 * temporary folder, so a test may rewrite posts.json. The app database is cleared before each
 * test, so the feed always comes from the server. Positions in the tests follow the order of the
 * stub posts.
 */
package com.syrano.ui.home

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import app.feed.holders.ColorTextViewHolder
import app.feed.holders.ColorTextViewHolder2
import app.feed.holders.ImageTextViewHolder
import app.feed.holders.ImageViewHolder
import app.feed.holders.RichLinkViewHolder
import app.feed.holders.TextOnlyViewHolder
import app.feed.listeners.ImageAdapter
import app.ids.ViewIds
import com.github.islamkhsh.CardSliderViewPager
import com.sun.net.httpserver.HttpServer
import com.syrano.calicutuniversity.R
import com.syrano.data.AppDatabase
import com.syrano.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import testing.Started
import testing.homeOf
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val started = Started()

    private lateinit var data: File
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView

    @Before
    fun startServer() {
        // The copy is deleted with the temporary folder, so edits never reach stubs/data.
        data = folder.newFolder("data")
        File("stubs/data").copyRecursively(data)
        server = stubs.server.FeedServer.start(8765, data)
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Advances the main looper's clock by 20 ms and runs whatever falls due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun home() = homeOf(activity)

    private fun count() = list.adapter!!.itemCount

    private fun start() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        activity = started.of(Robolectric.buildActivity(MainActivity::class.java).setup())
        list = activity.findViewById(R.id.recyclerView)
        waitFor { count() > 0 }
    }

    /**
     * Scrolls and then waits, because the holder only exists once the list has laid out that
     * position.
     */
    private fun holderAt(position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** Scrolls on until the back end answers an empty page, so that no page request is left waiting. */
    private fun loadAll() {
        // The boundary callback's endReached becomes true once the server answers an empty page.
        val callback = ViewModelProvider(home()).get(HomeViewModel::class.java).repository.boundaryCallback
        waitFor {
            list.scrollToPosition(count() - 1)
            callback.endReached
        }
    }

    private fun refresh() {
        // The refresh listener is a private field of SwipeRefreshLayout. Calling onRefresh on it
        // directly starts a refresh without a swipe gesture.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(activity.findViewById(R.id.swipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun listShowsEachPostKindInItsLayout() {
        start()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_circular).visibility)
        // The first eight stub posts, in order, with the view holder class each must get.
        val holders = listOf(
            TextOnlyViewHolder::class, ColorTextViewHolder::class, RichLinkViewHolder::class, ImageTextViewHolder::class,
            ImageTextViewHolder::class, ImageViewHolder::class, ImageViewHolder::class, ColorTextViewHolder2::class
        )
        holders.forEachIndexed { position, kind ->
            val view = holderAt(position).also { assertEquals(kind, it::class) }.itemView
            // Each stub description starts with its 1-based number, for example "3. " at position
            // 2.
            assertTrue(view.findViewById<TextView>(ViewIds.textViewPostDescription).text.startsWith("${position + 1}. "))
            assertTrue(view.findViewById<TextView>(ViewIds.textViewTimeStamp).text.startsWith("Posted on "))
            assertEquals(View.VISIBLE, view.findViewById<View>(ViewIds.imageViewShare).visibility)
        }
        val background = holderAt(1).itemView.findViewById<View>(ViewIds.relativeLayoutBackground).background
        // The colour post's background must be a ColorDrawable of exactly this ARGB value.
        assertEquals(0xFF1565C0.toInt(), (background as ColorDrawable).color)
        assertEquals(View.GONE, holderAt(3).itemView.findViewById<View>(ViewIds.indicator).visibility)
        // The indicator is hidden at position 3 and shown at position 4, whose post has the three
        // images checked in the last test.
        assertEquals(View.VISIBLE, holderAt(4).itemView.findViewById<View>(ViewIds.indicator).visibility)

        // The link in a post's text opens when tapped.
        val text = holderAt(2).itemView.findViewById<TextView>(ViewIds.textViewPostDescription)
        // single() fails unless the description at position 2 holds exactly one link span.
        val span = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single()
        // Calls the movement method's private dispatchUrlClick with that span, which is the step a
        // tap on the link reaches.
        BetterLinkMovementMethod::class.java.getDeclaredMethod("dispatchUrlClick", TextView::class.java, ClickableSpan::class.java)
            .apply { isAccessible = true }.invoke(text.movementMethod, text, span)
        assertEquals("http://localhost:8765/link/page.html", shadowOf(activity).nextStartedActivity.dataString)

        // A document post, its attachment a PDF or a doc, shows the document's name and opens it when tapped.
        for ((position, name) in listOf(5 to "timetable.pdf", 6 to "syllabus.pdf")) {
            val document = holderAt(position).itemView
            assertEquals(name, document.findViewById<TextView>(ViewIds.textViewDocumentName).text.toString())
            // Tapping the post's frame opens the document from the server's media folder.
            document.findViewById<View>(ViewIds.frameLayoutPost).performClick()
            val open = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, open.action)
            assertEquals("http://localhost:8765/media/$name", open.dataString)
        }
    }

    @Test
    fun scrollingFetchesNextPagesUntilAnEmptyPage() {
        start()
        val first = count()
        // The first load stops short of all 28 posts, so more pages are fetched only by scrolling.
        assertTrue(first < 28)
        loadAll()
        assertEquals(28, count())
    }

    @Test
    fun refreshReplacesListAndNewPostsShowBanner() {
        start()
        loadAll()
        val posts = File(data, "posts.json")
        // Ends with a comma, so putting it right after the first "[" keeps posts.json a valid
        // array. This needs that "[" to open the array.
        val newPost = """{"_id":"p00","post_desc":"0. A new notice.","post_time":"2024-03-06T10:15:30.000Z"},"""
        posts.writeText(posts.readText().replaceFirst("[", "[\n$newPost"))

        refresh()
        // Refresh replaces the 28 loaded posts with the first page, so the count drops.
        waitFor { count() < 28 }
        val banner = activity.findViewById<TextView>(R.id.textViewSeeNew)
        waitFor { banner.visibility == View.VISIBLE }
        assertTrue(holderAt(0).itemView.findViewById<TextView>(ViewIds.textViewPostDescription).text.startsWith("0. "))

        // Scrolls away from the top, so the banner's scroll back can be seen.
        list.scrollToPosition(8)
        banner.performClick()
        assertEquals(View.GONE, banner.visibility)
        // A top of 0 for the first item's view means the list is back at its start.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.top == 0 }
    }

    @Test
    fun tappingAnImageOpensTheImageScreen() {
        start()
        val pager = holderAt(4).itemView.findViewById<CardSliderViewPager>(ViewIds.viewPager)
        // The pager's pages are only added after binding, so the test waits before tapping the
        // first one.
        waitFor { pager.childCount > 0 }
        pager.getChildAt(0).performClick()
        // Lets the navigation to the image screen run.
        idle()

        // The image screen has its own pager, with a full-screen adapter holding the post's three
        // image links joined to the server address.
        val screen = activity.findViewById<CardSliderViewPager>(ViewIds.viewPager)
        val images = (screen.adapter as ImageAdapter)
        assertTrue(images.fullscreen)
        assertEquals(
            listOf("sports", "fest", "garden").map { "http://localhost:8765/media/$it.png" },
            images.images.toList()
        )
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.indicator).visibility)
        // The image screen leaves the toolbar title empty.
        assertEquals("", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
    }
}
