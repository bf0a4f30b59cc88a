package com.hihonor.push.sdk;

/**
 * Stand-in for the Honor push SDK's com.hihonor.push.sdk.HonorPushCallback: the result of a
 * HonorPushClient request.
 */
public interface HonorPushCallback<T> {

    void onSuccess(T result);

    void onFailure(int errorCode, String errorMessage);
}
