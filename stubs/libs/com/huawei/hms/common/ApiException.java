package com.huawei.hms.common;

/**
 * Stand-in for Huawei HMS's com.huawei.hms.common.ApiException: a failed HMS request.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
