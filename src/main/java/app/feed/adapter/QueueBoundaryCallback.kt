/*
 * Pages a feed of queue items from a remote API into local storage as the paged list reaches its
 * edges. An empty list fetches page "0", and reaching the last item moves pageKey on and fetches
 * the next page. The inner response callback clears the loading flag and writes the returned feeds
 * through the repository's DAO, replacing stored items for page "0" and adding them otherwise. It
 * sets endReached when a page comes back empty.
 */
package app.feed.adapter

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.data.repository.Repository
import com.syrano.data.model.Queue
import com.syrano.data.model.Request
import com.syrano.data.model.ResponseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QueueBoundaryCallback(val repository: Repository, val scope: CoroutineScope) :
    PagedList.BoundaryCallback<Queue>() {

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading : LiveData<Boolean> = loadingMutable

    private val hasNewFeedsMutable = MutableLiveData<Boolean>()
    val hasNewFeeds : LiveData<Boolean> = hasNewFeedsMutable

    var queue : Queue? = null

    var endReached = false

    var pageKey : String = "0"


    /**
     * Skips the call while a request is in flight or after an empty page; a null key falls back to
     * page "0".
     */
    fun requestFeeds(pageKey: String?) {
        if (loading.value!=true && !endReached) {
            loadingMutable.value = true;
            val request = Request(start_index = pageKey ?: "0");
            repository.api.fetchQueue(request).enqueue(
                QueueResponseCallback(
                    pageKey
                )
            );
        }
    }


    override fun onZeroItemsLoaded() {
        // When the local storage is empty
        // Request data from api
        pageKey = "0"
        requestFeeds(pageKey);

    }

    override fun onItemAtFrontLoaded(itemAtFront: Queue) {
        queue = itemAtFront
    }

    override fun onItemAtEndLoaded(itemAtEnd: Queue) {
        // The stored posts have all been shown: ask for the next page
        if (loading.value != true && !endReached) {
            // Keys are decimal strings, so "2" becomes "3". The same checks as requestFeeds run
            // first, so the key only moves on when a request will really be sent.
            pageKey = (pageKey.toInt() + 1).toString()
            requestFeeds(pageKey)
        }
    }


    inner class QueueResponseCallback(val pageKey: String?) :
        Callback<ResponseData> {

        override fun onResponse(
            call: Call<ResponseData>,
            response: Response<ResponseData>
        ) {

            loadingMutable.value = false;

            if (response.isSuccessful) {

                scope.launch {
                    val body = response.body() ?: return@launch
                    val data = body.data ?: return@launch
                    val retrieve = data.value ?: return@launch

                    queue?.let {
                        // Example: the front item has _id a and page "0" returns feeds starting
                        // with b, so hasNewFeeds becomes true; any other page or an empty result
                        // gives false. Nothing is posted until a front item has been loaded.
                        hasNewFeedsMutable.value = pageKey=="0" && retrieve.feeds.isNotEmpty()
                                && it._id != retrieve.feeds[0]._id
                    }

                    if (retrieve.feeds.isNotEmpty()) {
                        repository.queueDao.replaceQueues(retrieve.feeds, replace = pageKey=="0", addWithId = false);
                    } else {
                        // Nothing in this class clears the flag, so later requests are skipped.
                        endReached = true
                    }

                    if (pageKey=="0"){
                        repository.profileDao.replaceProfile(retrieve.userDetails);
                    }

                }

            }
        }

        override fun onFailure(call: Call<ResponseData>, t: Throwable) {

            loadingMutable.value = false;

            Log.e("QueueRepository","error ${t.localizedMessage}")

        }
    }

}
