/*
 * Shows a paged feed of Queue posts in a RecyclerView and handles the row actions for opening
 * images and sharing posts. onCreateView gets the fragment-scoped HomeViewModel and inflates the
 * layout, and then onViewCreated wires the adapter, the observers and the listeners, reading the
 * view model that onCreateView set. Every observer reads LiveData from homeViewModel.repository
 * and is tied to viewLifecycleOwner. Each delivered page also wakes threads waiting on the view
 * model's dataSource.lock. shareItem logs an analytics event and then shares the post as text, an
 * image or documents, depending on its ContentType.
 */
package com.syrano.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrano.calicutuniversity.R
import com.syrano.data.model.Queue
import app.feed.adapter.FeedAdapter
import app.paging.ContentType
import app.paging.DateUtils
import app.paging.PostActionListener
import app.paging.share.shareExternalImage
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.launch
import app.paging.share.shareDocument

/**
 * The fragment passes itself as the second argument of FeedAdapter, which is how openImages and
 * shareItem are reached from the list.
 */
class HomeFragment : Fragment(), PostActionListener {

    /**
     * Assigned in onCreateView, so onViewCreated and the action methods must not run before it.
     */
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Held nullable because it is looked up in onCreateView, so every use goes through safe calls.
     */
    private var textViewSeeNew: TextView? = null

    /**
     * Fetched again on each shareItem call, and stays null when the fragment has no activity.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The values go into a map first and are then copied into a Bundle. Both containsKey checks
     * pass because the keys were just put.
     */
    override fun openImages(images: Array<String>) {

        val bundle: MutableMap<String, Any> = HashMap()
        bundle["title"] = ""
        bundle["images"] = images

        val navController = NavHostFragment.findNavController(this)
        val result = Bundle()
        if (bundle.containsKey("title")) {
            result.putString("title", bundle["title"] as String)
        }
        if (bundle.containsKey("images")) {
            result.putStringArray("images", bundle["images"] as Array<String>)
        }
        // Null NavOptions means the navigation action's own defaults apply.
        navController.navigate(R.id.action_HomeFragment_to_ImageFragment, result, null)

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same view model and its repository outlive view
        // recreation.
        homeViewModel =
                ViewModelProvider(this).get(HomeViewModel::class.java)

        val root = inflater.inflate(R.layout.fragment_home, container, false)

        textViewSeeNew = root.findViewById(R.id.textViewSeeNew)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL)
        //Use the activity as the context
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // With no attached activity, no adapter is set and no list observer is registered.
        activity?.also { act ->
            val adapter = FeedAdapter(act, this)
            recyclerView.apply {
                setLayoutManager(layoutManager)
                addItemDecoration(dividerItemDecoration)
                setAdapter(adapter)
            }
            // The observer is bound to the view lifecycle, so it is dropped when the view is
            // destroyed and added again on the next onViewCreated.
            homeViewModel.queueList.observe(
                    viewLifecycleOwner,
                    Observer { pagedList ->
                        if (homeViewModel.repository.currentKey.equals("0")) {
                            recyclerView.setItemAnimator(null)
                        } else {
                            recyclerView.setItemAnimator(DefaultItemAnimator())
                        }
                        // An empty list is ignored, so the progress spinner stays visible until a
                        // page with items arrives.
                        if (!pagedList.isEmpty()) {
                            progress_circular.visibility = View.GONE
                            adapter.submitList(pagedList)
                            // notifyAll must be called while holding the lock's monitor, or the
                            // JVM throws IllegalMonitorStateException. It wakes every thread
                            // waiting on that lock.
                            val viewModel = homeViewModel
                            // Wake up the paging source waiting for the list to be shown
                            synchronized(viewModel.dataSource.lock) {
                                (viewModel.dataSource.lock as java.lang.Object).notifyAll()
                            }
                        }
                    })
        }

        // Only a true value acts: it shows the banner. A false value leaves the banner as it is.
        homeViewModel.repository.hasNewPosts.observe(viewLifecycleOwner, Observer {
            val isCountOne: Boolean = it as Boolean
            if (isCountOne) {
                textViewSeeNew?.visibility = View.VISIBLE
                object : CountDownTimer(5000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {}
                }.start()
            }
        })

