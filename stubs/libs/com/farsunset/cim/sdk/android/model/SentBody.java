package com.farsunset.cim.sdk.android.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for cim-android-sdk's com.farsunset.cim.sdk.android.model.SentBody: a request the client
 * writes on the IM socket. On the wire it is one JSON object: {"type": key, ...data}.
 */
public class SentBody {

    private final String key;
    private final Map<String, String> data = new LinkedHashMap<>();

    public SentBody(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public Map<String, String> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SentBody{key=" + key + ", data=" + data + "}";
    }
}
