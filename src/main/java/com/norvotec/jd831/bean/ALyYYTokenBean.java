/*
 * Holds one token string; with no setter or constructor, only reflection fills it.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class ALyYYTokenBean implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
