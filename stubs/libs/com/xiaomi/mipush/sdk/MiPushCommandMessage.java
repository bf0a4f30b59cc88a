package com.xiaomi.mipush.sdk;

/**
 * Stand-in for the Xiaomi MiPush SDK's com.xiaomi.mipush.sdk.MiPushCommandMessage: the result of a
 * MiPush command (e.g. "register"; result code 0 is success).
 */
public class MiPushCommandMessage {

    private String command;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }
}
