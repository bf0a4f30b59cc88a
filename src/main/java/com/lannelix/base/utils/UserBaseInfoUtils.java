/*
 * Stores the logged-in user as JSON under "USER_INFO" in XShareCacheUtils and reads it back. It
 * also clears cached keys in two groups: clearUserInfo removes user and session keys, and
 * clearChangeWork removes request-address keys. JG_BH, SF_LX, ALY_YY_TOKEN, auto_token and
 * params_token appear in both groups.
 */
package com.lannelix.base.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.LoginBaseEntity;

import java.lang.reflect.Type;

public class UserBaseInfoUtils {
    /**
     * 保存用户信息
     */
    public static void saveUserInfo(LoginBaseEntity loginModel)
    {
        Gson gson = new Gson();
        // By default Gson leaves null fields out of the JSON, so unset fields are simply absent
        // from the stored string.
        String loginModelJson = gson.toJson(loginModel);//登录实体类转json
        XShareCacheUtils.getInstance().put("USER_INFO", loginModelJson);//保存
    }

    /**
     * 获取用户信息，未保存时返回空实体
     */
    public static LoginBaseEntity getUserInfo()
    {
        // When nothing is stored, the caller gets an entity with every field null instead of a
        // null reference.
        LoginBaseEntity loginModel=new LoginBaseEntity();
        String loginJson = XShareCacheUtils.getInstance().getString("USER_INFO");//获取用户信息
        if(!TextUtils.isEmpty(loginJson)){
            Gson gson = new Gson();
            Type type = new TypeToken<LoginBaseEntity>() {
            }.getType();
            // Malformed stored JSON makes Gson throw JsonSyntaxException, which is not caught
            // here.
            loginModel= gson.fromJson(loginJson, type);
        }
        return loginModel;
    }

    /**
     * 清除用户基本信息，不包括请求地址
     */
    public static void clearUserInfo(){
        // The address keys (baseApi and the others) are left in place, so a later login reuses the
        // same request addresses.
        XShareCacheUtils.getInstance().remove("login_key");
        XShareCacheUtils.getInstance().remove("USER_INFO");//用户信息
        XShareCacheUtils.getInstance().remove("auto_token");
        XShareCacheUtils.getInstance().remove("params_token");
        XShareCacheUtils.getInstance().remove("JG_BH"); //机构编号
        XShareCacheUtils.getInstance().remove("USER_ID");//用户ID
        XShareCacheUtils.getInstance().remove("SESSION");//会话
        XShareCacheUtils.getInstance().remove("HAVE_CIM");
        XShareCacheUtils.getInstance().remove("SF_LX");
        XShareCacheUtils.getInstance().remove("ALY_YY_TOKEN");//阿里云语音token
    }

    /**
     * 清除请求地址及相关的缓存信息
     */
    public static void clearChangeWork(){
        // USER_INFO, USER_ID and SESSION are not removed here, so the saved user record survives
        // this call.
        XShareCacheUtils.getInstance().remove("baseApi");   //基础请求地址
        XShareCacheUtils.getInstance().remove("commonBaseApi");
        XShareCacheUtils.getInstance().remove("staticBaseApi");//静态文件地址
        XShareCacheUtils.getInstance().remove("faceBaseApi");//人像认证请求地址
        XShareCacheUtils.getInstance().remove("JG_BH"); //机构编号
        XShareCacheUtils.getInstance().remove("CIM_API");
        XShareCacheUtils.getInstance().remove("SF_LX");
        XShareCacheUtils.getInstance().remove("ALY_YY_TOKEN");//阿里云语音token
        XShareCacheUtils.getInstance().remove("auto_token");
        XShareCacheUtils.getInstance().remove("params_token");
    }
}
