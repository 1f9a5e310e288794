package testing

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import androidx.room.paging.LimitOffsetDataSource
import app.data.dao.QueueDao
import com.syrano.calicutuniversity.R
import com.syrano.data.model.Queue
import com.syrano.ui.MainActivity
import com.syrano.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.android.controller.ActivityController

/**
 * The posts stored through [dao], in the order the feed pages them.
 */
@Suppress("UNCHECKED_CAST")
fun storedPosts(dao: QueueDao): List<Queue> = runBlocking(Dispatchers.IO) {
    (dao.getQueues().create() as LimitOffsetDataSource<Queue>).loadRange(0, 100)
}

/**
 * The home screen that the main activity's navigation host shows.
 */
fun homeOf(activity: MainActivity) = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
    .childFragmentManager.primaryNavigationFragment as HomeFragment

/**
 * The activities a test starts, destroyed after it, so that their feeds stop answering the next tests' database changes.
 */
class Started : ExternalResource() {
    private val controllers = mutableListOf<ActivityController<*>>()

    fun <T : Activity> of(controller: ActivityController<T>): T = controller.also { controllers += it }.get()

    override fun after() = controllers.forEach { it.pause().stop().destroy() }
}
