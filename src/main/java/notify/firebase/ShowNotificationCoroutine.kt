/*
 * Builds and shows a notification for an incoming post message given as a string-keyed map. It
 * loads the stored profile into the caller's reference and parses the "attachments" JSON into an
 * array. In every branch it saves the post through buildAndSaveQueue and then shows the
 * notification, which has an image if there is at least one attachment and is plain otherwise.
 */
package notify.firebase

import com.syrano.data.AppDatabase
import app.feed.adapter.QueueBoundaryCallback
import com.google.gson.Gson
import com.syrano.data.model.Attachments
import com.syrano.data.model.Profile
import com.syrano.firebase.MyFirebaseMessagingService
import kotlin.jvm.internal.Ref

suspend fun showNotificationCoroutine(
    firebaseMessaging : MyFirebaseMessagingService,
    profile : Ref.ObjectRef<Profile?>,
    database : AppDatabase,
    stringStringMap: HashMap<String, Any>,
    boundaryCallback : QueueBoundaryCallback
){


    profile.element = database.queueDao().getProfile();

    // The map must hold a string under "attachments"; a missing or non-string value makes this
    // cast throw.
    val json = stringStringMap["attachments"] as String;
    val gson = Gson();
    val attachments = gson.fromJson(json, Array<Attachments>::class.java);

    if (attachments != null) {
        if (attachments.isNotEmpty()) {
            val attachmentList =
                ArrayList<Attachments>(attachments.toMutableList());
            val attch = attachments[0];
            // The thumbnail is preferred; an empty one falls back to the attachment's link.
            val imgUrl = if (attch.thumbnail.isNotEmpty()) attch.thumbnail else attch.link;
            firebaseMessaging.buildAndSaveQueue(boundaryCallback, stringStringMap,attachmentList);
            firebaseMessaging.showImageNotification(
                null,
                stringStringMap["post_desc"].toString(),
                profile.element?.profile_pic,
                imgUrl
            );
        } else {
            firebaseMessaging.buildAndSaveQueue(boundaryCallback, stringStringMap,ArrayList<Attachments>());
            firebaseMessaging.showNotification(null, stringStringMap["post_desc"].toString(), profile.element?.profile_pic);
        }
    } else {
        firebaseMessaging.buildAndSaveQueue(boundaryCallback, stringStringMap,ArrayList<Attachments>());
        firebaseMessaging.showNotification(null, stringStringMap["post_desc"].toString(), profile.element?.profile_pic);
    }


}
