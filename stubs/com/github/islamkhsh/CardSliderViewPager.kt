// Stand-in for the card slider library's CardSliderViewPager (not served by Maven Central): the
// app's SliderPager with the card look that CardTransformer reads.
package com.github.islamkhsh

import android.content.Context
import android.util.AttributeSet
import slider.card.CardTransformer
import slider.card.pager.SliderPager

class CardSliderViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SliderPager(context, attrs) {

    val orientation = HORIZONTAL
    var baseShadow = 2 * resources.displayMetrics.density
    var minShadow = baseShadow
    var smallAlphaFactor = 1f
    var smallScaleFactor = 1f

    init {
        pageTransformer = CardTransformer(this)
    }
}
