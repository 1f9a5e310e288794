package com.syrano.data.model;

/**
 * The feed response, {"data":{"value":{feeds, userDetails}}}; Moshi reads its fields.
 */
public final class ResponseData {
    public Data data;

    public static final class Data {
        public MeData value;
    }
}
