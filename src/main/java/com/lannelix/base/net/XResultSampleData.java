package com.lannelix.base.net;

/**
 * Envelope of the sampling device's own API: {"code":int, "msg":string, "data":T}, code 200 on
 * success. Also posted as an event after a device operation so that the detail screen reloads.
 */
public class XResultSampleData<T> {

    private int code;
    private String msg;
    private T data;
}
