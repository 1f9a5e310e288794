/*
 * Taps on links inside a post's text open the tapped URL through openUrl with the holder's
 * activity. Each subclass inherits this behaviour unchanged.
 */
package app.feed.holders

import android.widget.TextView
import com.syrano.ui.openUrl
import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * Opens a link tapped in a post's text.
 */
open class PostLinkHandler(private val holder: PostViewHolder) :
    BetterLinkMovementMethod.OnLinkClickListener {

    override fun onClick(textView: TextView, url: String): Boolean {
        openUrl(holder.activity, url)
        // Returning true marks the click as consumed, so BetterLinkMovementMethod does not run its
        // own link handling as well.
        return true
    }
}

class TextOnlyLinkHandler(holder: PostViewHolder) : PostLinkHandler(holder)

class ColorTextLinkHandler(holder: PostViewHolder) : PostLinkHandler(holder)

class ColorTextLinkHandler2(holder: PostViewHolder) : PostLinkHandler(holder)

class ImageLinkHandler(holder: PostViewHolder) : PostLinkHandler(holder)

class ImageTextLinkHandler(holder: PostViewHolder) : PostLinkHandler(holder)

class RichLinkLinkHandler(holder: PostViewHolder) : PostLinkHandler(holder)
