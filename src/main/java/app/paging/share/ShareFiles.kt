package app.paging.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import com.syrano.calicutuniversity.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Writes the bitmap to the FileProvider's "shared" cache folder under the given name, as PNG for a
 * ".png" name and JPEG otherwise. Returns null when the file cannot be written.
 */
fun saveMediaToStorageAndothers(activity: Activity, bitmap: Bitmap, name: String): File? {
    return try {
        val file = sharedFile(activity, name)
        val format = if (name.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        file.outputStream().use { bitmap.compress(format, 100, it) }
        file
    } catch (e: IOException) {
        null
    }
}

/**
 * Downloads the document at filePath into the shared cache folder and shares it with msg through a
 * chooser: application/pdf for a ".pdf" name, application/msword otherwise.
 */
suspend fun shareDocument(activity: Activity, filePath: String, fileName: String, msg: String) {
    val file = sharedFile(activity, fileName)
    withContext(Dispatchers.IO) {
        URL(filePath).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    }
    val fileUri: Uri = FileProvider.getUriForFile(
        activity,
        "com.syrano.calicutuniversity.myUniquefileprovider",
        file
    )
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, fileUri)
        putExtra(Intent.EXTRA_TEXT, msg)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        type = if (fileName.endsWith(".pdf", true)) "application/pdf" else "application/msword"
    }
    activity.startActivity(Intent.createChooser(sendIntent, activity.resources.getText(R.string.send_to)))
}

private fun sharedFile(activity: Activity, name: String): File {
    val dir = File(activity.cacheDir, "shared")
    dir.mkdirs()
    return File(dir, name)
}
