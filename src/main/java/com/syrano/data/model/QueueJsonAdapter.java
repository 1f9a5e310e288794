package com.syrano.data.model;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;

import com.squareup.moshi.Types;

/**
 * Moshi adapter that reads and writes {@link Queue} objects.
 * */

@Metadata(bv = {1, 0, 3}, d1 = "\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\n\b\u0016\u0012\u0006\u0010\u0005\u001a\u00020\u001cJ\b\u0010\u0003\u001a\u00020\u0002H\u0016J\u0010\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0004H\u0016J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0004H\u0016J\u0018\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0005\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0006H\u0016J\u0018\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0005\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\bH\u0016R\u001e\u0010\u000e\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\r8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\u000fR\"\u0010\u0013\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00120\u00110\u00108\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0013\u0010\u0014R\u001c\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00150\u00108\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0016\u0010\u0014R\u0016\u0010\u0018\u001a\u00020\u00178\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0018\u0010\u0019R\u001c\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00108\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u001b\u0010\u0014\u00a8\u0006\u001d", d2 = {
        "Lcom/syrano/data/model/QueueJsonAdapter;", "Le/h/a/l;", "Lkotlin/String;", "toString", "Le/h/a/q;", "p0", "Lcom/syrano/data/model/Queue;", "fromJson", "Ljava/lang/Object;", "Le/h/a/v;", "p1", "Lkotlin/Unit;", "toJson", "Ljava/lang/reflect/Constructor;", "constructorRef", "Ljava/lang/reflect/Constructor;", "Lcom/squareup/moshi/JsonAdapter;", "", "Lcom/syrano/data/model/Attachments;", "listOfAttachmentsAdapter", "Lcom/squareup/moshi/JsonAdapter;", "", "longAdapter", "Lcom/squareup/moshi/JsonReader$Options;", "options", "Lcom/squareup/moshi/JsonReader$Options;", "", "stringAdapter", "Le/h/a/y;", "app_calicutuniversityRelease"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class QueueJsonAdapter extends JsonAdapter<Queue> {
    public volatile Constructor<Queue> constructorRef;
    public final JsonAdapter<List<Attachments>> listOfAttachmentsAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;


    public QueueJsonAdapter(Moshi $moshi) {
        if ($moshi == null) {
            Intrinsics.checkNotNullParameter($moshi, "moshi");
            throw null;
        }
        JsonReader.Options readerOptions = JsonReader.Options.of("_id", "userId", "post_desc", "post_image", "post_loc", "bg_colour", "attachments", "post_time", "fd_time", "privacy", "privacyId", "last_updated", "showPreview", "createdDate", "updated_time");
        this.options = readerOptions;
        JsonAdapter<String> stringJsonAdapter = $moshi.adapter(String.class, Collections.emptySet(), "_id");
        this.stringAdapter = stringJsonAdapter;
        JsonAdapter<List<Attachments>> attachmentsJsonAdapter = $moshi.adapter(Types.newParameterizedType(List.class, Attachments.class), Collections.emptySet(), "attachments");
        this.listOfAttachmentsAdapter = attachmentsJsonAdapter;
        JsonAdapter<Long> longJsonAdapter = $moshi.adapter(Long.TYPE, Collections.emptySet(), "updated_time");
        this.longAdapter = longJsonAdapter;
    }

    @Override
    public Queue fromJson(JsonReader reader) {
        try {
            if (reader == null) {
                Intrinsics.checkNotNullParameter(reader, "reader");
                throw null;
            }
            long updatedTime = 0L;
            // each bit still set marks a field missing from the json, so the constructor uses its default
            int mask = -1;
            reader.beginObject();
            String id = null;
            String userId = null;
            String postDesc = null;
            String postImage = null;
            String postLoc = null;
            String bgColour = null;
            List<Attachments> attachments = null;
            String postTime = null;
            String fdTime = null;
            String privacy = null;
            String privacyId = null;
            String lastUpdated = null;
            String showPreview = null;
            String createdDate = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.stringAdapter.fromJson(reader);
                        if (id == null) {
                            JsonDataException error = Util.unexpectedNull("_id", "_id", reader);
                            throw error;
                        }
                        mask &= -2;
                        break;
                    case 1:
                        userId = this.stringAdapter.fromJson(reader);
                        if (userId == null) {
                            JsonDataException error = Util.unexpectedNull("userId", "userId", reader);
                            throw error;
                        }
                        mask &= -3;
                        break;
                    case 2:
                        postDesc = this.stringAdapter.fromJson(reader);
                        if (postDesc == null) {
                            JsonDataException error = Util.unexpectedNull("post_desc", "post_desc", reader);
                            throw error;
                        }
                        mask &= -5;
                        break;
                    case 3:
                        postImage = this.stringAdapter.fromJson(reader);
                        if (postImage == null) {
                            JsonDataException error = Util.unexpectedNull("post_image", "post_image", reader);
                            throw error;
                        }
                        mask &= -9;
                        break;
                    case 4:
                        postLoc = this.stringAdapter.fromJson(reader);
                        if (postLoc == null) {
                            JsonDataException error = Util.unexpectedNull("post_loc", "post_loc", reader);
                            throw error;
                        }
                        mask &= -17;
                        break;
                    case 5:
                        bgColour = this.stringAdapter.fromJson(reader);
                        if (bgColour == null) {
                            JsonDataException error = Util.unexpectedNull("bg_colour", "bg_colour", reader);
                            throw error;
                        }
                        mask &= -33;
                        break;
                    case 6:
                        attachments = this.listOfAttachmentsAdapter.fromJson(reader);
                        if (attachments == null) {
                            JsonDataException error = Util.unexpectedNull("attachments", "attachments", reader);
                            throw error;
                        }
                        mask &= -65;
                        break;
                    case 7:
                        postTime = this.stringAdapter.fromJson(reader);
                        if (postTime == null) {
                            JsonDataException error = Util.unexpectedNull("post_time", "post_time", reader);
                            throw error;
                        }
                        mask &= -129;
                        break;
                    case 8:
                        fdTime = this.stringAdapter.fromJson(reader);
                        if (fdTime == null) {
                            JsonDataException error = Util.unexpectedNull("fd_time", "fd_time", reader);
                            throw error;
                        }
                        mask &= -257;
                        break;
                    case 9:
                        privacy = this.stringAdapter.fromJson(reader);
                        if (privacy == null) {
                            JsonDataException error = Util.unexpectedNull("privacy", "privacy", reader);
                            throw error;
                        }
                        mask &= -513;
                        break;
                    case 10:
                        privacyId = this.stringAdapter.fromJson(reader);
                        if (privacyId == null) {
                            JsonDataException error = Util.unexpectedNull("privacyId", "privacyId", reader);
                            throw error;
                        }
                        mask &= -1025;
                        break;
                    case 11:
                        lastUpdated = this.stringAdapter.fromJson(reader);
                        if (lastUpdated == null) {
                            JsonDataException error = Util.unexpectedNull("last_updated", "last_updated", reader);
                            throw error;
                        }
                        mask &= -2049;
                        break;
                    case 12:
                        showPreview = this.stringAdapter.fromJson(reader);
                        if (showPreview == null) {
                            JsonDataException error = Util.unexpectedNull("showPreview", "showPreview", reader);
                            throw error;
                        }
                        mask &= -4097;
                        break;
                    case 13:
                        createdDate = this.stringAdapter.fromJson(reader);
                        if (createdDate == null) {
                            JsonDataException error = Util.unexpectedNull("createdDate", "createdDate", reader);
                            throw error;
                        }
                        mask &= -8193;
                        break;
                    case 14:
                        Long updatedTimeValue = this.longAdapter.fromJson(reader);
                        if (updatedTimeValue == null) {
                            JsonDataException error = Util.unexpectedNull("updated_time", "updated_time", reader);
                            throw error;
                        }
                        updatedTime = updatedTimeValue.longValue();
                        mask &= -16385;
                        break;
                    default:
                        break;
                }
            }

            reader.endObject();
            Constructor<Queue> ct = this.constructorRef;
            if (ct == null) {
                ct = Queue.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, List.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = ct;
            }

            Object queue = ct.newInstance(id, userId, postDesc, postImage, postLoc, bgColour, attachments, postTime, fdTime, privacy, privacyId, lastUpdated, showPreview, createdDate, updatedTime, mask, null);
            return (Queue) queue;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Queue queue) throws java.io.IOException {

        if (writer == null) {
            Intrinsics.checkNotNullParameter(writer, "writer");
            throw null;
        } else if ( null==queue) {

            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("_id");
            stringAdapter.toJson(writer, queue.get_id());
            writer.name("userId");
            stringAdapter.toJson(writer, queue.getUserId());
            writer.name("post_desc");
            stringAdapter.toJson(writer, queue.getPost_desc());
            writer.name("post_image");
            stringAdapter.toJson(writer, queue.getPost_image());
            writer.name("post_loc");
            stringAdapter.toJson(writer, queue.getPost_loc());
            writer.name("bg_colour");
            stringAdapter.toJson(writer, queue.getBg_colour());
            writer.name("attachments");
            listOfAttachmentsAdapter.toJson(writer, queue.getAttachments());
            writer.name("post_time");
            stringAdapter.toJson(writer, queue.getPost_time());
            writer.name("fd_time");
            stringAdapter.toJson(writer, queue.getFd_time());
            writer.name("privacy");
            stringAdapter.toJson(writer, queue.getPrivacy());
            writer.name("privacyId");
            stringAdapter.toJson(writer, queue.getPrivacyId());
            writer.name("last_updated");
            stringAdapter.toJson(writer, queue.getLast_updated());
            writer.name("showPreview");
            stringAdapter.toJson(writer, queue.getShowPreview());
            writer.name("createdDate");
            stringAdapter.toJson(writer, queue.getCreatedDate());
            writer.name("updated_time");
            longAdapter.toJson(writer, Long.valueOf(queue.getUpdated_time()));
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Queue)";
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
