package com.vivo.push.ups;

/**
 * Stand-in for the vivo push SDK's com.vivo.push.ups.UPSTurnCallback: the result of
 * VUpsManager.turnOnPush.
 */
public interface UPSTurnCallback {

    void onResult(CodeResult result);
}
