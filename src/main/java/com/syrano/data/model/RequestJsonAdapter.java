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

/**
 * Moshi adapter that reads and writes {@link Request} objects.
 * */
@Metadata(bv = {1, 0, 3}, d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\n\b\u0016\u0012\u0006\u0010\u0005\u001a\u00020\u0019J\b\u0010\u0003\u001a\u00020\u0002H\u0016J\u0010\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0004H\u0016J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0004H\u0016J\u0018\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0005\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0006H\u0016J\u0018\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0005\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\bH\u0016R\u001e\u0010\u000e\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\r8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\u000fR\u001c\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00110\u00108\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0012\u0010\u0013R\u0016\u0010\u0015\u001a\u00020\u00148\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0015\u0010\u0016R\u001c\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00170\u00108\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0018\u0010\u0013\u00a8\u0006\u001a", d2 = {
        "Lcom/syrano/data/model/RequestJsonAdapter;",
        "Le/h/a/l;",
        "Lkotlin/String;",
        "toString",
        "Le/h/a/q;",
        "p0",
        "Lcom/syrano/data/model/Request;",
        "fromJson",
        "Ljava/lang/Object;",
        "Le/h/a/v;",
        "p1",
        "Lkotlin/Unit;",
        "toJson",
        "Ljava/lang/reflect/Constructor;",
        "constructorRef",
        "Ljava/lang/reflect/Constructor;",
        "Lcom/squareup/moshi/JsonAdapter;",
        "",
        "intAdapter",
        "Lcom/squareup/moshi/JsonAdapter;",
        "Lcom/squareup/moshi/JsonReader$Options;",
        "options",
        "Lcom/squareup/moshi/JsonReader$Options;",
        "",
        "stringAdapter",
        "Le/h/a/y;",
        "app_calicutuniversityRelease"
}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class RequestJsonAdapter extends JsonAdapter<Request> {
    public volatile Constructor<Request> constructorRef;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;


    public RequestJsonAdapter(Moshi $moshi) {
        if ($moshi == null) {
            Intrinsics.checkNotNullParameter($moshi, "moshi");
            throw null;
        }
        JsonReader.Options readerOptions = JsonReader.Options.of("id", "start_index", "count");
        this.options = readerOptions;
        JsonAdapter<String> stringJsonAdapter = $moshi.adapter(String.class, Collections.emptySet(), "id");
        this.stringAdapter = stringJsonAdapter;
        JsonAdapter<Integer> intJsonAdapter = $moshi.adapter(Integer.TYPE, Collections.emptySet(), "count");
        this.intAdapter = intJsonAdapter;
    }

    @Override
    public Request fromJson(JsonReader reader) {
        try {
            if (reader == null) {
                Intrinsics.checkNotNullParameter(reader, "reader");
                throw null;
            }
            Integer count = 0;
            reader.beginObject();
            String id = null;
            String startIndex = null;
            // each bit still set marks a field missing from the json, so the constructor uses its default
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.stringAdapter.fromJson(reader);
                        if (id == null) {
                            JsonDataException error = Util.unexpectedNull("id", "id", reader);
                            throw error;
                        }
                        mask &= -2;
                        break;
                    case 1:
                        startIndex = this.stringAdapter.fromJson(reader);
                        if (startIndex == null) {
                            JsonDataException error = Util.unexpectedNull("start_index", "start_index", reader);
                            throw error;
                        }
                        mask &= -3;
                        break;
                    case 2:
                        Integer countValue = this.intAdapter.fromJson(reader);
                        if (countValue == null) {
                            JsonDataException error = Util.unexpectedNull("count", "count", reader);
                            throw error;
                        }
                        count = countValue.intValue();
                        mask &= -5;
                        break;
                    default:
                        break;
                }
            }

            reader.endObject();
            Constructor<Request> ct = this.constructorRef;
            if (ct == null) {
                ct = Request.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = ct;
            }

            Object request = ct.newInstance(id, startIndex, count, mask, null);
            return (Request) request;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Request request) throws java.io.IOException {

        if (writer == null) {
            Intrinsics.checkNotNullParameter(writer, "writer");
            throw null;
        } else if ( null==request) {

            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            stringAdapter.toJson(writer, request.getId());
            writer.name("start_index");
            stringAdapter.toJson(writer, request.getStart_index());
            writer.name("count");
            intAdapter.toJson(writer, Integer.valueOf(request.getCount()));
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Request)";
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
