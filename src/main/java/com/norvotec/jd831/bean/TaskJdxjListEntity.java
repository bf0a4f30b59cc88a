/*
 * Holds one task record as a flat bag of values: each private field has a getter that returns it
 * unchanged and a setter that overwrites it. No setter validates, converts or touches another
 * field, so fields can be set in any order. String and Object fields start as null and int and
 * long fields start as 0, so an unset number can't be told apart from a real 0. Implementing
 * Serializable lets a whole instance be written wherever Java serialization is required.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class TaskJdxjListEntity implements Serializable {
    private String bh;
    /**
     * Fields typed as Object, like this one, accept any value. For Java serialization to succeed,
     * whatever is stored in them must itself be Serializable or null, otherwise writeObject throws
     * NotSerializableException.
     */
    private Object bjrbh;
    private String bjsj;
    private Object bz;
    private String cySj;
    /**
     * Primitive int, so it can never be null; if it is never set it reads as 0.
     */
    private int dqZt;
    private String dwdm;
    private String dwmc;
    private Object erwm;
    private Object finishCondition;
    private String hdZt;
    private Object jfSl;
    private int jlts;
    /**
     * This field and sjrwBh are long, so a value above the int range, such as 3000000000, is kept
     * intact instead of wrapping around.
     */
    private long lrrbh;
    private String lrrxm;
    private String lrsj;
    private Object nsBl;
    private Object nvBl;
    private int rwFl;
    private String rwJssj;
    private String rwKssj;
    private int rwLx;
    private int rwZt;
    private String rwmc;
    private String rwnr;
    private int sfSc;
    private Object sjLy;
    private long sjrwBh;
    private Object wcSj;
    private int xhsl;
    private String xjBh;
    private Object zqRwSj;
    private Object zqRwXfDw;
    private int zqlx;
    private int zxFs;
    private Object zyzLxdh;
    private Object zyzLxdz;
    private Object zyzLxr;
    private Object zyzRs;
    private Object zyzZt;

    /**
     * Each getter returns the stored reference or value directly. For the Object fields, nothing
     * restricts what was set, so callers must check the runtime type before casting.
     */
    public String getBh() {
        return bh;
    }

    public Object getBjrbh() {
        return bjrbh;
    }

    public String getBjsj() {
        return bjsj;
    }

    public Object getBz() {
        return bz;
    }

    public String getCySj() {
        return cySj;
    }

    public int getDqZt() {
        return dqZt;
    }

    public String getDwdm() {
        return dwdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public Object getErwm() {
        return erwm;
    }

    public Object getFinishCondition() {
        return finishCondition;
    }

    public String getHdZt() {
        return hdZt;
    }

    public Object getJfSl() {
        return jfSl;
    }

    public int getJlts() {
        return jlts;
    }

    public long getLrrbh() {
        return lrrbh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public String getLrsj() {
        return lrsj;
    }

    public Object getNsBl() {
        return nsBl;
    }

    public Object getNvBl() {
        return nvBl;
    }

    public int getRwFl() {
        return rwFl;
    }

    public String getRwJssj() {
        return rwJssj;
    }

    public String getRwKssj() {
        return rwKssj;
    }

    public int getRwLx() {
        return rwLx;
    }

    public int getRwZt() {
        return rwZt;
    }

    public String getRwmc() {
        return rwmc;
    }

    public String getRwnr() {
        return rwnr;
    }

    public int getSfSc() {
        return sfSc;
    }

    public Object getSjLy() {
        return sjLy;
    }

    public long getSjrwBh() {
        return sjrwBh;
    }

    public Object getWcSj() {
        return wcSj;
    }

    public int getXhsl() {
        return xhsl;
    }

    public String getXjBh() {
        return xjBh;
    }

    public Object getZqRwSj() {
        return zqRwSj;
    }

    public Object getZqRwXfDw() {
        return zqRwXfDw;
    }

    public int getZqlx() {
        return zqlx;
    }

    public int getZxFs() {
        return zxFs;
    }

    public Object getZyzLxdh() {
        return zyzLxdh;
    }

    public Object getZyzLxdz() {
        return zyzLxdz;
    }

    public Object getZyzLxr() {
        return zyzLxr;
    }

    public Object getZyzRs() {
        return zyzRs;
    }

    public Object getZyzZt() {
        return zyzZt;
    }

    /**
     * Setters store the argument exactly as given; null, empty and out-of-range values are all
     * accepted and simply replace the previous value.
     */
    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBjrbh(Object bjrbh) {
        this.bjrbh = bjrbh;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public void setBz(Object bz) {
        this.bz = bz;
    }

    public void setCySj(String cySj) {
        this.cySj = cySj;
    }

    /**
     * Nothing ties dqZt to a set of allowed values; any int, including a negative one, is kept.
     */
    public void setDqZt(int dqZt) {
        this.dqZt = dqZt;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setErwm(Object erwm) {
        this.erwm = erwm;
    }

    public void setFinishCondition(Object finishCondition) {
        this.finishCondition = finishCondition;
    }

    public void setHdZt(String hdZt) {
        this.hdZt = hdZt;
    }

    public void setJfSl(Object jfSl) {
        this.jfSl = jfSl;
    }

    public void setJlts(int jlts) {
        this.jlts = jlts;
    }

    /**
     * Takes a long, so an int argument widens automatically while a wider numeric type needs an
     * explicit cast.
     */
    public void setLrrbh(long lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setNsBl(Object nsBl) {
        this.nsBl = nsBl;
    }

    public void setNvBl(Object nvBl) {
        this.nvBl = nvBl;
    }

    public void setRwFl(int rwFl) {
        this.rwFl = rwFl;
    }

    public void setRwJssj(String rwJssj) {
        this.rwJssj = rwJssj;
    }

    public void setRwKssj(String rwKssj) {
        this.rwKssj = rwKssj;
    }

    public void setRwLx(int rwLx) {
        this.rwLx = rwLx;
    }

    public void setRwZt(int rwZt) {
        this.rwZt = rwZt;
    }

    public void setRwmc(String rwmc) {
        this.rwmc = rwmc;
    }

    public void setRwnr(String rwnr) {
        this.rwnr = rwnr;
    }

    public void setSfSc(int sfSc) {
        this.sfSc = sfSc;
    }

    public void setSjLy(Object sjLy) {
        this.sjLy = sjLy;
    }

    public void setSjrwBh(long sjrwBh) {
        this.sjrwBh = sjrwBh;
    }

    public void setWcSj(Object wcSj) {
        this.wcSj = wcSj;
    }

    public void setXhsl(int xhsl) {
        this.xhsl = xhsl;
    }

    public void setXjBh(String xjBh) {
        this.xjBh = xjBh;
    }

    public void setZqRwSj(Object zqRwSj) {
        this.zqRwSj = zqRwSj;
    }

    public void setZqRwXfDw(Object zqRwXfDw) {
        this.zqRwXfDw = zqRwXfDw;
    }

    public void setZqlx(int zqlx) {
        this.zqlx = zqlx;
    }

    public void setZxFs(int zxFs) {
        this.zxFs = zxFs;
    }

    public void setZyzLxdh(Object zyzLxdh) {
        this.zyzLxdh = zyzLxdh;
    }

    public void setZyzLxdz(Object zyzLxdz) {
        this.zyzLxdz = zyzLxdz;
    }

    public void setZyzLxr(Object zyzLxr) {
        this.zyzLxr = zyzLxr;
    }

    public void setZyzRs(Object zyzRs) {
        this.zyzRs = zyzRs;
    }

    /**
     * Like every other setter here, it changes only its own field.
     */
    public void setZyzZt(Object zyzZt) {
        this.zyzZt = zyzZt;
    }
}
