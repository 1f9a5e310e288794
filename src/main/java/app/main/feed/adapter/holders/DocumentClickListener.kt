/*
 * Opens a post's document by joining the media_base_url resource and the attachment's link. No
 * slash is inserted between them, so one of the two must carry it.
 */
package app.main.feed.adapter.holders

import android.view.View
import app.feed.holders.PostViewHolder
import com.syrano.calicutuniversity.R
import com.syrano.data.model.Attachments
import com.syrano.ui.openUrl

/**
 * Opens the post's document from the media host.
 */
class DocumentClickListener(
    private val holder: PostViewHolder,
    private val attachments: Attachments
) : View.OnClickListener {

    override fun onClick(v: View?) {
        openUrl(holder.activity, holder.activity.getString(R.string.media_base_url) + attachments.link)
    }
}
