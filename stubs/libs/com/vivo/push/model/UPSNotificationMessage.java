package com.vivo.push.model;

/**
 * Stand-in for the vivo push SDK's com.vivo.push.model.UPSNotificationMessage: a notification that
 * the vivo push service delivered. This device has no such service, so none is ever made by the
 * stand-in SDK.
 */
public class UPSNotificationMessage {

    private String content;

    public String getContent() {
        return content;
    }
}
