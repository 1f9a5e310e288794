/*
 * Supplies the slides for a card slider that shows one post's images by URL, one slide per array
 * entry. The fullscreen flag chooses which layout each slide inflates. Binding then loads the URL
 * into the slide and sends taps to the listener with the whole array.
 */
package app.feed.listeners

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.paging.PostActionListener
import coil.load
import com.syrano.calicutuniversity.R
import slider.card.CardSliderAdapter

class ImageAdapter(
    var activity: Activity,
    val images: Array<String>,
    var listener: PostActionListener?,
    var fullscreen: Boolean = false
) :
    CardSliderAdapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Both holder types only wrap the view, so the choice affects the layout alone. The root
        // of each layout must be an ImageView for the cast in bind to work.
        return if (fullscreen) {
            val itemView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_item_image_fullscreen, parent, false)
            FullscreenViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_item_image, parent, false)
            ImageViewHolder(itemView)
        }
    }

    /**
     * Each item is an ImageView: it shows its image, and a tap opens all of the post's images.
     */
    override fun bind(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val imageView = holder.itemView as ImageView
        imageView.load(images[position]) {
            // A failed load shows the not-found drawable instead of an empty slide.
            error(R.drawable.notfound)
        }
        // With a null listener, taps are ignored.
        imageView.setOnClickListener { listener?.openImages(images) }
    }

    class ImageViewHolder(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)

    class FullscreenViewHolder(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)
}
