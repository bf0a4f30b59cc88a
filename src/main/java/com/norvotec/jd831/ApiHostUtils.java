/*
 * Resolves server addresses and an account check from the shared cache, using built-in values when
 * a cache key is empty. getHostUrl returns the cached "baseApi" value when present, otherwise
 * COMPUTER_HOST. getIM turns a cached "CIM_API" string of the form host:port into a one-entry
 * list. getAppAuth is true only when the cached "ZHANG_HA0" value equals one of three fixed names.
 */
package com.norvotec.jd831;

import android.text.TextUtils;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.bean.ImPortBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringHelpers;

public class ApiHostUtils {
    public static String COMPUTER_HOST = "https://gateway.example:30443";
    public static final String QR_BASE_URL = "https://qr.example:30443";

    public static String getHostUrl() {
        if (!StringHelpers.isCacheEmpty("baseApi")) {
            return XShareCacheUtils.getInstance().getString("baseApi");
        } else {
            return COMPUTER_HOST;
        }

    }

    public static List<ImPortBean> getIM() {
        List<ImPortBean> list = new ArrayList<>();
        if (!StringHelpers.isCacheEmpty("CIM_API")) {
            String cacheString = XShareCacheUtils.getInstance().getString("CIM_API");
            String[] split = cacheString.split(":");
            list.add(new ImPortBean(split[0], Integer.parseInt(split[1])));
            String host = split[0];
            Integer.parseInt(split[1]);
        } else {
            list.add(new ImPortBean("203.0.113.10", 30456));
        }
        return list;
    }

    public static String getAIHostUrl() {
        return "https://rag.example";
    }

    public static boolean getAppAuth() {
        boolean isAuth = TextUtils.equals(XShareCacheUtils.getInstance().getString("ZHANG_HA0"), "demo_user_a")
                || TextUtils.equals(XShareCacheUtils.getInstance().getString("ZHANG_HA0"), "demo_user_b")
                || TextUtils.equals(XShareCacheUtils.getInstance().getString("ZHANG_HA0"), "demo_user_c")
                ;
        return isAuth;
    }
}
