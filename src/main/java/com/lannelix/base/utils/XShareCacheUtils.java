package com.lannelix.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lannelix.base.XBaseApp;

/**
 * The app's key-value cache in one SharedPreferences file. Every value is kept as its text, so a
 * key written with put(key, long) reads back with getString as well as with getLong. A key never
 * written reads as "" from getString, and as the given default from the typed getters.
 */
public class XShareCacheUtils {

    private static XShareCacheUtils instance;
    private final SharedPreferences preferences;

    private XShareCacheUtils(Context context) {
        preferences = context.getSharedPreferences("x_share_cache", Context.MODE_PRIVATE);
    }

    public static synchronized XShareCacheUtils getInstance() {
        if (instance == null) {
            instance = new XShareCacheUtils(XBaseApp.instance());
        }
        return instance;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Stores any value (String, boolean, int, long …) as its text.
     */
    public void put(String key, Object value) {
        putString(key, String.valueOf(value));
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = getString(key);
        return TextUtils.isEmpty(value) ? defValue : Boolean.parseBoolean(value);
    }

    public int getInt(String key, int defValue) {
        String value = getString(key);
        return TextUtils.isEmpty(value) ? defValue : Integer.parseInt(value);
    }

    public long getLong(String key, long defValue) {
        String value = getString(key);
        return TextUtils.isEmpty(value) ? defValue : Long.parseLong(value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
