package app.feed.holders

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.paging.PostActionListener
import com.syrano.richlink.RichLinkViewSyrano
import com.syrano.ui.openUrl

/**
 * A post's holder keeps the screen's activity and its listener for the post's click listeners.
 */
open class PostViewHolder(
    val activity: Activity,
    val listener: PostActionListener,
    itemView: View
) : RecyclerView.ViewHolder(itemView)

class TextOnlyViewHolder(activity: Activity, listener: PostActionListener, itemView: View) :
    PostViewHolder(activity, listener, itemView)

class ColorTextViewHolder(activity: Activity, listener: PostActionListener, itemView: View) :
    PostViewHolder(activity, listener, itemView)

class ColorTextViewHolder2(activity: Activity, listener: PostActionListener, itemView: View) :
    PostViewHolder(activity, listener, itemView)

class ImageViewHolder(activity: Activity, listener: PostActionListener, itemView: View) :
    PostViewHolder(activity, listener, itemView)

class ImageTextViewHolder(activity: Activity, listener: PostActionListener, itemView: View) :
    PostViewHolder(activity, listener, itemView) {

    /** Handed to the post's image slider: a tapped image opens the post's images. */
    val queueClickListener: PostActionListener = listener
}

/**
 * Also the click listener of the post's link preview: a tap opens the previewed link.
 */
class RichLinkViewHolder(activity: Activity, listener: PostActionListener, itemView: View) :
    PostViewHolder(activity, listener, itemView), View.OnClickListener {

    override fun onClick(v: View) {
        openUrl(activity, (v as RichLinkViewSyrano).linkUrl)
    }
}
