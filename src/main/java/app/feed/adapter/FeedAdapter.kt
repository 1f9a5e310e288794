/*
 * Shows a paged feed of posts, choosing one of six view types for each post based on its
 * background colour, the URLs in its description and the types of its attachments. getItemViewType
 * scans the description with URL_REGEX and picks a constant from ViewTypes. onCreateViewHolder
 * turns that constant into a layout and holder class, and onBindViewHolder casts the holder back
 * by the same constant, then fills the description, time stamp and share click for every type. The
 * link-preview path also opens a shared Room cache on first use and starts a coroutine on the rich
 * link view to load the preview.
 */
package app.feed.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.ids.ViewIds
import app.feed.holders.ColorTextClickListener
import app.feed.holders.ColorTextClickListener2
import app.feed.holders.ColorTextLinkHandler
import app.feed.holders.ColorTextLinkHandler2
import app.feed.holders.ColorTextViewHolder
import app.feed.holders.ColorTextViewHolder2
import app.main.feed.adapter.holders.DocumentClickListener
import app.feed.holders.ImageClickListener
import app.feed.holders.ImageLinkHandler
import app.feed.holders.ImageTextLinkHandler
import app.feed.holders.ImageTextViewHolder
import app.feed.holders.ImageViewHolder
import app.feed.holders.RichLinkClickListener
import app.feed.holders.RichLinkLinkHandler
import app.feed.holders.RichLinkViewHolder
import app.feed.holders.RichLinkVisibilityBinder
import app.main.feed.adapter.holders.ShareClickListener
import app.feed.holders.TextOnlyClickListener
import app.feed.holders.TextOnlyLinkHandler
import app.feed.holders.TextOnlyViewHolder
import app.feed.listeners.ImageAdapter
import app.paging.DateUtils
import app.paging.PostActionListener
import app.main.richlink.RichLinkMetaCallback
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.syrano.calicutuniversity.R
import com.syrano.data.model.Queue
import com.syrano.richlink.RichLinkViewSyrano
import com.syrano.richlink.data.database.MetaDatabase
import com.syrano.utils.ExpandableTextView
import java.util.ArrayList
import java.util.regex.Pattern
import coil.Coil
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import kotlin.coroutines.EmptyCoroutineContext
import coil.request.ImageRequest

/**
 * Pages of Queue posts arrive through PagedListAdapter and are diffed with DIFF_CALLBACK. The
 * activity is passed on to each holder and is used for strings and inflation. The listener is
 * handed to each holder at creation, and this class never calls it itself.
 */
