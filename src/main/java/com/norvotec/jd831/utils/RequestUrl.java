package com.norvotec.jd831.utils;

import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.ApiUrlsUtils;

/**
 * Base of the request URLs: the current server host with the API version prefix. Callers append
 * the path.
 */
public class RequestUrl {

    public static String getUrl() {
        return ApiHostUtils.getHostUrl() + ApiUrlsUtils.API_VERSION;
    }
}
