package com.lannelix.base.net;

/**
 * Answer of one HTTP request. onSuccess gets the raw body text (usually the XResultData JSON),
 * onFailed a code (-1 for transport errors) and the error message, and onFinished runs last in
 * either case.
 */
public interface XHttpResponseCallBack {

    void onSuccess(String result);

    void onFailed(int code, String msg);

    void onFinished();
}
