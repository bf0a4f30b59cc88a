/*
 * Manages the logged-in user's data held in XShareCacheUtils: the LoginEntity stored as JSON under
 * USER_INFO, session and token keys, and the watermark cache files. saveUserInfo and getUserInfo
 * round-trip the entity through Gson. clearUserInfo drops the session keys and starts a background
 * thread. isSpecialArea reads the stored entity to test its area code prefix.
 */
package com.norvotec.jd831.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.bean.LoginEntity;

import unnamed.IndexedRunnable;

public class UserInfoUtils {

    /**
     * Exceptions from XFileUtil.clearWatermarkCache are swallowed, so a failed cleanup never
     * reaches the caller.
     */
    public static void clearWatermarkCache() {
        try {
            XFileUtil.clearWatermarkCache( XBaseApp.instance() );
        } catch ( Exception ignored) {
        }
    }

    /**
     * The background part of logging out (IndexedRunnable 1): the watermark cache files.
     */
    public static void clearCache() {
        clearWatermarkCache();
    }

    /**
     * Removes ten keys. auto_token, params_token, JG_BH, SF_LX and ALY_YY_TOKEN are also removed
     * by clearUserInfo, while the four base API keys and CIM_API are removed only here.
     */
    public static void clearChangeWork(){
        XShareCacheUtils.getInstance().remove("baseApi");
        XShareCacheUtils.getInstance().remove("commonBaseApi");
        XShareCacheUtils.getInstance().remove("staticBaseApi");
        XShareCacheUtils.getInstance().remove("faceBaseApi");
        XShareCacheUtils.getInstance().remove("JG_BH");
        XShareCacheUtils.getInstance().remove("CIM_API");
        XShareCacheUtils.getInstance().remove("SF_LX");
        XShareCacheUtils.getInstance().remove("ALY_YY_TOKEN");
        XShareCacheUtils.getInstance().remove("auto_token");
        XShareCacheUtils.getInstance().remove("params_token");
    }

    public static void clearUserInfo() {
        XShareCacheUtils.getInstance().remove("login_key");
        XShareCacheUtils.getInstance().remove("USER_INFO");
        XShareCacheUtils.getInstance().remove("auto_token");
        XShareCacheUtils.getInstance().remove("params_token");
        XShareCacheUtils.getInstance().remove("JG_BH");
        XShareCacheUtils.getInstance().remove("USER_ID");
        XShareCacheUtils.getInstance().remove("SESSION");
        XShareCacheUtils.getInstance().remove("HAVE_CIM");
        XShareCacheUtils.getInstance().remove("SF_LX");
        XShareCacheUtils.getInstance().remove("ALY_YY_TOKEN");

        try {
            // The key removals above finish before this line; the runnable runs on its own thread
            // named clear-watermark-cache, and a failure to start that thread is ignored, so the
            // removals still stand.
            new Thread(new IndexedRunnable(1), "clear-watermark-cache").start();
        } catch (Exception ignore) {
        }
    }

    public static LoginEntity getUserInfo(){
        // Starts from an empty LoginEntity, so when USER_INFO is absent callers get an object with
        // unset fields instead of null; isSpecialArea relies on that.
        LoginEntity jsonUser = new LoginEntity();
        String json_user = XShareCacheUtils.getInstance().getString("USER_INFO");
        if (!TextUtils.isEmpty(json_user)) {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<LoginEntity>() {}.getType();
            jsonUser = gson.fromJson(json_user, type);
        }
        return jsonUser;
    }

    public static void saveUserInfo(LoginEntity jsonUser){
        Gson gson = new Gson();
        String userJson = gson.toJson(jsonUser);
        //保存用户信息到缓存
        XShareCacheUtils.getInstance().put("USER_INFO",userJson);
    }

    /**
     * True only when the stored entity's getYhXzqhdm() value is non-empty and begins with 510603;
     * with no stored user the value is unset and the result is false.
     */
    public static boolean isSpecialArea() {
        LoginEntity userInfo = getUserInfo();
        String yhXzqhdm = userInfo.getYhXzqhdm();
        return !TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("510603");
    }
}
