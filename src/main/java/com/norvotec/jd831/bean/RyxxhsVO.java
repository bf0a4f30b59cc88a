/*
 * Receives a record from JSON through Gson, with typed fields: numbers as Long or Integer, coded
 * values as small nested objects holding a code and a name, and narcoticsEnums as a list of such
 * objects. No field has a default, so an absent key or an explicit JSON null leaves the field
 * null, and every getter passes that null straight through. Many keys match RyxxhsDTO but have
 * different types, so moving data between the two needs per-field conversion rather than a plain
 * copy.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and each nested class implement Serializable because Java serialisation follows
 * every non-transient field; a single member type that isn't serialisable would make writing the
 * whole object fail with NotSerializableException.
 */
public class RyxxhsVO implements Serializable {

    /**
     * approval must be a JSON object; a string or number under this key doesn't fit the object
     * type, and Gson rejects it with a JsonSyntaxException.
     */
    @SerializedName(value = "approval")
    private ApprovalInfo approval;
    /**
     * bh and xyrbh are Long here but String in RyxxhsDTO. Long also holds values past
     * Integer.MAX_VALUE (2147483647), e.g. 3000000000.
     */
    @SerializedName(value = "bh")
    private Long bh;
    @SerializedName(value = "bjrbh")
    private Long bjrbh;
    /**
     * cyzjdm and xb each carry a code together with its name, whereas the DTO's cyzjdm holds only
     * one string, so reading getCyzjdm().getCode() needs a null check on the outer object first.
     */
    @SerializedName(value = "cyzjdm")
    private IdTypeInfo cyzjdm;
    @SerializedName(value = "djburl")
    private String djburl;
    @SerializedName(value = "fzrdw")
    private String fzrdw;
    @SerializedName(value = "fzrxm")
    private String fzrxm;
    @SerializedName(value = "gzryqm")
    private String gzryqm;
    @SerializedName(value = "hcyjSfxx")
    private String hcyjSfxx;
    @SerializedName(value = "hcyjZqsfz")
    private String hcyjZqsfz;
    @SerializedName(value = "hcyjZqxm")
    private String hcyjZqxm;
    /**
     * hdyjSfxx is Integer while hcyjSfxx stays String. The Integer fields (also sfXdry, sjly,
     * xyqmlx and ysdbcc) auto-unbox to int only when they are non-null, so reading an absent key
     * into an int throws NullPointerException.
     */
    @SerializedName(value = "hdyjSfxx")
    private Integer hdyjSfxx;
    @SerializedName(value = "hdyjZqsfz")
    private String hdyjZqsfz;
    @SerializedName(value = "hdyjZqxm")
    private String hdyjZqxm;
    @SerializedName(value = "kghUrl")
    private String kghUrl;
    @SerializedName(value = "lrrbh")
    private Long lrrbh;
    @SerializedName(value = "lrsj")
    private String lrsj;
    @SerializedName(value = "lxdh")
    private String lxdh;
    @SerializedName(value = "lydpzl")
    private String lydpzl;
    /**
     * This list stays null when the key is absent; otherwise it holds the list Gson builds, whose
     * elements each have a code, an lx and a name.
     */
    @SerializedName(value = "narcoticsEnums")
    private List<NarcoticsInfo> narcoticsEnums;
    @SerializedName(value = "qmsj")
    private String qmsj;
    @SerializedName(value = "qrburl")
    private String qrburl;
    /**
     * rejectReson is spelled as in its JSON key and has no default, so it is null whenever the
     * JSON omits it.
     */
    @SerializedName(value = "rejectReson")
    private String rejectReson; //审批失败的理由
    @SerializedName(value = "sfXdry")
    private Integer sfXdry;
    @SerializedName(value = "sjly")
    private Integer sjly;
    @SerializedName(value = "xb")
    private GenderInfo xb;
    @SerializedName(value = "xm")
    private String xm;
    @SerializedName(value = "xp")
    private String xp;
    @SerializedName(value = "xyqm")
    private String xyqm;
    @SerializedName(value = "xyqmlx")
    private Integer xyqmlx;
    @SerializedName(value = "xyrbh")
    private Long xyrbh;
    @SerializedName(value = "ysdbcc")
    private Integer ysdbcc;
    @SerializedName(value = "zjhm")
    private String zjhm;

    /**
     * Getters return the raw field with no substitution, unlike RyxxhsDTO's getters. For example,
     * on an object parsed from {} getBh() gives null here, not "".
     */
    public ApprovalInfo getApproval() {
        return approval;
    }

    public Long getBh() {
        return bh;
    }

    public Long getBjrbh() {
        return bjrbh;
    }

    public IdTypeInfo getCyzjdm() {
        return cyzjdm;
    }

    public String getDjburl() {
        return djburl;
    }

