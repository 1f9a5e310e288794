package app.data.repository

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.data.dao.ProfileDao
import app.data.dao.QueueDao
import app.feed.adapter.QueueBoundaryCallback
import com.syrano.calicutuniversity.R
import com.syrano.data.AppDatabase
import com.syrano.data.model.Request
import com.syrano.data.model.ResponseData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The back end's API.
 */
interface FeedApi {
    @POST("feeds")
    fun fetchQueue(@Body request: Request): Call<ResponseData>
}

/**
 * The feed's data: the back end's pages stored in the database through the boundary callback.
 */
class Repository(application: Application, scope: CoroutineScope) {

    val api: FeedApi = Retrofit.Builder()
        .baseUrl(application.getString(R.string.api_base_url))
        // answers arrive on the main thread, where the callback updates its LiveData
        .callbackExecutor(ContextCompat.getMainExecutor(application))
        .addConverterFactory(MoshiConverterFactory.create())
        .build()
        .create(FeedApi::class.java)

    // AppDatabase's getters are named the other way round
    val queueDao: QueueDao = AppDatabase.getDatabase(application).profileDao()

    val profileDao: ProfileDao = AppDatabase.getDatabase(application).queueDao()

    val boundaryCallback = QueueBoundaryCallback(this, scope)

    val currentKey: String
        get() = boundaryCallback.pageKey

    val hasNewPosts: LiveData<Boolean> = boundaryCallback.hasNewFeeds

    val isRefreshing: LiveData<Boolean> = boundaryCallback.loading

    var isLoaded = false

    fun refresh() {
        boundaryCallback.endReached = false
        boundaryCallback.pageKey = "0"
        boundaryCallback.requestFeeds(boundaryCallback.pageKey)
    }
}
