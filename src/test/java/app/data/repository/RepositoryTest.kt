/*
 * Tests Repository against the feed server on port 8765, which serves the files in stubs/data.
 * Each test starts from cleared tables and builds a repository whose scope runs on one
 * SupervisorJob. The helpers poll until the refresh flag and the stored post count both settle,
 * and tearDown waits for that job's children before the server stops.
 */
package app.data.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.syrano.data.AppDatabase
import com.syrano.data.model.Profile
import com.syrano.data.model.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import testing.storedPosts
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var repository: Repository
    /**
     * A supervisor job keeps one failing write from cancelling the others, and its children show
     * tearDown which writes are still in flight.
     */
    private val job = SupervisorJob()
    private var server: com.sun.net.httpserver.HttpServer? = null
    private val moshi = Moshi.Builder().build()
    /**
     * The expected posts are read from the same JSON the server serves, 28 in total, in served
     * order.
     */
    private val posts: List<Queue> = moshi.adapter<List<Queue>>(Types.newParameterizedType(List::class.java, Queue::class.java))
        .fromJson(File("stubs/data/posts.json").readText())!!

    @Before
    fun setUp() {
        // Runs on the IO dispatcher because the tables are cleared synchronously and must not be
        // cleared on the main thread.
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).clearAllTables() }
        repository = Repository(app, CoroutineScope(job + Dispatchers.Main))
    }

    @After
    fun tearDown() {
        // let the writes in flight finish before the next test clears the tables
        waitFor { job.children.none() }
        server?.stop(0)
    }

    private fun stored() = storedPosts(repository.queueDao)

    private fun profile(): Profile? = runBlocking(Dispatchers.IO) { repository.profileDao.getProfile() }

    // waits until the request in flight is answered and its posts are written
    private fun settle(count: Int) {
        // A false refresh flag alone is not enough, since the stored rows can lag behind it, so
        // the stored count must match as well.
        waitFor { repository.isRefreshing.value == false && stored().size == count }
    }

    @Test
    fun fetchedPagesAreStoredByPageWithTheProfile() {
        server = stubs.server.FeedServer.start(8765, File("stubs/data"))
        val callback = repository.boundaryCallback
        callback.onZeroItemsLoaded()
        settle(10)
        assertEquals(posts.subList(0, 10), stored())
        val expected = moshi.adapter(Profile::class.java).fromJson(File("stubs/data/profile.json").readText())
        waitFor { profile() != null }
        // The listed fields are compared rather than the Profile objects themselves.
        val fields = { p: Profile -> listOf(p._id, p.name, p.userName, p.profile_pic, p.about, p.activeFlag, p.register_time, p.location) }
        assertEquals(fields(expected!!), fields(profile()!!))
        assertEquals("Main Hall", profile()!!.location.name)

        // each end of the list asks for the next page, which is added
        for ((page, size) in listOf("1" to 20, "2" to 28)) {
            // Pages are 10, 10 and 8 posts, so the stored count goes 10, 20, 28 as the key moves
            // to "1" and then "2".
            callback.onItemAtEndLoaded(stored().last())
            assertEquals(page, repository.currentKey)
            settle(size)
        }
        assertEquals(posts, stored())
        assertTrue(stored().any { it.attachments.size == 3 })

        // an empty page ends the paging
        callback.onItemAtEndLoaded(stored().last())
        waitFor { callback.endReached }
        // Once endReached is set, a further end callback requests nothing, so the key stays at
        // "3".
        callback.onItemAtEndLoaded(stored().last())
        assertEquals("3", repository.currentKey)
        assertFalse(repository.isRefreshing.value!!)

        // refresh fetches page "0" again, which replaces the stored posts
        callback.onItemAtFrontLoaded(stored().first())
        repository.refresh()
        settle(10)
        assertEquals(posts.subList(0, 10), stored())
        // Refresh also clears endReached and the new-posts flag.
        assertFalse(callback.endReached)
        assertEquals(false, repository.hasNewPosts.value)
    }

    @Test
    fun failedResponsesStoreNothing() {
        // nothing listens: the call fails
        repository.boundaryCallback.onZeroItemsLoaded()
        // With no server the request fails, and the count is expected to stay at zero.
        settle(0)
        // the back end answers an HTTP error (it has no data)
        server = stubs.server.FeedServer.start(8765, folder.newFolder("empty"))
        repository.refresh()
        settle(0)
        assertNull(profile())
        // A failed response must not set endReached, so paging can resume later.
        assertFalse(repository.boundaryCallback.endReached)
    }
}
