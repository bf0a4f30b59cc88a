package com.hihonor.push.sdk;

/**
 * Stand-in for the Honor push SDK's com.hihonor.push.sdk.HonorPushDataMsg: a data message that the
 * Honor push service delivered.
 */
public class HonorPushDataMsg {

    private String data;

    public String getData() {
        return data;
    }
}
