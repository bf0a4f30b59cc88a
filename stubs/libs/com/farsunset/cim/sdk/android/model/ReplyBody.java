package com.farsunset.cim.sdk.android.model;

/**
 * Stand-in for cim-android-sdk's com.farsunset.cim.sdk.android.model.ReplyBody: the server's answer
 * to a request on the IM socket ({"type":"reply","key":...,"code":...,"message":...}), filled by Gson.
 */
public class ReplyBody {

    private String key;
    private String code;
    private String message;

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ReplyBody{key=" + key + ", code=" + code + ", message=" + message + "}";
    }
}
