package com.syrano.ui.image

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The image screen's arguments: the toolbar title and the images to show.
 */
class ImageFragmentArgs(val title: String, val images: Array<String>) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageFragmentArgs {
            return ImageFragmentArgs(bundle.getString("title")!!, bundle.getStringArray("images")!!)
        }
    }
}
