package com.syrano.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import app.data.dao.QueueDataSourceFactory
import app.data.repository.Repository
import app.paging.PagingConfig

/**
 * The home feed: the stored posts paged from the database, with the back end filling it at its ends.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    val repository = Repository(application, viewModelScope)

    val dataSource = repository.queueDao.getQueues() as QueueDataSourceFactory

    val queueList = LivePagedListBuilder(dataSource, PagingConfig.defaultConfig)
        .setBoundaryCallback(repository.boundaryCallback)
        .build()
}
