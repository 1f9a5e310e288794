package app.main.feed.adapter.holders

import app.feed.holders.PostClickListener
import app.feed.holders.PostViewHolder
import app.paging.ContentType
import com.syrano.data.model.Queue

/**
 * Shares a document post.
 */
class ShareClickListener(holder: PostViewHolder, queue: Queue) :
    PostClickListener(holder, queue, ContentType.DOCUMENT)
