/*
 * Share listeners for posts: a click passes the post's Queue and a ContentType to the
 * PostActionListener kept on the view holder, and its shareItem does the sharing. Each subclass
 * only fixes the type: the text, colour-text and rich-link listeners all pass TEXT, and the image
 * one passes IMAGE.
 */
package app.feed.holders

import android.view.View
import app.paging.ContentType
import com.syrano.data.model.Queue

/**
 * Hands the post to the screen's listener to be shared as the given type.
 */
open class PostClickListener(
    private val holder: PostViewHolder,
    private val queue: Queue,
    private val contentType: ContentType
) : View.OnClickListener {

    /**
     * The clicked view is unused; the post shared is the one captured when the listener was built.
     */
    override fun onClick(v: View?) {
        holder.listener.shareItem(queue, contentType)
    }
}

class TextOnlyClickListener(holder: PostViewHolder, queue: Queue) :
    PostClickListener(holder, queue, ContentType.TEXT)

class ColorTextClickListener(holder: PostViewHolder, queue: Queue) :
    PostClickListener(holder, queue, ContentType.TEXT)

class ColorTextClickListener2(holder: PostViewHolder, queue: Queue) :
    PostClickListener(holder, queue, ContentType.TEXT)

class RichLinkClickListener(holder: PostViewHolder, queue: Queue) :
    PostClickListener(holder, queue, ContentType.TEXT)

class ImageClickListener(holder: PostViewHolder, queue: Queue) :
    PostClickListener(holder, queue, ContentType.IMAGE)
