package com.github.gzuliyujiang.oaid;

/**
 * Stand-in for Android_CN_OAID's IRegisterCallback (the library is not served): the callback of
 * the device-id registration. The app only names it (unnamed/OaidCallbacks); nothing here ever
 * obtains an id, which is the answer "no OAID available" on this device.
 */
public interface IRegisterCallback {
    void onComplete(String clientId, Exception error);
}
