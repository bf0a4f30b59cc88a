/*
 * Carries seven string fields through Java serialization, five of them named like fields of
 * HeChaInfoEntity, and only stores what callers set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * Serializable with only String fields, so ObjectOutputStream can write an instance whole.
 */
public class HeChaJumpBean implements Serializable {
    private String bh;//   编号 String
    private String nfDw;//	弄非单位 String
    private String hcMs;//	核查描述 String
    private String gyQk;//	改造情况 String
    /**
     * Sits beside gyQk; nothing here derives one from the other, so each must be set on its own.
     */
    private String gyQkDm;//	改造情况代码 String
    private String dwQk;//	单位情况 String
    /**
     * Not limited to any set of values here; any string, including null, is stored as given.
     */
    private String type;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getNfDw() {
        return nfDw;
    }

    public void setNfDw(String nfDw) {
        this.nfDw = nfDw;
    }

    public String getHcMs() {
        return hcMs;
    }

    public void setHcMs(String hcMs) {
        this.hcMs = hcMs;
    }

    public String getGyQk() {
        return gyQk;
    }

    public void setGyQk(String gyQk) {
        this.gyQk = gyQk;
    }

    public String getDwQk() {
        return dwQk;
    }

    public void setDwQk(String dwQk) {
        this.dwQk = dwQk;
    }

    public String getGyQkDm() {
        return gyQkDm;
    }

    public void setGyQkDm(String gyQkDm) {
        this.gyQkDm = gyQkDm;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
