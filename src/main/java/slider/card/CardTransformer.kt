/*
 * Styles each page of a card slider by its distance from the centred slot. A page in that slot
 * gets full alpha, full size and the base shadow. A page one whole page away or more gets the
 * pager's small alpha, small scale and minimum shadow, with a linear blend in between. The offset
 * of the centred slot is worked out once from the pager's padding and the screen width.
 */
package slider.card

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import com.github.islamkhsh.CardSliderViewPager
import slider.card.pager.SliderPager

class CardTransformer(private val viewPager: CardSliderViewPager) : SliderPager.PageTransformer {

    private val centerRatio: Float

    init {
        val windowManager =
                viewPager.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        val padding = viewPager.paddingStart + viewPager.paddingEnd
        // The padding is halved with integer division, then taken as a share of the content width.
        // Paddings of 40 and 40 on a 1080-pixel screen give 40 / 1000 = 0.04.
        centerRatio = (padding / 2).toFloat() / (size.x - padding)
    }

    fun lerp(n1: Float, n2: Float, percent: Float): Float {
        // Percent 0 gives n2 and percent 1 gives n1. With small alpha 0.5 and halfPosition 0.5,
        // the alpha is 0.75.
        return (n1 - n2) * percent + n2
    }

    override fun transformPage(view: View, position: Float) {

        if (position.isNaN()) {
            return
        }

        val halfPosition = Math.abs(position - centerRatio)

        if (halfPosition >= 1) {
            ViewCompat.setElevation(view, viewPager.minShadow)  //hide shadow, when fully out
            view.alpha = viewPager.smallAlphaFactor    //fade view, when fully out
            // 0 is the horizontal orientation
            if (viewPager.orientation == 0) {
                view.scaleY = viewPager.smallScaleFactor //scale view, when fully out
                view.scaleX = 1f
            } else {
                view.scaleY = 1f
                view.scaleX = viewPager.smallScaleFactor //scale view, when fully out
            }
        } else {
            ViewCompat.setElevation(view, lerp(viewPager.minShadow, viewPager.baseShadow, halfPosition))
            view.alpha = lerp(viewPager.smallAlphaFactor, 1f, halfPosition) //fade view, depends on position
            if (viewPager.orientation == 0) {
                view.scaleY = lerp(viewPager.smallScaleFactor, 1f, halfPosition) //scale view, depends on position
                view.scaleX = 1f
            } else {
                view.scaleY = 1f
                view.scaleX = lerp(viewPager.smallScaleFactor, 1f, halfPosition) //scale view, depends on position
            }
        }
    }
}
