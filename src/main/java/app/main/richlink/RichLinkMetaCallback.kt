/*
 * Loads and shows one link preview as a suspend function of a coroutine scope. It hides the
 * preview and looks the URL up in the meta cache. Otherwise it downloads and scrapes the page and
 * caches the result. It fills and shows the view only when metadata exists.
 */
package app.main.richlink

import app.feed.holders.RichLinkVisibilityBinder
import com.syrano.richlink.RichLinkViewSyrano
import com.syrano.richlink.data.database.MetaDatabase
import com.syrano.richlink.data.database.MetaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

/**
 * Shows the preview of url: from the link cache, or else read from the page's og: tags (or its
 * title) and kept in the cache. A page that cannot be read leaves the preview hidden.
 */
class RichLinkMetaCallback(
    private val view: RichLinkViewSyrano,
    private val database: MetaDatabase,
    private val url: String,
    private val visibilityBinder: RichLinkVisibilityBinder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The preview is hidden before the lookup, so a failed lookup leaves nothing visible.
        visibilityBinder.bind(false)
        val meta = withContext(Dispatchers.IO) {
            // The cache read, the download and the insert all run on the IO dispatcher, and only a
            // freshly scraped entry is inserted.
            database.metaDao().getMeta(url) ?: readPage()?.also { database.metaDao().insertMeta(it) }
        }
        if (meta != null) {
            view.setMeta(meta)
            visibilityBinder.bind(true)
        }
    }

    private fun readPage(): MetaEntity? {
        val page: URL
        val html: String
        try {
            page = URL(url)
            // MalformedURLException is an IOException, so a bad url also returns null.
            html = page.readText()
        } catch (e: IOException) {
            return null
        }
        val title = metaTag(html, "og:title")
            ?: Regex("<title[^>]*>([^<]*)</title>", RegexOption.IGNORE_CASE).find(html)?.groupValues?.get(1)
        val description = metaTag(html, "og:description")
        // With neither a title nor a description nothing is cached, so the page is downloaded
        // again on the next call.
        if (title == null && description == null) return null
        // A relative og:image such as /img/a.png is resolved against the page's URL.
        val image = metaTag(html, "og:image")?.let { URL(page, it).toString() }
        return MetaEntity(url, title?.trim(), description, image, page.host)
    }

    private fun metaTag(html: String, property: String): String? {
        // This pattern only matches tags written with property before content.
        val regex = Regex(
            "<meta[^>]+property=[\"']$property[\"'][^>]*content=[\"']([^\"']*)[\"']",
            RegexOption.IGNORE_CASE
        )
        return regex.find(html)?.groupValues?.get(1)
    }
}
