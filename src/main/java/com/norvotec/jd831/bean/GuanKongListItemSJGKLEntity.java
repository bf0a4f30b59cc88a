/*
 * Holds one list row that Gson maps from JSON, filling each field from the key named in its
 * @SerializedName, with the fxdj and rylx keys mapped to two nested objects. All state is twelve
 * mutable fields reached through plain getters and setters; nothing is checked or converted, so
 * any key missing from the JSON leaves its field null. equals and hashCode are built over the same
 * twelve fields, which keeps them consistent with each other, and toString prints every field in
 * declaration order.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 管控列表的实体类
 */
public class GuanKongListItemSJGKLEntity {

    @SerializedName("bh")
    private String bh;

    @SerializedName("xm")
    private String xm;

    @SerializedName("zjhm")
    private String zjhm;

    @SerializedName("lxdh")
    private String lxdh;

    /**
     * Filled from a nested JSON object with code and name keys; a plain string under fxdj does not
     * match this type and makes Gson's parse fail.
     */
    @SerializedName("fxdj")
    private RiskLevel fxdj;

    /**
     * Filled from a nested JSON object whose four keys map by name onto PersonType's fields.
     */
    @SerializedName("rylx")
    private PersonType rylx;

    /**
     * Kept as raw text: nothing here parses it or checks it against rylxJssj.
     */
    @SerializedName("rylxKssj")
    private String rylxKssj;

    @SerializedName("rylxJssj")
    private String rylxJssj;

    @SerializedName("ssxq")
    private String ssxq;

    @SerializedName("sg")
    private String sg;

    @SerializedName("gkztKssj")
    private String gkztKssj;

    @SerializedName("gkzt")
    private String gkzt;

    /**
     * 人员信息的风险等级
     */
    public static class RiskLevel {
        /**
         * A static nested class, so Gson can build it without an enclosing instance; with no
         * equals of its own, two RiskLevel objects are equal only when they are the same instance.
         */
        @SerializedName("code")
        private String code;
        @SerializedName("name")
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
     * 人员信息:人员类型
     */
    public static class PersonType {
        /**
         * Carries sjCode and sjName beside code and name; each of the four is filled only from its
         * same-named JSON key, and none is derived from another.
         */
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("sjCode")
        private String sjCode;
        @SerializedName("sjName")
        private String sjName;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getSjCode() {
            return sjCode;
        }

        public String getSjName() {
            return sjName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSjCode(String sjCode) {
            this.sjCode = sjCode;
        }

        public void setSjName(String sjName) {
            this.sjName = sjName;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // instance, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        GuanKongListItemSJGKLEntity that = (GuanKongListItemSJGKLEntity) o;
        // Every field must match under Objects.equals, where two nulls count as equal. fxdj and
        // rylx go through the equals of RiskLevel and PersonType, which neither overrides, so
        // those two match only when both are null or refer to the same instance.
        return Objects.equals(bh, that.bh) &&
                Objects.equals(xm, that.xm) &&
                Objects.equals(zjhm, that.zjhm) &&
                Objects.equals(lxdh, that.lxdh) &&
                Objects.equals(fxdj, that.fxdj) &&
                Objects.equals(rylx, that.rylx) &&
                Objects.equals(rylxKssj, that.rylxKssj) &&
                Objects.equals(rylxJssj, that.rylxJssj) &&
                Objects.equals(ssxq, that.ssxq) &&
                Objects.equals(sg, that.sg) &&
                Objects.equals(gkztKssj, that.gkztKssj) &&
                Objects.equals(gkzt, that.gkzt);
    }

    public String getBh() {
        return bh;
    }

    public RiskLevel getFxdj() {
        return fxdj;
    }

    public String getGkzt() {
        return gkzt;
    }

    public String getGkztKssj() {
        return gkztKssj;
    }

    public String getLxdh() {
        return lxdh;
    }

    public PersonType getRylx() {
        return rylx;
    }

    public String getRylxJssj() {
        return rylxJssj;
    }

    public String getRylxKssj() {
        return rylxKssj;
    }

    public String getSg() {
        return sg;
    }

    public String getSsxq() {
        return ssxq;
    }

    public String getXm() {
        return xm;
    }

    public String getZjhm() {
        return zjhm;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares. Changing any of them through a setter while
        // the object sits in a HashSet or serves as a HashMap key leaves it filed under a stale
        // hash.
        return Objects.hash(bh, xm, zjhm, lxdh, fxdj, rylx, rylxKssj, rylxJssj, ssxq, sg, gkztKssj, gkzt);
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setFxdj(RiskLevel fxdj) {
        this.fxdj = fxdj;
    }

    public void setGkzt(String gkzt) {
        this.gkzt = gkzt;
    }

    public void setGkztKssj(String gkztKssj) {
        this.gkztKssj = gkztKssj;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setRylx(PersonType rylx) {
        this.rylx = rylx;
    }

    public void setRylxJssj(String rylxJssj) {
        this.rylxJssj = rylxJssj;
    }

    public void setRylxKssj(String rylxKssj) {
        this.rylxKssj = rylxKssj;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public void setSsxq(String ssxq) {
        this.ssxq = ssxq;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GuanKongListItemEntity{");
        sb.append("bh='").append(bh).append('\'');
        sb.append(", xm='").append(xm).append('\'');
        sb.append(", zjhm='").append(zjhm).append('\'');
        sb.append(", lxdh='").append(lxdh).append('\'');
        // Nested objects print through the inherited Object.toString, class name plus hash,
        // because neither nested class overrides it.
        sb.append(", fxdj=").append(fxdj);
        sb.append(", rylx=").append(rylx);
        sb.append(", rylxKssj='").append(rylxKssj).append('\'');
        sb.append(", rylxJssj='").append(rylxJssj).append('\'');
        sb.append(", ssxq='").append(ssxq).append('\'');
        sb.append(", sg='").append(sg).append('\'');
        sb.append(", gkztKssj='").append(gkztKssj).append('\'');
        sb.append(", gkzt='").append(gkzt).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
