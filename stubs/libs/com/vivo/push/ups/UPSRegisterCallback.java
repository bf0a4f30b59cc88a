package com.vivo.push.ups;

/**
 * Stand-in for the vivo push SDK's com.vivo.push.ups.UPSRegisterCallback: the result of
 * VUpsManager.registerToken.
 */
public interface UPSRegisterCallback {

    void onResult(TokenResult result);
}
