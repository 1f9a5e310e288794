package slider.card

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of the card slider's pages: each page is filled by bind.
 */
abstract class CardSliderAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract fun bind(holder: VH, position: Int)

    override fun onBindViewHolder(holder: VH, position: Int) {
        bind(holder, position)
    }
}
