package app.feed.holders

import android.view.View
import app.ids.ViewIds

/**
 * Shows or hides the link preview of a link post.
 */
class RichLinkVisibilityBinder(private val holder: RichLinkViewHolder) {

    fun bind(visible: Boolean) {
        holder.itemView.findViewById<View>(ViewIds.richLinkView).visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
