/*
 * Read-only record of eighteen private fields, each with a getter and none with a setter, so only
 * reflection, as in deserialization, can fill them. Every field is a String except zt, a
 * CodeNameEntity pair, and sfrztg, a boolean that reads false when unfilled.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class BaiBeiListEntity implements Serializable {
    private String bh;
    private String ckmc;
    private String bbrbh;
    private String bbrmc;
    private String bbsj;
    private String bbyy;
    private String bbyys;
    private String jrsj;
    private String lksj;
    private String bz;
    private String crkhxpmc;
    private String crksl;
    private String crkdws;
    private String qrrmc;
    private String qrsj;
    private String bhbz;
    /**
     * This is a pair rather than a string, so callers read getZt().getName() or getCode() and must
     * first guard against zt being null.
     */
    private CodeNameEntity zt;
    private boolean sfrztg;

    public BaiBeiListEntity() {
    }

    public String getBh() {
        return bh;
    }

    public String getCkmc() {
        return ckmc;
    }

    public String getBbrbh() {
        return bbrbh;
    }

    public String getBbrmc() {
        return bbrmc;
    }

    public String getBbsj() {
        return bbsj;
    }

    public String getBbyy() {
        return bbyy;
    }

    public String getBbyys() {
        return bbyys;
    }

    public String getJrsj() {
        return jrsj;
    }

    public String getLksj() {
        return lksj;
    }

    public String getBz() {
        return bz;
    }

    public String getCrkhxpmc() {
        return crkhxpmc;
    }

    public String getCrksl() {
        return crksl;
    }

    public String getCrkdws() {
        return crkdws;
    }

    public String getQrrmc() {
        return qrrmc;
    }

    public String getQrsj() {
        return qrsj;
    }

    public String getBhbz() {
        return bhbz;
    }

    public CodeNameEntity getZt() {
        return zt;
    }

    public boolean isSfrztg() {
        return sfrztg;
    }
}
