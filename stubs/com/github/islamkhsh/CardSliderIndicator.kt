// Stand-in for the card slider library's CardSliderIndicator (not served by Maven Central): the
// page indicator's place in the layout, which the app only shows or hides.
package com.github.islamkhsh

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CardSliderIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
