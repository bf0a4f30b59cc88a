package com.heytap.msp.push.callback;

/**
 * Stand-in for the OPPO HeyTap push SDK's com.heytap.msp.push.callback.ICallBackResultService: the
 * results of HeytapPushManager requests (response code 0 is success).
 */
public interface ICallBackResultService {

    void onRegister(int responseCode, String registerID, String message, String extra);

    void onUnRegister(int responseCode, String message, String extra);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String pushTime);

    void onError(int errorCode, String message, String packageName, String extra);
}
