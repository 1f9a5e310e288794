package app.data.dao

import androidx.paging.DataSource
import com.syrano.data.model.Queue

/**
 * QueueDaoImpl implements this interface: the stored queues as pages, and the suspend writes.
 */
interface QueueDao {
    fun getQueues(): DataSource.Factory<Int, Queue>

    suspend fun replaceQueues(queues: List<Queue>, replace: Boolean, addWithId: Boolean)

    suspend fun insertQueueItemSuspend(queue: Queue)
}
