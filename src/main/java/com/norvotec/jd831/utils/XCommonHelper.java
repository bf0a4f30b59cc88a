package com.norvotec.jd831.utils;

import android.content.Context;

import com.norvotec.jd831.ApiUrlsUtils;

/**
 * Builds the API path of a request: the API version prefix and the given path with its query.
 * The host is added separately (HttpHelperXutils.getHost).
 */
public class XCommonHelper {

    public static String makeUrl(Context context, String path) {
        return ApiUrlsUtils.API_VERSION + path;
    }
}
