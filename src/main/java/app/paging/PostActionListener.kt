package app.paging

import com.syrano.data.model.Queue

/**
 * Actions a post in the feed hands back to the screen that shows it.
 */
interface PostActionListener {
    fun openImages(images: Array<String>)

    fun shareItem(queue: Queue, contentType: ContentType)
}
