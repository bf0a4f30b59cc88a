/*
 * Holds one detail record whose fields mix Strings, a primitive long bh, two lists and many
 * untyped Object fields, exposed through plain accessors with no checks. The jzd and zxd groups
 * mirror each other: each has Shen, Shi, Qx, Xz and Sq Qhdm fields, and jzd adds jzdXqDz.
 * zxdRelationList holds ZxdRelationListBean rows of four String fields each. Because the Qhdm
 * fields, bgtj and tlsc are declared as Object, their runtime type depends entirely on what
 * callers set. Any read that needs a specific type must check it before casting.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * Neither this class nor its nested ZxdRelationListBean implements Serializable, unlike
 * YearInfoEntity, which also carries a SendFileEntity list.
 */
public class YiDiSureInfoEntity {

    private String bghsjjzdxz;
    /**
     * bgtj is an untyped Object while bgtjStr is a String. The two are independent fields, so
     * setting one never updates the other.
     */
    private Object bgtj;
    private String bgtjStr;
    /**
     * bh is a primitive long here, while YiDiSerSureListEntity keeps bh as a String, and an unset
     * value reads 0. Moving between the two needs explicit conversion: for example the String "42"
     * becomes 42L through Long.parseLong, and a non-numeric string makes Long.parseLong throw
     * NumberFormatException.
     */
    private long bh;
    private String bz;
    private String ejztCode;
    /**
     * Stored and returned by reference without copying, and null until it is set, so callers
     * should check for null before iterating.
     */
    private List<SendFileEntity> fjList;
    private String jdjg;
    /**
     * The jzd Qhdm fields accept any object. Nothing here checks them against each other or
     * against the matching zxd fields.
     */
    private Object jzdQxQhdm;
    private Object jzdShenQhdm;
    private Object jzdShiQhdm;
    private Object jzdSqQhdm;
    private Object jzdXqDz;
    private Object jzdXzQhdm;
    private String kssj;
    private String sfQyhj;
    private String sqbgzxd;
    /**
     * tlsc is an Object here but a String in YiDiSerSureListEntity, so moving the value across
     * needs a type check or String.valueOf. String.valueOf on a null Object yields the four-letter
     * text null rather than a null reference.
     */
    private Object tlsc;
    private String tlscStr;
    private Object zxdQxQhdm;
    private Object zxdShenQhdm;
    private Object zxdShiQhdm;
    private Object zxdSqQhdm;
    private Object zxdXzQhdm;
    /**
     * Stored by reference and null until it is set. Each entry is an independent
     * ZxdRelationListBean whose fields read null until they are set.
     */
    private List<ZxdRelationListBean> zxdRelationList;

    public String getBghsjjzdxz() {
        return bghsjjzdxz;
    }

    public Object getBgtj() {
        return bgtj;
    }

    public String getBgtjStr() {
        return bgtjStr;
    }

    public long getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getEjztCode() {
        return ejztCode;
    }

    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public String getJdjg() {
        return jdjg;
    }

    public Object getJzdQxQhdm() {
        return jzdQxQhdm;
    }

    public Object getJzdShenQhdm() {
        return jzdShenQhdm;
    }

    public Object getJzdShiQhdm() {
        return jzdShiQhdm;
    }

    public Object getJzdSqQhdm() {
        return jzdSqQhdm;
    }

    public Object getJzdXqDz() {
        return jzdXqDz;
    }

    public Object getJzdXzQhdm() {
        return jzdXzQhdm;
    }

    public String getKssj() {
        return kssj;
    }

    public String getSfQyhj() {
        return sfQyhj;
    }

    public String getSqbgzxd() {
        return sqbgzxd;
    }

    public Object getTlsc() {
        return tlsc;
    }

    public String getTlscStr() {
        return tlscStr;
    }

    public Object getZxdQxQhdm() {
        return zxdQxQhdm;
    }

    public Object getZxdShenQhdm() {
        return zxdShenQhdm;
    }

    public Object getZxdShiQhdm() {
        return zxdShiQhdm;
    }

    public Object getZxdSqQhdm() {
        return zxdSqQhdm;
    }

    public Object getZxdXzQhdm() {
        return zxdXzQhdm;
    }

    public List<ZxdRelationListBean> getZxdRelationList() {
        return zxdRelationList;
    }

    public void setBghsjjzdxz(String bghsjjzdxz) {
        this.bghsjjzdxz = bghsjjzdxz;
    }

    public void setBgtj(Object bgtj) {
        this.bgtj = bgtj;
    }

    public void setBgtjStr(String bgtjStr) {
        this.bgtjStr = bgtjStr;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setEjztCode(String ejztCode) {
        this.ejztCode = ejztCode;
    }

    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }

    public void setJdjg(String jdjg) {
        this.jdjg = jdjg;
    }

    public void setJzdQxQhdm(Object jzdQxQhdm) {
        this.jzdQxQhdm = jzdQxQhdm;
    }

    public void setJzdShenQhdm(Object jzdShenQhdm) {
        this.jzdShenQhdm = jzdShenQhdm;
    }

    public void setJzdShiQhdm(Object jzdShiQhdm) {
        this.jzdShiQhdm = jzdShiQhdm;
    }

    public void setJzdSqQhdm(Object jzdSqQhdm) {
        this.jzdSqQhdm = jzdSqQhdm;
    }

    public void setJzdXqDz(Object jzdXqDz) {
        this.jzdXqDz = jzdXqDz;
    }

    public void setJzdXzQhdm(Object jzdXzQhdm) {
        this.jzdXzQhdm = jzdXzQhdm;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setSfQyhj(String sfQyhj) {
        this.sfQyhj = sfQyhj;
    }

    public void setSqbgzxd(String sqbgzxd) {
        this.sqbgzxd = sqbgzxd;
    }

    public void setTlsc(Object tlsc) {
        this.tlsc = tlsc;
    }

    public void setTlscStr(String tlscStr) {
        this.tlscStr = tlscStr;
    }

    public void setZxdQxQhdm(Object zxdQxQhdm) {
        this.zxdQxQhdm = zxdQxQhdm;
    }

    public void setZxdShenQhdm(Object zxdShenQhdm) {
        this.zxdShenQhdm = zxdShenQhdm;
    }

    public void setZxdShiQhdm(Object zxdShiQhdm) {
        this.zxdShiQhdm = zxdShiQhdm;
    }

    public void setZxdSqQhdm(Object zxdSqQhdm) {
        this.zxdSqQhdm = zxdSqQhdm;
    }

    public void setZxdXzQhdm(Object zxdXzQhdm) {
        this.zxdXzQhdm = zxdXzQhdm;
    }

    public void setZxdRelationList(List<ZxdRelationListBean> zxdRelationList) {
        this.zxdRelationList = zxdRelationList;
    }

    /**
     * Declared static, so instances need no enclosing YiDiSureInfoEntity and hold no reference to
     * one.
     */
    public static class ZxdRelationListBean {

        private String dh;
        private String gx;
        private String jydw;
        private String xm;

        public String getDh() {
            return dh;
        }

        public String getGx() {
            return gx;
        }

        public String getJydw() {
            return jydw;
        }

        public String getXm() {
            return xm;
        }

        public void setDh(String dh) {
            this.dh = dh;
        }

        public void setGx(String gx) {
            this.gx = gx;
        }

        public void setJydw(String jydw) {
            this.jydw = jydw;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }
    }
}
