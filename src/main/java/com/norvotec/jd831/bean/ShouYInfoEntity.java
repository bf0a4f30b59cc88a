/*
 * Plain holder of four strings and a list of SendFileEntity, with only getter and setter pairs. It
 * does not implement Serializable, so passing an instance to Java's ObjectOutputStream throws
 * NotSerializableException.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class ShouYInfoEntity {

    private String lrsj;
    private String syBh;
    private String syrXm;
    private String ybCodeJoint;
    /**
     * Stored and returned as the same reference with no copy; null until setFjList is called.
     */
    private List<SendFileEntity> fjList;

    public String getLrsj() {
        return lrsj;
    }

    public String getSyBh() {
        return syBh;
    }

    public String getSyrXm() {
        return syrXm;
    }

    public String getYbCodeJoint() {
        return ybCodeJoint;
    }

    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setSyBh(String syBh) {
        this.syBh = syBh;
    }

    public void setSyrXm(String syrXm) {
        this.syrXm = syrXm;
    }

    public void setYbCodeJoint(String ybCodeJoint) {
        this.ybCodeJoint = ybCodeJoint;
    }

    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }
}
