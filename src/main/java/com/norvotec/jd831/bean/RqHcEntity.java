/*
 * Carries seven string values in a Serializable holder, built either empty and filled through
 * setters or all at once through the seven-argument constructor.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class RqHcEntity implements Serializable {
    private String id;
    private String qymc;
    private String yjdj;
    private String yjlx;
    private String yjsj;
    private String szdq;
    private String zt;

    /**
     * Leaves every field null; it also lets libraries that instantiate by reflection create the
     * object before filling it.
     */
    public RqHcEntity() {

    }

    public String getId() {
        return id;
    }

    public String getQymc() {
        return qymc;
    }

    public String getSzdq() {
        return szdq;
    }

    public String getYjdj() {
        return yjdj;
    }

    public String getYjlx() {
        return yjlx;
    }

    public String getYjsj() {
        return yjsj;
    }

    public String getZt() {
        return zt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public void setSzdq(String szdq) {
        this.szdq = szdq;
    }

    public void setYjdj(String yjdj) {
        this.yjdj = yjdj;
    }

    public void setYjlx(String yjlx) {
        this.yjlx = yjlx;
    }

    public void setYjsj(String yjsj) {
        this.yjsj = yjsj;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    /**
     * Arguments are assigned in declaration order (id, qymc, yjdj, yjlx, yjsj, szdq, zt); since
     * all are String, swapping two arguments still compiles and silently stores values in the
     * wrong fields.
     */
    public RqHcEntity(String id, String qymc, String yjdj, String yjlx, String yjsj, String szdq, String zt) {
        this.id = id;
        this.qymc = qymc;
        this.yjdj = yjdj;
        this.yjlx = yjlx;
        this.yjsj = yjsj;
        this.szdq = szdq;
        this.zt = zt;
    }
}
