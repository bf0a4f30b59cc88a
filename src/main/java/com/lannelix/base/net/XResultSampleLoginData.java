package com.lannelix.base.net;

/**
 * Answer of the sampling device's login: {"code":int, "msg":string, "token":string}. Code 200
 * means the login was accepted and token is the device session token.
 */
public class XResultSampleLoginData {

    private int code;
    private String msg;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
