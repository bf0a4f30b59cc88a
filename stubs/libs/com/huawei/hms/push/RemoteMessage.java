package com.huawei.hms.push;

/**
 * Stand-in for Huawei HMS Push's com.huawei.hms.push.RemoteMessage: a message delivered by HMS Push
 * (the app reads none of its contents).
 */
public class RemoteMessage {
}
