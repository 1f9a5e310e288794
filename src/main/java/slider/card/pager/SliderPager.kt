package slider.card.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows its adapter's pages side by side, one page at a time, and hands each page's position
 * (0 when centered, 1 one page to the right) to the page transformer as the pages move.
 */
open class SliderPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface PageTransformer {
        fun transformPage(view: View, position: Float)
    }

    var pageTransformer: PageTransformer? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        for (i in 0 until childCount) {
            val page = getChildAt(i)
            if (page.width > 0) {
                pageTransformer?.transformPage(page, (page.left - paddingStart).toFloat() / page.width)
            }
        }
    }
}
