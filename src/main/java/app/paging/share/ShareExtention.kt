/*
 * Builds one share message from a Queue post, downloads its image attachments with Coil, saves
 * each as a file and opens the system chooser to send them through a FileProvider URI. A post with
 * exactly one attachment takes a single-image ACTION_SEND path. Any other count takes an
 * ACTION_SEND_MULTIPLE path that gathers every image URI and shows a toast when none result. Every
 * download suspends, so the whole flow must run inside a coroutine.
 */
package app.paging.share

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap

import coil.Coil
import coil.request.ImageRequest

import app.paging.DateUtils

import com.syrano.calicutuniversity.R
import com.syrano.data.model.Queue

import java.io.File

import timber.log.Timber

suspend fun shareExternalImage(
    activity: Activity,
    data: Queue
) {

    // The post time is parsed, reformatted and wrapped in brackets, so a formatted time "T"
    // becomes "(T)".
    var post_time_text = "(" + DateUtils.formatTime(DateUtils.parseTime(data.post_time)) + ")"
    val post_desc_text = data.post_desc
    val finalText = "Shared via " + activity.getString(R.string.app_name) + " Postbox App. " + "\n" +
            post_time_text + " " + "\n" + "\n" +
            post_desc_text + " " + "\n" + "\n" +
            "Follow on " + activity.getString(R.string.domain_syrano_x)

    // 1.for sending one photo
    if (data.attachments.size == 1) {
        val queryExternalImageOnly = data.attachments.get(0)

        // A single attachment that is not an image skips everything and reaches the return below,
        // so nothing is shared and no toast is shown.
        if (queryExternalImageOnly.type == "image") {

            // The base URL and the link are joined as they are, with no separator added, so the
            // link must carry any leading slash itself.
            val imageUrl = activity.getString(R.string.media_base_url) + queryExternalImageOnly.link

            val loader = Coil.imageLoader(activity)
            val request = ImageRequest.Builder(activity)
                .data(imageUrl)
                .build()
                // If the request yields no drawable, this cast throws and the exception leaves the
                // suspend function.
                val result = loader.execute(request).drawable
                val drawable = (result as Drawable)

                val bitmap: Bitmap = drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
                // An attachment with an empty name is saved as "image.jpg".
                val imageFile: File? = saveMediaToStorageAndothers(
                    activity,
                    bitmap,
                    if (queryExternalImageOnly.name.isNotEmpty()) queryExternalImageOnly.name else "image.jpg"
                )

                if (imageFile != null) {
                    // The authority must match a FileProvider declared for this app, and the file
                    // must lie in one of its configured paths, or getUriForFile throws.
                    val imageUri: Uri = FileProvider.getUriForFile(
                        activity,
                        "com.syrano.calicutuniversity.myUniquefileprovider",
                        imageFile
                    )
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, imageUri)
                        putExtra(Intent.EXTRA_TEXT, finalText)
                        type = "image/*"
                    }
                    val resInfoList: List<ResolveInfo> =
                        activity.packageManager.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    // one grant per resolved activity, always to this app's own package
                    for (resolveInfo in resInfoList) {
                        activity.grantUriPermission(
                            activity.packageName,
                            imageUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                    val shareIntent = Intent.createChooser(sendIntent, activity.resources.getText(R.string.send_to))
                    activity.startActivity(shareIntent)
                }
        }
        // Returning here keeps a single attachment out of the multiple path. A post with zero
        // attachments goes on to that path and ends at the toast.
        return
    }

    // 2.for sending multiple photos
    val imageUris = ArrayList<Uri>()
    val sharingText = ArrayList<String>()

    // Non-image attachments are only logged and skipped, so one bad entry does not stop the
    // others.
    for (queryExternalImage in data.attachments) {

        if (queryExternalImage.type == "image") {

            val imageUrl = activity.getString(R.string.media_base_url) + queryExternalImage.link

            val loader = Coil.imageLoader(activity)
            val request = ImageRequest.Builder(activity)
                .data(imageUrl)
                .build()
                val result = loader.execute(request).drawable
                val drawable = (result as Drawable)
                val bitmap: Bitmap = drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
                val imageFile: File? = saveMediaToStorageAndothers(
                    activity,
                    bitmap,
                    if (queryExternalImage.name.isNotEmpty()) queryExternalImage.name else "image.jpg"
                )
                if (imageFile != null) {
                    val imageUri: Uri? = FileProvider.getUriForFile(
                        activity,
                        "com.syrano.calicutuniversity.myUniquefileprovider",
                        imageFile
                    )
                    if (imageUri != null) {
                        imageUris.add(imageUri)
                        sharingText.add(finalText)
                    }
                }
        } else {
            Timber.d(
                "post id = ${data._id}  Unable to share the external image.. due to file type mismatch "
            )
        }
    }
    // Suppose there are three attachments and one is not an image. Then two URIs reach the
    // chooser. If none are images, imageUris stays empty and only the toast appears.
    if (imageUris.isEmpty()) {
        val text = "Unable to share this..."
        val duration = Toast.LENGTH_SHORT
        val toast = Toast.makeText(activity, text, duration)
        toast.show()
    } else {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM,imageUris)
            // These flags let whichever app the user picks read the stream URIs carried in this
            // intent.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            putExtra(Intent.EXTRA_TEXT, finalText)
            type = "image/*"
        }
        // The same sendIntent is resolved again for each URI, so the lookup runs once per image.
        for (imageUri in imageUris) {
            val resInfoList: List<ResolveInfo> =
                activity.packageManager.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY)
            // one grant per resolved activity, always to this app's own package
            for (resolveInfo in resInfoList) {
                activity.grantUriPermission(
                    activity.packageName,
                    imageUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
        }

        // The chooser gets one intent carrying every URI and a single copy of finalText.
        val shareIntent = Intent.createChooser(sendIntent, activity.resources.getText(R.string.send_to))
        activity.startActivity(shareIntent)
    }
    return
}
