/*
 * Tests the link preview in the home feed. A post's link page is fetched from the stub server,
 * shown in RichLinkViewSyrano, stored in MetaDatabase, and read back from there once the server is
 * gone. Each test first resets MetaDatabase's singleton and clears the app database, so the meta
 * file and the feed are opened fresh. A further test opens a version-1 meta file through the
 * migration, and the last test runs RichLinkMetaCallback directly on a page the server doesn't
 * have.
 */
package com.syrano.richlink

import android.database.sqlite.SQLiteDatabase
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.platform.app.InstrumentationRegistry
import app.feed.holders.RichLinkViewHolder
import app.feed.holders.RichLinkVisibilityBinder
import app.ids.ViewIds
import app.main.richlink.RichLinkMetaCallback
import com.sun.net.httpserver.HttpServer
import com.syrano.calicutuniversity.R
import com.syrano.data.AppDatabase
import com.syrano.richlink.data.database.MetaDatabase
import com.syrano.ui.MainActivity
import com.syrano.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import testing.Started
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class RichLinkTest {
    @get:Rule
    val started = Started()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The page the link post points to, served by the stub server.
     */
    private val page = "http://localhost:8765/link/page.html"
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView

    @Before
    fun startServer() {
        server = stubs.server.FeedServer.start(8765, File("stubs/data"))
        // Dropping the held instance makes the next use open meta.db again. That lets the
        // migration test write its file first.
        MetaDatabase.INSTANCE = null
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).clearAllTables() }
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Touch mode is set before the activity starts, and start returns only once the feed shows at
     * least one item.
     */
    private fun start() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        activity = started.of(Robolectric.buildActivity(MainActivity::class.java).setup())
        list = activity.findViewById(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
    }

    /** The shown preview of the link post at position, once it is visible. */
    private fun previewAt(position: Int): RichLinkViewSyrano {
        waitFor {
            list.scrollToPosition(position)
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.findViewById<View>(ViewIds.richLinkView)?.visibility == View.VISIBLE
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(ViewIds.richLinkView)
    }

    @Test
    fun linkPostShowsPagePreviewAndSecondShowingReadsCache() {
        start()
        // Scrolls to the end until more than 10 items are loaded, so that position 10 exists.
        waitFor {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount > 10
        }
        val preview = previewAt(2)
        assertEquals("Admissions 2024 open", preview.titleView.text.toString())
        assertEquals("Apply online for the undergraduate programmes before 31 March.", preview.descriptionView.text.toString())
        // Tapping the preview opens the linked page.
        preview.performClick()
        assertEquals(page, shadowOf(activity).nextStartedActivity.dataString)

        // With the server stopped, position 10 can only show the title from the cache. The preview
        // at position 2 is hidden and its title emptied first, so a reused view can't pass by
        // carrying them.
        server.stop(0)
        preview.visibility = View.GONE
        preview.titleView.text = ""
        assertEquals("Admissions 2024 open", previewAt(10).titleView.text.toString())
    }

    @Test
    fun metaDatabaseOpensVersion1FileThroughItsMigration() {
        // Writes meta.db at the path MetaDatabase opens, with the version-1 table and no newer
        // columns.
        val file = app.getDatabasePath("meta.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE meta_cache (url TEXT NOT NULL, title TEXT, description TEXT, image_url TEXT, site TEXT, PRIMARY KEY(url))")
            db.execSQL("INSERT INTO meta_cache VALUES (?, ?, ?, ?, ?)", arrayOf(page, "Cached title", "Cached description", null, "localhost"))
            // Setting the version to 1 makes Room run its migration when it opens this file.
            db.version = 1
        }
        start()
        val preview = previewAt(2)
        // The served page has a different title, so this one must come from the cached row.
        assertEquals("Cached title", preview.titleView.text.toString())
        val row = runBlocking(Dispatchers.IO) { MetaDatabase.INSTANCE!!.metaDao().getMeta(page) }
        // The cached row had no value for this column, so it reads null after the migration.
        assertNull(row!!.viewThroughImageUrl)
    }

    @Test
    fun unreadablePageLeavesPreviewHidden() {
        val activity = started.of(Robolectric.buildActivity(MainActivity::class.java).setup())
        // The HomeFragment is the navigation host's primary fragment, which the holder needs.
        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        val holder = RichLinkViewHolder(activity, home, LayoutInflater.from(activity).inflate(R.layout.layout_recyclerview_rich_link, null))
        val preview = holder.itemView.findViewById<RichLinkViewSyrano>(ViewIds.richLinkView).apply { visibility = View.VISIBLE }
        // An in-memory database keeps this test's cache apart from meta.db.
        val database = Room.inMemoryDatabaseBuilder(app, MetaDatabase::class.java).build()
        val missing = "http://localhost:8765/link/missing.html"

        // The callback runs in runBlocking with that scope, so the fetch has ended before the
        // checks.
        runBlocking { RichLinkMetaCallback(preview, database, missing, RichLinkVisibilityBinder(holder)).invoke(this) }
        // A page that can't be read hides the preview, which was set visible above.
        assertEquals(View.GONE, preview.visibility)
        // Nothing is cached for the missing page.
        assertNull(runBlocking(Dispatchers.IO) { database.metaDao().getMeta(missing) })
    }
}
