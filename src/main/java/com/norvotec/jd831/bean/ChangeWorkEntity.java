/*
 * Five read-only strings, each named as an API base. Nothing here checks or joins them, so callers
 * get exactly what the fields were filled with, null included.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class ChangeWorkEntity implements Serializable {
    private String baseApi;
    private String commonBaseApi;
    private String staticBaseApi;
    private String faceBaseApi;
    private String cimApi;

    public String getBaseApi() {
        return baseApi;
    }

    public String getCommonBaseApi() {
        return commonBaseApi;
    }

    public String getStaticBaseApi() {
        return staticBaseApi;
    }

    public String getFaceBaseApi() {
        return faceBaseApi;
    }

    public String getCimApi() {
        return cimApi;
    }
}
