/*
 * Serializable record of qyBh, qymc, qyzxdj and pszb strings. It has getters but no setters, so
 * the values come only from deserialization.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class QiYeInfoEntity implements Serializable {
    private String qyBh;
    private String qymc;
    private String qyzxdj;
    private String pszb;

    public String getQyBh() {
        return qyBh;
    }

    public String getQymc() {
        return qymc;
    }

    public String getQyzxdj() {
        return qyzxdj;
    }

    public String getPszb() {
        return pszb;
    }
}
