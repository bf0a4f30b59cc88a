/*
 * Holds one record as flat strings that Gson maps to and from JSON, each @SerializedName key being
 * the field's own name. Every field starts as an empty string, and each getter turns a null back
 * into "", so readers never get null, even after a setter was given null or the JSON held an
 * explicit null. Keys missing from the JSON keep the "" default, because Gson runs the implicit
 * no-argument constructor, and so the field initialisers, before it fills in the fields that are
 * present.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialisation of an instance needs nothing more from its
 * members.
 */
public class RyxxhsDTO implements Serializable {

    /**
     * The annotation keys repeat the field names, so a field can be renamed without changing its
     * JSON key as long as the annotation value is left alone.
     */
    @SerializedName(value = "bh")
    private String bh = "";
    @SerializedName(value = "xyrbh")
    private String xyrbh = "";
    @SerializedName(value = "ysdbcc")
    private String ysdbcc = "";
    @SerializedName(value = "lydpzl")
    private String lydpzl = "";
    @SerializedName(value = "xp")
    private String xp = "";
    @SerializedName(value = "hdyjSfxx")
    private String hdyjSfxx = "";
    @SerializedName(value = "hdyjZqxm")
    private String hdyjZqxm = "";
    @SerializedName(value = "hdyjZqsfz")
    private String hdyjZqsfz = "";
    @SerializedName(value = "xyqmlx")
    private String xyqmlx = "";
    @SerializedName(value = "xyqm")
    private String xyqm = "";
    @SerializedName(value = "qmsj")
    private String qmsj = "";
    @SerializedName(value = "hcyjSfxx")
    private String hcyjSfxx = "";
    @SerializedName(value = "hcyjZqxm")
    private String hcyjZqxm = "";
    @SerializedName(value = "hcyjZqsfz")
    private String hcyjZqsfz = "";
    @SerializedName(value = "sfXdry")
    private String sfXdry = "";
    @SerializedName(value = "gzryqm")
    private String gzryqm = "";
    @SerializedName(value = "qrburl")
    private String qrburl = "";
    @SerializedName(value = "djburl")
    private String djburl = "";
    @SerializedName(value = "sjly")
    private String sjly = "";
    @SerializedName(value = "cyzjdm")
    private String cyzjdm = "";
    @SerializedName(value = "kghUrl")
    private String kghUrl = "";
    @SerializedName(value = "lxdh")
    private String lxdh = "";


    /**
     * All getters follow one pattern: a null field, whether from a setter or from a JSON null,
     * comes back as "". For example, after setBh(null), getBh() returns "" rather than null.
     */
    public String getBh() {
        return bh == null ? "" : bh;
    }

    /**
     * Here cyzjdm is a bare string, while the same key in RyxxhsVO is an object with code and
     * name, so JSON shaped for one of these classes doesn't parse into the other under this key.
     */
    public String getCyzjdm() {
        return cyzjdm == null ? "" : cyzjdm;
    }

    public String getDjburl() {
        return djburl == null ? "" : djburl;
    }

    public String getGzryqm() {
        return gzryqm == null ? "" : gzryqm;
    }

    public String getHcyjSfxx() {
        return hcyjSfxx == null ? "" : hcyjSfxx;
    }

    public String getHcyjZqsfz() {
        return hcyjZqsfz == null ? "" : hcyjZqsfz;
    }

    public String getHcyjZqxm() {
        return hcyjZqxm == null ? "" : hcyjZqxm;
    }

    public String getHdyjSfxx() {
        return hdyjSfxx == null ? "" : hdyjSfxx;
    }

    public String getHdyjZqsfz() {
        return hdyjZqsfz == null ? "" : hdyjZqsfz;
    }

    public String getHdyjZqxm() {
        return hdyjZqxm == null ? "" : hdyjZqxm;
    }

    public String getKghUrl() {
        return kghUrl == null ? "" : kghUrl;
    }

    public String getLxdh() {
        return lxdh == null ? "" : lxdh;
    }

    public String getLydpzl() {
        return lydpzl == null ? "" : lydpzl;
    }

    public String getQmsj() {
        return qmsj == null ? "" : qmsj;
    }

    public String getQrburl() {
        return qrburl == null ? "" : qrburl;
    }

    /**
     * sfXdry, sjly, xyqmlx, ysdbcc and hdyjSfxx are Integer in RyxxhsVO but String here, so a JSON
     * number under these keys is kept as its text, e.g. 1 is read as "1".
     */
    public String getSfXdry() {
        return sfXdry == null ? "" : sfXdry;
    }

    public String getSjly() {
        return sjly == null ? "" : sjly;
    }

    public String getXp() {
        return xp == null ? "" : xp;
    }

    public String getXyqm() {
        return xyqm == null ? "" : xyqm;
    }

    public String getXyqmlx() {
        return xyqmlx == null ? "" : xyqmlx;
    }

    public String getXyrbh() {
        return xyrbh == null ? "" : xyrbh;
    }

    public String getYsdbcc() {
        return ysdbcc == null ? "" : ysdbcc;
    }

    /**
     * Setters store the argument as given, with no null check. The null is only replaced when read
     * through a getter, so the field itself can still be null, and Gson, which reads fields
     * directly, sees that null (under its default settings the key is then left out).
     */
    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCyzjdm(String cyzjdm) {
        this.cyzjdm = cyzjdm;
    }

    public void setDjburl(String djburl) {
        this.djburl = djburl;
    }

    public void setGzryqm(String gzryqm) {
        this.gzryqm = gzryqm;
    }

    public void setHcyjSfxx(String hcyjSfxx) {
        this.hcyjSfxx = hcyjSfxx;
    }

    public void setHcyjZqsfz(String hcyjZqsfz) {
        this.hcyjZqsfz = hcyjZqsfz;
    }

    public void setHcyjZqxm(String hcyjZqxm) {
        this.hcyjZqxm = hcyjZqxm;
    }

    public void setHdyjSfxx(String hdyjSfxx) {
        this.hdyjSfxx = hdyjSfxx;
    }

    public void setHdyjZqsfz(String hdyjZqsfz) {
        this.hdyjZqsfz = hdyjZqsfz;
    }

    public void setHdyjZqxm(String hdyjZqxm) {
        this.hdyjZqxm = hdyjZqxm;
    }

    public void setKghUrl(String kghUrl) {
        this.kghUrl = kghUrl;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLydpzl(String lydpzl) {
        this.lydpzl = lydpzl;
    }

    public void setQmsj(String qmsj) {
        this.qmsj = qmsj;
    }

    public void setQrburl(String qrburl) {
        this.qrburl = qrburl;
    }

    public void setSfXdry(String sfXdry) {
        this.sfXdry = sfXdry;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public void setXyqm(String xyqm) {
        this.xyqm = xyqm;
    }

    public void setXyqmlx(String xyqmlx) {
        this.xyqmlx = xyqmlx;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setYsdbcc(String ysdbcc) {
        this.ysdbcc = ysdbcc;
    }
}
