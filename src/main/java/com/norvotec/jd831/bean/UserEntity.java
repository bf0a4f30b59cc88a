/*
 * Gson fills id and yhXm from JSON keys of the same names. Every field, getter and setter
 * parameter is Nullable, so callers must handle null for both values.
 */
package com.norvotec.jd831.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 */
public class UserEntity {
    @SerializedName("id")
    @Nullable
    private String id;//人员id
    @SerializedName("yhXm")
    @Nullable
    private String yhXm;//人员姓名

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getYhXm() {
        return yhXm;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    public void setYhXm(@Nullable String yhXm) {
        this.yhXm = yhXm;
    }
}
