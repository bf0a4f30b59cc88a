/*
 * Serializable bean with string fields, two CodeNameEntity fields (bfLx and ryyjzt) and a list of
 * nested BagaTjsBean entries in pagaTjs. Each nested entry adds bh, cjsj, tjyy, num and a
 * ZiDianEntity held in bfCx. Access is only through getters and setters that store values as
 * given, so unset fields are null.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class CareTuiListEntity implements Serializable {

    private String xm;
    /**
     * Serializing a non-null bfLx or ryyjzt requires CodeNameEntity to be serializable, or
     * writeObject throws NotSerializableException.
     */
    private CodeNameEntity bfLx;
    private String ssdq;
    private String xyrbh;
    private String cyzjdm;
    private String zjhm;
    private String tjbaga;
    /**
     * This ryyjzt is a CodeNameEntity, while ChaHuoListEntity keeps a field of the same name as a
     * String. Values cannot move between the two without conversion.
     */
    private CodeNameEntity ryyjzt;
    private String xp;
    /**
     * The field and its accessors use the name pagaTjs while the element type is BagaTjsBean, so
     * the JavaBeans property name is pagaTjs.
     */
    private List<BagaTjsBean> pagaTjs;

    public String getXm() {
        return xm;
    }

    public CodeNameEntity getBfLx() {
        return bfLx;
    }

    public String getSsdq() {
        return ssdq;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getCyzjdm() {
        return cyzjdm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getTjbaga() {
        return tjbaga;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public String getXp() {
        return xp;
    }

    public List<BagaTjsBean> getPagaTjs() {
        return pagaTjs;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setBfLx(CodeNameEntity bfLx) {
        this.bfLx = bfLx;
    }

    public void setSsdq(String ssdq) {
        this.ssdq = ssdq;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setCyzjdm(String cyzjdm) {
        this.cyzjdm = cyzjdm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setTjbaga(String tjbaga) {
        this.tjbaga = tjbaga;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public void setPagaTjs(List<BagaTjsBean> pagaTjs) {
        this.pagaTjs = pagaTjs;
    }

    /**
     * Static, nested and Serializable, so a BagaTjsBean can be serialized without an outer
     * instance, provided its bfCx value is serializable too.
     */
    public static class BagaTjsBean implements Serializable{

        private String bh;
        private ZiDianEntity bfCx;
        private String cjsj;
        private String tjyy;
        private String num;

        public String getBh() {
            return bh;
        }

        public ZiDianEntity getBfCx() {
            return bfCx;
        }

        public String getCjsj() {
            return cjsj;
        }

        public String getTjyy() {
            return tjyy;
        }

        public String getNum() {
            return num;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setBfCx(ZiDianEntity bfCx) {
            this.bfCx = bfCx;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public void setTjyy(String tjyy) {
            this.tjyy = tjyy;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
