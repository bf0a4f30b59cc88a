package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the Xiaomi MiPush SDK's com.xiaomi.mipush.sdk.MiPushClient. This device has no MiPush
 * service to register with: the calls do nothing, so no register or command result ever reaches the
 * app's PushMessageReceiver.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }
}