    public String getFzrdw() {
        return fzrdw;
    }

    public String getFzrxm() {
        return fzrxm;
    }

    public String getGzryqm() {
        return gzryqm;
    }

    public String getHcyjSfxx() {
        return hcyjSfxx;
    }

    public String getHcyjZqsfz() {
        return hcyjZqsfz;
    }

    public String getHcyjZqxm() {
        return hcyjZqxm;
    }

    public Integer getHdyjSfxx() {
        return hdyjSfxx;
    }

    public String getHdyjZqsfz() {
        return hdyjZqsfz;
    }

    public String getHdyjZqxm() {
        return hdyjZqxm;
    }

    public String getKghUrl() {
        return kghUrl;
    }

    public Long getLrrbh() {
        return lrrbh;
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLydpzl() {
        return lydpzl;
    }

    public List<NarcoticsInfo> getNarcoticsEnums() {
        return narcoticsEnums;
    }

    public String getQmsj() {
        return qmsj;
    }

    public String getQrburl() {
        return qrburl;
    }

    public String getRejectReson() {
        return rejectReson;
    }

    public Integer getSfXdry() {
        return sfXdry;
    }

    public Integer getSjly() {
        return sjly;
    }

    public GenderInfo getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getXp() {
        return xp;
    }

    public String getXyqm() {
        return xyqm;
    }

    public Integer getXyqmlx() {
        return xyqmlx;
    }

    public Long getXyrbh() {
        return xyrbh;
    }

    public Integer getYsdbcc() {
        return ysdbcc;
    }

    public String getZjhm() {
        return zjhm;
    }

    /**
     * Setters store the argument as given, null included, with no check or copy. setNarcoticsEnums
     * therefore keeps the caller's list, and later changes to that list show up here.
     */
    public void setApproval(ApprovalInfo approval) {
        this.approval = approval;
    }

    public void setBh(Long bh) {
        this.bh = bh;
    }

    public void setBjrbh(Long bjrbh) {
        this.bjrbh = bjrbh;
    }

    public void setCyzjdm(IdTypeInfo cyzjdm) {
        this.cyzjdm = cyzjdm;
    }

    public void setDjburl(String djburl) {
        this.djburl = djburl;
    }

    public void setFzrdw(String fzrdw) {
        this.fzrdw = fzrdw;
    }

    public void setFzrxm(String fzrxm) {
        this.fzrxm = fzrxm;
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

    public void setHdyjSfxx(Integer hdyjSfxx) {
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

    public void setLrrbh(Long lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLydpzl(String lydpzl) {
        this.lydpzl = lydpzl;
    }

    public void setNarcoticsEnums(List<NarcoticsInfo> narcoticsEnums) {
        this.narcoticsEnums = narcoticsEnums;
    }

    public void setQmsj(String qmsj) {
        this.qmsj = qmsj;
    }

    public void setQrburl(String qrburl) {
        this.qrburl = qrburl;
    }

    public void setRejectReson(String rejectReson) {
        this.rejectReson = rejectReson;
    }

    public void setSfXdry(Integer sfXdry) {
        this.sfXdry = sfXdry;
    }

    public void setSjly(Integer sjly) {
        this.sjly = sjly;
    }

    public void setXb(GenderInfo xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public void setXyqm(String xyqm) {
        this.xyqm = xyqm;
    }

    public void setXyqmlx(Integer xyqmlx) {
        this.xyqmlx = xyqmlx;
    }

    public void setXyrbh(Long xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setYsdbcc(Integer ysdbcc) {
        this.ysdbcc = ysdbcc;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    /**
     * Only this nested type has an Integer code. Compare codes with equals after a null check
     * rather than ==, since Integer caching only covers -128 to 127 by default.
     */
    public static class ApprovalInfo implements Serializable {
        @SerializedName(value = "code")
        private Integer code;
        @SerializedName(value = "name")
        private String name;

        public Integer getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The code is kept as a String, so a JSON number code is read as its text, e.g. 1 becomes "1".
     */
    public static class IdTypeInfo implements Serializable {
        @SerializedName(value = "code")
        private String code;
        @SerializedName(value = "name")
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * This type has the same fields as IdTypeInfo but is a separate type, so one can't be assigned
     * where the other is expected, even though their JSON looks alike.
     */
    public static class GenderInfo implements Serializable {
        @SerializedName(value = "code")
        private String code;
        @SerializedName(value = "name")
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Only this nested type has the extra lx key. Elements missing a key get null for that field,
     * not an empty string.
     */
    public static class NarcoticsInfo implements Serializable {
        @SerializedName(value = "code")
        private String code;
        @SerializedName(value = "lx")
        private String lx;
        @SerializedName(value = "name")
        private String name;

        public String getCode() {
            return code;
        }

        public String getLx() {
            return lx;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
