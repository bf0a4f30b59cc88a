/*
 * Serializable holder of one CodeNameEntity, five Strings and a list of SendFileEntity, with
 * accessors that only read and write those fields.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance requires the CodeNameEntity and each SendFileEntity in zmws to be
 * serializable too. With no serialVersionUID declared, any change to the fields alters the derived
 * one.
 */
public class PerStatusSpInfoEntity implements Serializable {

    private CodeNameEntity dylxzt;
    private String jssj;
    private String kssj;
    private String xm;
    private String xyrbh;
    private String zjhm;

    /**
     * The getter returns and the setter stores the list reference itself, so the caller and this
     * object share one list.
     */
    private List<SendFileEntity> zmws;

    public List<SendFileEntity> getZmws() {
        return zmws;
    }

    public void setZmws(List<SendFileEntity> zmws) {
        this.zmws = zmws;
    }

    public CodeNameEntity getDylxzt() {
        return dylxzt;
    }

    public void setDylxzt(CodeNameEntity dylxzt) {
        this.dylxzt = dylxzt;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
