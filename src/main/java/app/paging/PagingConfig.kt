package app.paging

import androidx.paging.PagedList

class PagingConfig {
    /**
     * Initial load of 20 fills two pages; Int.MAX_VALUE max size keeps every loaded page.
     */
    companion object {
        /**
         * Default config: page size of 10, prefetch distance of 5, no placeholders.
         */
        @JvmField
        val defaultConfig: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(10)
            .setPrefetchDistance(5)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(20)
            .setMaxSize(Int.MAX_VALUE)
            .build()
    }
}
