package com.vivo.push.util;

/**
 * Stand-in for the vivo push SDK's com.vivo.push.util.VivoPushException, thrown by
 * PushClient.initialize.
 */
public class VivoPushException extends Exception {

    public VivoPushException(String message) {
        super(message);
    }
}
