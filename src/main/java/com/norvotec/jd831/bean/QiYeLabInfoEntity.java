/*
 * Serializable pair of sysBh and sysMc strings with getters only.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class QiYeLabInfoEntity implements Serializable {
    private String sysBh;
    private String sysMc;

    public String getSysBh() {
        return sysBh;
    }

    public String getSysMc() {
        return sysMc;
    }
}