        //Swipe to refresh
        swipeRefreshLayout.setOnRefreshListener {
            // isLoaded is reset before refresh() is called.
            homeViewModel.repository.isLoaded = false
            homeViewModel.repository.refresh()
            // Old observers are removed first, so repeated swipes do not stack up observers. Each
            // swipe leaves one observer that mirrors isRefreshing onto the spinner.
            homeViewModel.repository.isRefreshing.removeObservers(viewLifecycleOwner)
            homeViewModel.repository.isRefreshing.observe(
                    viewLifecycleOwner,
                    Observer { t ->
                        swipeRefreshLayout.isRefreshing =
                                t
                    }
            )
        }

        textViewSeeNew?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping the banner hides it and smoothly scrolls the list back to position 0.
                textViewSeeNew?.visibility = View.GONE
                recyclerView.layoutManager?.smoothScrollToPosition(
                        recyclerView,
                        RecyclerView.State(),
                        0
                )
            }
        })

    }

    /**
     * Every branch logs a "queue_share" event with the post id and its own content-type string.
     * The branch then does its own sharing.
     */
    override fun shareItem(queue: Queue, contentType: ContentType) {
        //Firebase Analytics
        firebaseAnalytics = activity?.let { FirebaseAnalytics.getInstance(it) }

        // This one Bundle carries ITEM_ID for every branch, and each branch adds its own
        // CONTENT_TYPE.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, queue._id)
        when (contentType) {
            ContentType.TEXT -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.also { activity ->
                    val postDateStr =
                            "(" + DateUtils.format(
                                    DateUtils.parse(queue.post_time)
                            ) + ")"
                    // The message is the app name, then the parsed and reformatted post time in
                    // parentheses, then the description, then the domain string, separated by
                    // blank lines.
                    val postDesc = queue.post_desc
                    val msg =
                            "Shared from " + activity.getString(R.string.app_name) + " Noticely App. \n" +
                                    postDateStr +
                                    " \n\n" +
                                    postDesc +
                                    " \n\n" +
                                    "Follow on " + activity.getString(R.string.domain_syrano_x)

                    // Builds a plain-text chooser intent and starts it from the activity.
                    ShareCompat.IntentBuilder.from(activity)
                            .setType("text/plain")
                            .setText(msg)
                            .setSubject("Noticely")
                            .setChooserTitle("Noticely With:")
                            .createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .also { shareIntent ->
                                activity.startActivity(shareIntent)
                            }
                }
            }
            ContentType.IMAGE -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                // The coroutine runs in lifecycleScope, so it is cancelled when the fragment's
                // lifecycle is destroyed. The activity is read again inside it.
                lifecycleScope.launch {
                    activity?.also { activity ->
                        shareExternalImage(activity, queue)
                    }
                }
            }
            ContentType.DOCUMENT -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "document")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                // The snackbar is shown only while the fragment has a view, but the download
                // coroutine is launched either way.
                view?.also { viewToShare ->
                    Snackbar.make(viewToShare, "Downloading document for sharing", Snackbar.LENGTH_LONG)
                            .show()
                }
                lifecycleScope.launch {
                    activity?.also { activity ->
                        val postDateStr =
                                "(" + DateUtils.format(
                                        DateUtils.parse(queue.post_time)
                                ) + ")"
                        val postDesc = queue.post_desc
                        val msg =
                                "Shared via " + activity.getString(R.string.app_name) + " Noticely App. \n" +
                                        postDateStr +
                                        " \n\n" +
                                        postDesc +
                                        " \n\n" +
                                        "Follow on " + activity.getString(R.string.domain_syrano_x)
                        // Each attachment typed "pdf" or "doc" is shared on its own through
                        // shareDocument, using media_base_url followed by its link. Two matching
                        // attachments give two shareDocument calls.
                        queue.attachments.forEach { att ->
                            if (att.type == "pdf" || att.type == "doc") {
                                val filePath =
                                        activity.getString(R.string.media_base_url) + att.link
                                val fileName = att.name
                                shareDocument(
                                        activity,
                                        filePath,
                                        fileName,
                                        msg
                                )
                            } else {
                                // This is logged once for every attachment that does not match,
                                // even when another attachment did match.
                                Log.e("ShareExtention", "No pdf document found...")
                            }
                        }
                    }
                }.start()
            }
        }
    }
}
