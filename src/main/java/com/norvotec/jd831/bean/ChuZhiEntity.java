/*
 * Carries one set of czjg-style data: text fields, an int count, a CodeNameEntity and four lists
 * of SendFileEntity. Every setter stores the given reference and every getter returns it
 * unchanged, so the class does no checking or copying of its own.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance only succeeds if the SendFileEntity and CodeNameEntity objects
 * it references at runtime are serializable too, since none of these fields is transient.
 */
public class ChuZhiEntity implements Serializable {
    private String bcyy;
    private String bz;
    /**
     * Like the other three lists this starts null and stays null until its setter runs, so readers
     * check for null before iterating.
     */
    private List<SendFileEntity> czjgfj;
    //处置结果描述
    private String czjgms;
    //视频
    private List<SendFileEntity> czjgsp;
    //照片
    private List<SendFileEntity> czjgzp;
    private String fyjg;

    private String jstssj;
    private String jsyy;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from a stored zero.
     */
    private int jxywwczl;
    /**
     * This field has no private modifier, so classes in the same package can read or replace it
     * without going through getSmwj or setSmwj.
     */
    List<SendFileEntity> smwj;
    private String tscz;
    //完成人电话
    private String wcrdh;
    //完成人姓名
    private String wcrxm;
    private CodeNameEntity yjlx;
    private String ztyy;

    public String getBcyy() {
        return bcyy;
    }

    public String getBz() {
        return bz;
    }

    public List<SendFileEntity> getCzjgfj() {
        return czjgfj;
    }

    public String getCzjgms() {
        return czjgms;
    }

    public List<SendFileEntity> getCzjgsp() {
        return czjgsp;
    }

    public List<SendFileEntity> getCzjgzp() {
        return czjgzp;
    }

    public String getFyjg() {
        return fyjg;
    }

    public String getJstssj() {
        return jstssj;
    }

    public String getJsyy() {
        return jsyy;
    }

    public int getJxywwczl() {
        return jxywwczl;
    }

    public List<SendFileEntity> getSmwj() {
        return smwj;
    }

    public String getTscz() {
        return tscz;
    }

    public String getWcrdh() {
        return wcrdh;
    }

    public String getWcrxm() {
        return wcrxm;
    }

    public CodeNameEntity getYjlx() {
        return yjlx;
    }

    public String getZtyy() {
        return ztyy;
    }

    public void setBcyy(String bcyy) {
        this.bcyy = bcyy;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * The list is kept by reference, not copied; later adds or removes by the caller show through
     * getCzjgfj, and edits through the getter reach the caller's list.
     */
    public void setCzjgfj(List<SendFileEntity> czjgfj) {
        this.czjgfj = czjgfj;
    }

    public void setCzjgms(String czjgms) {
        this.czjgms = czjgms;
    }

    public void setCzjgsp(List<SendFileEntity> czjgsp) {
        this.czjgsp = czjgsp;
    }

    public void setCzjgzp(List<SendFileEntity> czjgzp) {
        this.czjgzp = czjgzp;
    }

    public void setFyjg(String fyjg) {
        this.fyjg = fyjg;
    }

    public void setJstssj(String jstssj) {
        this.jstssj = jstssj;
    }

    public void setJsyy(String jsyy) {
        this.jsyy = jsyy;
    }

    public void setJxywwczl(int jxywwczl) {
        this.jxywwczl = jxywwczl;
    }

    public void setSmwj(List<SendFileEntity> smwj) {
        this.smwj = smwj;
    }

    public void setTscz(String tscz) {
        this.tscz = tscz;
    }

    public void setWcrdh(String wcrdh) {
        this.wcrdh = wcrdh;
    }

    public void setWcrxm(String wcrxm) {
        this.wcrxm = wcrxm;
    }

    public void setYjlx(CodeNameEntity yjlx) {
        this.yjlx = yjlx;
    }

    public void setZtyy(String ztyy) {
        this.ztyy = ztyy;
    }
}
