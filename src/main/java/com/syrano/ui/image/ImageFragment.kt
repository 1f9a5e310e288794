/*
 * Shows a titled, swipeable slider of the images passed through navigation arguments. The title
 * and image list both come from the generated args, which are resolved lazily on first access. The
 * slider and its indicator are wired in onViewCreated, after the layout inflated in onCreateView
 * exists.
 */
package com.syrano.ui.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.feed.listeners.ImageAdapter
import app.ids.ViewIds
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.syrano.calicutuniversity.R
import com.syrano.ui.MainActivity

class ImageFragment : Fragment() {
    private val args: ImageFragmentArgs by navArgs()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image, container, false)
    }

    /**
     * Marks the fragment as contributing to the options menu once its activity is created.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        setHasOptionsMenu(true)
    }


    /**
     * The action bar title is set through a cast, so this fragment must be hosted in MainActivity
     * or the cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).supportActionBar?.title = args.title
        // Skipped when the fragment is not attached, so no adapter is built without a context.
        activity?.let {
            val mAdapter = ImageAdapter(it, args.images, null, true)
            // Both lookups use requireView(), which is valid here because the view has just been
            // created.
            requireView().findViewById<CardSliderViewPager>(ViewIds.viewPager)
                .adapter = mAdapter
            // The indicator is only useful when there is more than one image
            requireView().findViewById<CardSliderIndicator>(ViewIds.indicator)
                .visibility =
                if (args.images.size != 1) View.VISIBLE else View.GONE
        }

    }
}
