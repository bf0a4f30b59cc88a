package com.lannelix.base.net;

/**
 * Envelope of every server answer: {"status":int, "errorInfo":string, "data":T}. Status 0 means
 * success; any other status carries the message to show in errorInfo, and 401 means the login
 * has expired.
 */
public class XResultData<T> {

    private int status;
    private String errorInfo;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public T getData() {
        return data;
    }
}