class FeedAdapter(
    private val activity: Activity,
    private val listener: PostActionListener
) : PagedListAdapter<Queue, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Two posts are the same item when their _id matches. Their contents count as equal only
     * when == holds, so any other difference triggers a rebind.
     */
    class QueueDiffCallback() : DiffUtil.ItemCallback<Queue>()
    {
        override fun areItemsTheSame(oldItem: Queue, newItem: Queue) = oldItem._id == newItem._id

        override fun areContentsTheSame(oldItem: Queue, newItem: Queue) = oldItem == newItem
    }

    /**
     * These are the view type codes. They only need to be distinct, but getItemViewType,
     * onCreateViewHolder and onBindViewHolder all switch on them, so each code must map to the
     * same holder class in both switches or the casts in onBindViewHolder fail.
     */
    private object ViewTypes {
        const val TEXT_ONLY = 0
        const val TEXT_BG = 1
        const val TEXT_LINK = 2
        const val IMAGE_TXT = 3
        const val DOC = 5
        const val COLOR_TEXT = 100
    }

    companion object {
        /**
         * One shared instance serves every adapter, which works because the callback keeps no
         * state.
         */
        val DIFF_CALLBACK = QueueDiffCallback()

        /**
         * Matches a run that starts with one of the listed schemes, a colon and one or more slash
         * pairs or backslash pairs, followed by any characters from the class. The match is
         * case-insensitive because Pattern.CASE_INSENSITIVE is passed wherever the pattern is
         * compiled.
         */
        private const val URL_REGEX =
            "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)"
    }

    /**
     * Returns the view type for a post. A null item, such as a paging placeholder, fails every
     * branch after the first and ends as COLOR_TEXT.
     */
    override fun getItemViewType(position: Int): Int {
        val queue = getItem(position)

        // The pattern is compiled again on every call. The TEXT_LINK bind repeats this scan, so
        // both scans must use the same regex.
        val pattern = Pattern.compile(URL_REGEX, Pattern.CASE_INSENSITIVE)

        val urls: MutableList<String> = ArrayList()

        // Collects every URL found in the description. An empty list means the post has no URLs,
        // and the list feeds the TEXT_LINK and TEXT_ONLY checks below.
        val str = queue?.post_desc
        if (str != null) {
            val matcher = pattern.matcher(str)

            while (matcher.find()) {
                val urlStr = str.substring(matcher.start(0), matcher.end(0))
                urls.add(urlStr)
            }
        }

        // The order of the checks matters, because any non-empty bg_colour wins before URLs or
        // attachments are looked at. Example: a post with bg_colour set, plus a URL and an image,
        // still becomes TEXT_BG.
        if (!queue?.bg_colour.isNullOrEmpty()) {
            return ViewTypes.TEXT_BG
        } else if (queue != null && urls.isNotEmpty() && queue.attachments?.isEmpty() == true && queue.bg_colour.isEmpty() ) {
            return ViewTypes.TEXT_LINK
        } else if (queue != null && !queue.attachments.isNullOrEmpty() && queue.bg_colour.isEmpty() && queue.attachments.none { it.type == "pdf" || it.type == "doc" }) {
            return ViewTypes.IMAGE_TXT
        } else if (queue != null && !queue.attachments.isNullOrEmpty() && queue.bg_colour.isEmpty() && queue.attachments.any { it.type == "pdf" || it.type == "doc" }) {
            return ViewTypes.DOC
        } else if (queue != null && queue.attachments?.isEmpty() == true && queue.bg_colour.isEmpty() && queue.post_loc.isEmpty() && urls.isNullOrEmpty()) {
            return ViewTypes.TEXT_ONLY
        }

        // This is the fallback for posts that match no other rule, including null items and null
        // attachment lists.
        return ViewTypes.COLOR_TEXT
    }

    /**
     * Inflates the layout for the view type into parent without attaching it, because RecyclerView
     * attaches it later. Every holder receives the same activity and listener.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // These locals copy the constructor properties under the same names.
        val listener = listener
        val activity = activity
        when (viewType) {
            ViewTypes.TEXT_ONLY -> {
                val v = LayoutInflater.from(activity).inflate(
                    R.layout.layout_recyclerview_text_only,
                    parent,
                    false
                )
                holder = TextOnlyViewHolder(activity, listener, v)

            }
            ViewTypes.TEXT_LINK -> {
                val v = LayoutInflater.from(activity).inflate(
                    R.layout.layout_recyclerview_rich_link,
                    parent,
                    false
                )
                holder = RichLinkViewHolder(activity, listener, v)
            }
            ViewTypes.IMAGE_TXT -> {
                val v = LayoutInflater.from(activity).inflate(
                    R.layout.layout_recyclerview_images,
                    parent,
                    false
                )

                holder = ImageTextViewHolder(activity, listener, v)
            }
            ViewTypes.COLOR_TEXT -> {
                val v = LayoutInflater.from(activity).inflate(
                    R.layout.layout_recyclerview_unknown,
                    parent,
                    false
                )

                holder = ColorTextViewHolder2(activity, listener, v)
            }
            ViewTypes.TEXT_BG -> {
                val v = LayoutInflater.from(activity).inflate(
                    R.layout.layout_recyclerview_text_background,
                    parent,
                    false
                )

                holder = ColorTextViewHolder(activity, listener, v)
            }
            // Document posts use the document layout but share ImageViewHolder. The DOC bind below
            // casts to that same class.
            ViewTypes.DOC -> {
                val v = LayoutInflater.from(activity).inflate(
                    R.layout.layout_recyclerview_document,
                    parent,
                    false
                )

                holder = ImageViewHolder(activity, listener, v)
            }
            else -> {
                val v = LayoutInflater.from(activity).inflate(
                    R.layout.layout_recyclerview_unknown,
                    parent,
                    false
                )

                holder = ColorTextViewHolder2(activity, listener, v)
            }
        }
        return holder
    }

    /**
     * Fills a recycled holder from the post at this position. A null item, such as a placeholder,
     * leaves the views as they are. Each branch casts to the class created for that code in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val queue = getItem(position)
        if (queue != null) {

            when (holder.itemViewType) {

                ViewTypes.TEXT_ONLY -> {
                    val textOnlyViewHolder = holder as TextOnlyViewHolder
                    // Makes links in the description clickable and routes link taps to
                    // TextOnlyLinkHandler for this holder.
                    BetterLinkMovementMethod.linkify(Linkify.ALL, textOnlyViewHolder.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription)).setOnLinkClickListener(
                        TextOnlyLinkHandler(textOnlyViewHolder)
                    )
                    textOnlyViewHolder.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).text = queue.post_desc
                    // The post time is parsed and then formatted by DateUtils, then placed into
                    // the posted_time string resource. Every branch below repeats this step.
                    textOnlyViewHolder.itemView.findViewById<TextView>(ViewIds.textViewTimeStamp).text =
                        textOnlyViewHolder.activity.getString(
                            R.string.posted_time,
                            DateUtils.formatTime(DateUtils.parseTime(queue.post_time))
                        )
                    // The share icon gets a new listener bound to this post on every bind, so a
                    // recycled holder never keeps an older post.
                    textOnlyViewHolder.itemView.findViewById<ImageView>(ViewIds.imageViewShare).setOnClickListener(
                        TextOnlyClickListener(
                            textOnlyViewHolder,
                            queue
                        )
                    )
                }

                ViewTypes.TEXT_BG -> {
                    val textViewHolder2 = holder as ColorTextViewHolder
                    BetterLinkMovementMethod.linkify(Linkify.ALL, textViewHolder2.itemView.findViewById<TextView>(ViewIds.textViewPostDescription)).setOnLinkClickListener(
                        ColorTextLinkHandler(textViewHolder2)
                    )
                    textViewHolder2.itemView.findViewById<TextView>(ViewIds.textViewPostDescription).text = queue.post_desc
                    textViewHolder2.itemView.findViewById<TextView>(ViewIds.textViewTimeStamp).text =
                        textViewHolder2.activity.getString(
                            R.string.posted_time,
                            DateUtils.formatTime(DateUtils.parseTime(queue.post_time))
                        )

                    // getItemViewType only picks TEXT_BG when bg_colour is non-empty, so this
                    // check always passes here. Color.parseColor needs a colour string it accepts,
                    // such as "#RRGGBB", and throws IllegalArgumentException on any other text.
                    if (queue.bg_colour.isNotEmpty())
                    {
                        textViewHolder2.itemView.findViewById<RelativeLayout>(ViewIds.relativeLayoutBackground).setBackgroundColor(
                            Color.parseColor(queue.bg_colour)
                        )
                    }

                    textViewHolder2.itemView.findViewById<ImageView>(ViewIds.imageViewShare).setOnClickListener(
                        ColorTextClickListener(
                            textViewHolder2,
                            queue
                        )
                    )
                }

                ViewTypes.DOC -> {
                    val imagesTextHolder2 = holder as ImageViewHolder
                    BetterLinkMovementMethod.linkify(Linkify.ALL, imagesTextHolder2.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription)).setOnLinkClickListener(
                        ImageLinkHandler(imagesTextHolder2)
                    )

                    // An empty description hides its view. The visibility is set in both
                    // directions, because a recycled holder may still have it hidden from an
                    // earlier post.
                    if (queue.post_desc.isEmpty()) imagesTextHolder2.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).visibility = View.GONE else imagesTextHolder2.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).visibility = View.VISIBLE

                    imagesTextHolder2.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).text = queue.post_desc
                    imagesTextHolder2.itemView.findViewById<TextView>(ViewIds.textViewTimeStamp).text =
                        imagesTextHolder2.activity.getString(
                            R.string.posted_time,
                            DateUtils.formatTime(DateUtils.parseTime(queue.post_time))
                        )

                    // Each loop value is a single attachment. Only "pdf" and "doc" attachments fill the
                    // document views. Every match writes to the same views and click target, so
                    // with several docs the last one is shown.
                    for (attachments in queue.attachments) {

                        if (attachments.type == "pdf" || attachments.type == "doc") {
                            val imageViewItemPost =
                                imagesTextHolder2.itemView.findViewById<ImageView>(ViewIds.imageViewDocumentThumbnail)

                            // The thumbnail address is the media_base_url string with the
                            // attachment's thumbnail path appended.
                            val thumbnailUrl = activity.getString(R.string.media_base_url) + attachments.thumbnail
                            val imageLoader = Coil.imageLoader(imageViewItemPost.context)
                            val requestBuilder = ImageRequest.Builder(
                                imageViewItemPost.context,
                            )
                            requestBuilder.data(thumbnailUrl)
                            requestBuilder.target(imageViewItemPost)
                            requestBuilder.crossfade(true)
                            requestBuilder.size(100)
                            requestBuilder.error(R.drawable.notfound)
                            // Coil loads the thumbnail asynchronously into the image view at size
                            // 100. It crossfades the image in and shows the notfound drawable if
                            // the load fails.
                            imageLoader.enqueue(requestBuilder.build())

                            imagesTextHolder2.itemView.findViewById<TextView>(ViewIds.textViewDocumentName).text =
                                attachments.name


                            // Tapping the document frame opens the attachment chosen in this pass
                            // of the loop.
                            imagesTextHolder2.itemView.findViewById<FrameLayout>(ViewIds.frameLayoutPost)
                                .setOnClickListener(
                                    DocumentClickListener(
                                        imagesTextHolder2,
                                        attachments
                                    )
                                )
                        }

                    }

                    // The share listener gets the whole post, not the single attachment.
                    imagesTextHolder2.itemView.findViewById<ImageView>(ViewIds.imageViewShare).setOnClickListener(
                        ShareClickListener(
                            imagesTextHolder2,
                            queue
                        )
                    )
                }

                ViewTypes.TEXT_LINK -> {
                    val richLinkViewHolder = holder as RichLinkViewHolder

                    BetterLinkMovementMethod.linkify(Linkify.ALL, richLinkViewHolder.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription)).setOnLinkClickListener(
                        RichLinkLinkHandler(richLinkViewHolder)
                    )
                    if (queue.post_desc.isEmpty()) richLinkViewHolder.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).visibility = View.GONE else richLinkViewHolder.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).visibility = View.VISIBLE

                    richLinkViewHolder.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).text = queue.post_desc
                    richLinkViewHolder.itemView.findViewById<TextView>(ViewIds.textViewTimeStamp).text =
                        richLinkViewHolder.activity.getString(
                            R.string.posted_time,
                            DateUtils.formatTime(DateUtils.parseTime(queue.post_time))
                        )

                    // Rescans the description with the same regex used by getItemViewType. This
                    // code is only reached when that scan found a URL, so urls[0] exists and
                    // rawMessage becomes the first URL in the text.
                    var rawMessage = queue.post_desc.toString()

                    val urls: MutableList<String> = ArrayList()

                    val pattern = Pattern.compile(URL_REGEX, Pattern.CASE_INSENSITIVE)

                    val str = rawMessage
                    val matcher = pattern.matcher(str)

                    while (matcher.find()) {
                        val urlStr = str.substring(matcher.start(0), matcher.end(0))
                        urls.add(urlStr)
                    }

                    rawMessage = urls[0]

                    // Turns off the view's default click handling and makes the holder the click
                    // target.
                    richLinkViewHolder.itemView.findViewById<RichLinkViewSyrano>(ViewIds.richLinkView).setDefaultClickListener(false)
                    richLinkViewHolder.itemView.findViewById<RichLinkViewSyrano>(ViewIds.richLinkView).setClickListener(
                        richLinkViewHolder
                    )

                    val richLinkView = richLinkViewHolder.itemView.findViewById<RichLinkViewSyrano>(ViewIds.richLinkView)
                    val context: Context = richLinkViewHolder.activity
                    // The binder is given to the preview callback so it can change the holder's
                    // visibility once metadata arrives.
                    val visibilityBinder = RichLinkVisibilityBinder(richLinkViewHolder)

                    richLinkView.linkContext = context
                    richLinkView.linkUrl = rawMessage
                    // Any regex match contains at least a scheme and a colon, so this check passes
                    // whenever this branch runs.
                    if (rawMessage.isNotEmpty()) {
                        // Open the link metadata cache once and reuse it
                        if (MetaDatabase.INSTANCE == null) {
                            // The cache is built from the application context rather than the
                            // activity. It goes into the shared INSTANCE with the schema
                            // migration, so every later preview reuses one database.
                            MetaDatabase.INSTANCE = Room.databaseBuilder(
                                context.applicationContext,
                                MetaDatabase::class.java,
                                "meta.db"
                            )
                                .addMigrations(MetaDatabase.MIGRATION)
                                .build()
                        }
                        // The callback runs as the coroutine body in the rich link view's own
                        // scope, with the view, cache, URL and binder. CoroutineStart.DEFAULT
                        // schedules it right away.
                        val database = MetaDatabase.INSTANCE!!
                        // Load the link preview in the view's coroutine scope
                        richLinkView.launch(
                            EmptyCoroutineContext,
                            CoroutineStart.DEFAULT,
                            RichLinkMetaCallback(richLinkView, database, rawMessage, visibilityBinder),
                        )
                    }

                    richLinkViewHolder.itemView.findViewById<ImageView>(ViewIds.imageViewShare).setOnClickListener(
                        RichLinkClickListener(
                            richLinkViewHolder,
                            queue
                        )
                    )
                }

                ViewTypes.IMAGE_TXT -> {
                    val imagesTextHolder = holder as ImageTextViewHolder

                    BetterLinkMovementMethod.linkify(Linkify.ALL, imagesTextHolder.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription)).setOnLinkClickListener(
                        ImageTextLinkHandler(imagesTextHolder)
                    )
                    if (queue.post_desc.isEmpty()) imagesTextHolder.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).visibility = View.GONE else imagesTextHolder.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).visibility = View.VISIBLE

                    imagesTextHolder.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).text = queue.post_desc
                    imagesTextHolder.itemView.findViewById<TextView>(ViewIds.textViewTimeStamp).text =
                        imagesTextHolder.activity.getString(
                            R.string.posted_time,
                            DateUtils.formatTime(DateUtils.parseTime(queue.post_time))
                        )

                    // Builds the full image URLs from media_base_url plus each attachment link.
                    // getItemViewType has already ruled out "pdf" and "doc" here, and every
                    // attachment is added, so the list has one entry per attachment.
                    val images: MutableList<String> = mutableListOf()

                    for (attachments in queue.attachments) {

                        images.add(activity.getString(R.string.media_base_url) + attachments.link)
                    }

                    // The slider's padding is reset to zero on each bind.
                    imagesTextHolder.itemView.findViewById<CardSliderViewPager>(ViewIds.viewPager).setPadding(
                        0,
                        0,
                        0,
                        0
                    )
                    // A new ImageAdapter replaces the slider's contents on every bind. It passes
                    // the holder's queueClickListener and false to the adapter.
                    imagesTextHolder.itemView.findViewById<CardSliderViewPager>(ViewIds.viewPager).adapter =
                        ImageAdapter(
                            imagesTextHolder.activity,
                            images.toTypedArray(),
                            holder.queueClickListener,
                            false
                        )

                    // Shows the page indicator only when there is more than one image. IMAGE_TXT
                    // needs at least one attachment, so the list is never empty here. Example:
                    // three images show the indicator, and one image hides it.
                    if (images.size == 1) {

                        imagesTextHolder.itemView.findViewById<CardSliderIndicator>(ViewIds.indicator).visibility =
                            View.GONE

                    } else {

                        imagesTextHolder.itemView.findViewById<CardSliderIndicator>(ViewIds.indicator).visibility =
                            View.VISIBLE
                    }

                    // A tap anywhere on the card goes to ImageClickListener with this post.
                    imagesTextHolder.itemView.setOnClickListener(
                        ImageClickListener(
                            imagesTextHolder,
                            queue
                        )
                    )
                }

                else -> {
                    // This branch binds COLOR_TEXT and any unknown code. It sets the description,
                    // time and share click, but applies no background colour.
                    val colorTextViewHolder2 = holder as ColorTextViewHolder2
                    BetterLinkMovementMethod.linkify(Linkify.ALL, colorTextViewHolder2.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription)).setOnLinkClickListener(
                        ColorTextLinkHandler2(colorTextViewHolder2)
                    )
                    colorTextViewHolder2.itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).text = queue.post_desc
                    colorTextViewHolder2.itemView.findViewById<TextView>(ViewIds.textViewTimeStamp).text =
                        colorTextViewHolder2.activity.getString(
                            R.string.posted_time,
                            DateUtils.formatTime(DateUtils.parseTime(queue.post_time))
                        )

                    colorTextViewHolder2.itemView.findViewById<ImageView>(ViewIds.imageViewShare).setOnClickListener(
                        ColorTextClickListener2(
                            colorTextViewHolder2,
                            queue
                        )
                    )
                }
            }
        }
    }
}
