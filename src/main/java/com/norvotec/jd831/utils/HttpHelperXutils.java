package com.norvotec.jd831.utils;

import com.norvotec.jd831.ApiHostUtils;

/**
 * Puts the current server host in front of a path, for xUtils requests.
 */
public class HttpHelperXutils {

    public static String getHost(String path) {
        return ApiHostUtils.getHostUrl() + path;
    }
}
