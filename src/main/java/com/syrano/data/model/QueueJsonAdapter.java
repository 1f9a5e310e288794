package com.syrano.data.model;

import e.h.a.a0.c;
import e.h.a.l_2;
import e.h.a.n_2;
import e.h.a.q_2;
import e.h.a.y;

import h.h_2;
import h.v.r_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;

import l.b0.v_2;

/**
 * Moshi adapter that reads and writes {@link Queue} objects.
 * */

@h_2(bv = {1, 0, 3}, d1 = "\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\n\b\u0016\u0012\u0006\u0010\u0005\u001a\u00020\u001cJ\b\u0010\u0003\u001a\u00020\u0002H\u0016J\u0010\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0004H\u0016J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0004H\u0016J\u0018\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0005\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0006H\u0016J\u0018\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0005\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\bH\u0016R\u001e\u0010\u000e\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\r8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\u000fR\"\u0010\u0013\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00120\u00110\u00108\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0013\u0010\u0014R\u001c\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00150\u00108\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0016\u0010\u0014R\u0016\u0010\u0018\u001a\u00020\u00178\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0018\u0010\u0019R\u001c\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00108\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u001b\u0010\u0014\u00a8\u0006\u001d", d2 = {
        "Lcom/syrano/data/model/QueueJsonAdapter;", "Le/h/a/l;", "Lkotlin/String;", "toString", "Le/h/a/q;", "p0", "Lcom/syrano/data/model/Queue;", "fromJson", "Ljava/lang/Object;", "Le/h/a/v;", "p1", "Lkotlin/Unit;", "toJson", "Ljava/lang/reflect/Constructor;", "constructorRef", "Ljava/lang/reflect/Constructor;", "Lcom/squareup/moshi/JsonAdapter;", "", "Lcom/syrano/data/model/Attachments;", "listOfAttachmentsAdapter", "Lcom/squareup/moshi/JsonAdapter;", "", "longAdapter", "Lcom/squareup/moshi/JsonReader$Options;", "options", "Lcom/squareup/moshi/JsonReader$Options;", "", "stringAdapter", "Le/h/a/y;", "app_calicutuniversityRelease"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class QueueJsonAdapter extends l_2<Queue> {
    public volatile Constructor<Queue> constructorRef;
    public final l_2<List<Attachments>> listOfAttachmentsAdapter;
    public final l_2<Long> longAdapter;
    public final q_2.a options;
    public final l_2<String> stringAdapter;


    public QueueJsonAdapter(y $moshi) {
        if ($moshi == null) {
            h.z.c.h_2.a("moshi");
            throw null;
        }
        q_2.a readerOptions = q_2.a.a("_id", "userId", "post_desc", "post_image", "post_loc", "bg_colour", "attachments", "post_time", "fd_time", "privacy", "privacyId", "last_updated", "showPreview", "createdDate", "updated_time");
        h.z.c.h_2.a(readerOptions, "JsonReader.Options.of(\"_\u2026tedDate\", \"updated_time\")");
        this.options = readerOptions;
        l_2<String> stringJsonAdapter = $moshi.a(String.class, r_2.g, "_id");
        h.z.c.h_2.a(stringJsonAdapter, "moshi.adapter(String::cl\u2026 emptySet(),\n      \"_id\")");
        this.stringAdapter = stringJsonAdapter;
        l_2<List<Attachments>> attachmentsJsonAdapter = $moshi.a(v_2.a(List.class, new Type[]{Attachments.class}), r_2.g, "attachments");
        h.z.c.h_2.a(attachmentsJsonAdapter, "moshi.adapter(Types.newP\u2026mptySet(), \"attachments\")");
        this.listOfAttachmentsAdapter = attachmentsJsonAdapter;
        l_2<Long> longJsonAdapter = $moshi.a(Long.TYPE, r_2.g, "updated_time");
        h.z.c.h_2.a(longJsonAdapter, "moshi.adapter(Long::clas\u2026(),\n      \"updated_time\")");
        this.longAdapter = longJsonAdapter;
    }

    @Override
    public Queue fromJson(q_2 reader) {
        try {
            if (reader == null) {
                h.z.c.h_2.a("reader");
                throw null;
            }
            long updatedTime = 0L;
            // each bit still set marks a field missing from the json, so the constructor uses its default
            int mask = -1;
            reader.f();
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
            while (reader.m()) {
                switch (reader.a(this.options)) {
                    case -1:
                        reader.B();
                        reader.C();
                        break;
                    case 0:
                        id = this.stringAdapter.fromJson(reader);
                        if (id == null) {
                            n_2 error = c.b("_id", "_id", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"_id\", \"_id\", reader)");
                            throw error;
                        }
                        mask &= -2;
                        break;
                    case 1:
                        userId = this.stringAdapter.fromJson(reader);
                        if (userId == null) {
                            n_2 error = c.b("userId", "userId", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"use\u2026d\",\n              reader)");
                            throw error;
                        }
                        mask &= -3;
                        break;
                    case 2:
                        postDesc = this.stringAdapter.fromJson(reader);
                        if (postDesc == null) {
                            n_2 error = c.b("post_desc", "post_desc", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"pos\u2026     \"post_desc\", reader)");
                            throw error;
                        }
                        mask &= -5;
                        break;
                    case 3:
                        postImage = this.stringAdapter.fromJson(reader);
                        if (postImage == null) {
                            n_2 error = c.b("post_image", "post_image", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"pos\u2026    \"post_image\", reader)");
                            throw error;
                        }
                        mask &= -9;
                        break;
                    case 4:
                        postLoc = this.stringAdapter.fromJson(reader);
                        if (postLoc == null) {
                            n_2 error = c.b("post_loc", "post_loc", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"pos\u2026      \"post_loc\", reader)");
                            throw error;
                        }
                        mask &= -17;
                        break;
                    case 5:
                        bgColour = this.stringAdapter.fromJson(reader);
                        if (bgColour == null) {
                            n_2 error = c.b("bg_colour", "bg_colour", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"bg_\u2026     \"bg_colour\", reader)");
                            throw error;
                        }
                        mask &= -33;
                        break;
                    case 6:
                        attachments = this.listOfAttachmentsAdapter.fromJson(reader);
                        if (attachments == null) {
                            n_2 error = c.b("attachments", "attachments", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"att\u2026\", \"attachments\", reader)");
                            throw error;
                        }
                        mask &= -65;
                        break;
                    case 7:
                        postTime = this.stringAdapter.fromJson(reader);
                        if (postTime == null) {
                            n_2 error = c.b("post_time", "post_time", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"pos\u2026     \"post_time\", reader)");
                            throw error;
                        }
                        mask &= -129;
                        break;
                    case 8:
                        fdTime = this.stringAdapter.fromJson(reader);
                        if (fdTime == null) {
                            n_2 error = c.b("fd_time", "fd_time", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"fd_\u2026       \"fd_time\", reader)");
                            throw error;
                        }
                        mask &= -257;
                        break;
                    case 9:
                        privacy = this.stringAdapter.fromJson(reader);
                        if (privacy == null) {
                            n_2 error = c.b("privacy", "privacy", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"pri\u2026       \"privacy\", reader)");
                            throw error;
                        }
                        mask &= -513;
                        break;
                    case 10:
                        privacyId = this.stringAdapter.fromJson(reader);
                        if (privacyId == null) {
                            n_2 error = c.b("privacyId", "privacyId", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"pri\u2026     \"privacyId\", reader)");
                            throw error;
                        }
                        mask &= -1025;
                        break;
                    case 11:
                        lastUpdated = this.stringAdapter.fromJson(reader);
                        if (lastUpdated == null) {
                            n_2 error = c.b("last_updated", "last_updated", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"las\u2026  \"last_updated\", reader)");
                            throw error;
                        }
                        mask &= -2049;
                        break;
                    case 12:
                        showPreview = this.stringAdapter.fromJson(reader);
                        if (showPreview == null) {
                            n_2 error = c.b("showPreview", "showPreview", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"sho\u2026   \"showPreview\", reader)");
                            throw error;
                        }
                        mask &= -4097;
                        break;
                    case 13:
                        createdDate = this.stringAdapter.fromJson(reader);
                        if (createdDate == null) {
                            n_2 error = c.b("createdDate", "createdDate", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"cre\u2026   \"createdDate\", reader)");
                            throw error;
                        }
                        mask &= -8193;
                        break;
                    case 14:
                        Long updatedTimeValue = this.longAdapter.fromJson(reader);
                        if (updatedTimeValue == null) {
                            n_2 error = c.b("updated_time", "updated_time", reader);
                            h.z.c.h_2.a(error, "Util.unexpectedNull(\"upd\u2026  \"updated_time\", reader)");
                            throw error;
                        }
                        updatedTime = updatedTimeValue.longValue();
                        mask &= -16385;
                        break;
                    default:
                        break;
                }
            }

            reader.i();
            Constructor<Queue> ct = this.constructorRef;
            if (ct == null) {
                ct = Queue.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, List.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE, c.c_3);
                this.constructorRef = ct;
                h.z.c.h_2.a(ct, "Queue::class.java.getDec\u2026his.constructorRef = it }");
            }

            Object queue = ct.newInstance(id, userId, postDesc, postImage, postLoc, bgColour, attachments, postTime, fdTime, privacy, privacyId, lastUpdated, showPreview, createdDate, updatedTime, mask, null);
            h.z.c.h_2.a(queue, "localConstructor.newInst\u2026mask0,\n        null\n    )");
            return (Queue) queue;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(e.h.a.v_2 writer, Queue queue) {

        if (writer == null) {
            h.z.c.h_2.a("writer");
            throw null;
        } else if ( null==queue) {

            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.f();
            writer.b("_id");
            stringAdapter.toJson(writer, queue.get_id());
            writer.b("userId");
            stringAdapter.toJson(writer, queue.getUserId());
            writer.b("post_desc");
            stringAdapter.toJson(writer, queue.getPost_desc());
            writer.b("post_image");
            stringAdapter.toJson(writer, queue.getPost_image());
            writer.b("post_loc");
            stringAdapter.toJson(writer, queue.getPost_loc());
            writer.b("bg_colour");
            stringAdapter.toJson(writer, queue.getBg_colour());
            writer.b("attachments");
            listOfAttachmentsAdapter.toJson(writer, queue.getAttachments());
            writer.b("post_time");
            stringAdapter.toJson(writer, queue.getPost_time());
            writer.b("fd_time");
            stringAdapter.toJson(writer, queue.getFd_time());
            writer.b("privacy");
            stringAdapter.toJson(writer, queue.getPrivacy());
            writer.b("privacyId");
            stringAdapter.toJson(writer, queue.getPrivacyId());
            writer.b("last_updated");
            stringAdapter.toJson(writer, queue.getLast_updated());
            writer.b("showPreview");
            stringAdapter.toJson(writer, queue.getShowPreview());
            writer.b("createdDate");
            stringAdapter.toJson(writer, queue.getCreatedDate());
            writer.b("updated_time");
            longAdapter.toJson(writer, Long.valueOf(queue.getUpdated_time()));
            writer.j();
        }
    }

    @Override
    public String toString() {
        h.z.c.h_2.a("GeneratedJsonAdapter(Queue)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Queue)";
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
