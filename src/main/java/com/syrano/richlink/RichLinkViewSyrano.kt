/*
 * Builds a link preview in code: a vertical LinearLayout holding an image, a bold title and a
 * description, which setMeta fills from a MetaEntity. The view is also a CoroutineScope on the
 * main dispatcher. Unless it is replaced, its click listener opens linkUrl with an ACTION_VIEW
 * intent started from linkContext.
 */
package com.syrano.richlink

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import com.syrano.richlink.data.database.MetaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The preview of a linked page: its image, title and description. Its scope runs the work that
 * reads the page on the main thread. A tap opens linkUrl unless another click listener is set.
 */
class RichLinkViewSyrano @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), CoroutineScope {

    /**
     * SupervisorJob keeps a failed child from cancelling its siblings.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    var linkContext: Context = context

    /**
     * This is read when the view is tapped, so it can be set at any time before the tap.
     */
    var linkUrl: String = ""

    val imageView = ImageView(context)

    val titleView = TextView(context)

    val descriptionView = TextView(context)

    init {
        // Orientation is set before addView because the default params the text views get depend
        // on it: vertical means full width and wrapped height.
        orientation = VERTICAL
        imageView.adjustViewBounds = true
        titleView.setTypeface(null, Typeface.BOLD)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(titleView)
        addView(descriptionView)
        setDefaultClickListener(true)
    }

    fun setDefaultClickListener(enabled: Boolean) {
        setOnClickListener(if (enabled) OnClickListener {
            linkContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
        } else null)
    }

    /**
     * Replaces the default link opener set in init.
     */
    fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    fun setMeta(meta: MetaEntity) {
        titleView.text = meta.title
        descriptionView.text = meta.description
        imageView.load(meta.imageUrl)
    }
}
