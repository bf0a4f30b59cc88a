/*
 * Gson-mapped detail of one transport record: each @SerializedName ties a field to its JSON key,
 * and nested static classes model the guide file, the people on the transport, code/name status
 * pairs, the inspection record with its photo groups, and single photos. Every class implements
 * Serializable with a fixed version id, so a whole detail graph, including its RouteCity list, can
 * pass through Java serialization when the list implementation is serializable. Every instance
 * field is marked @Nullable and stays null when its key is absent from the JSON, so callers must
 * check before use.
 */
package com.norvotec.jd831.ui.works.transport.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class TransportDetail implements Serializable {

    /**
     * Each nested class declares its own version id; Java serialization checks each class's id
     * separately when reading.
     */
    private static final long serialVersionUID = 1L;

    // ID
    @SerializedName("bh")
    @Nullable
    private Long bh;

    // 车牌号
    @SerializedName("cph")
    @Nullable
    private String cph;

    /**
     * Raw text from the JSON; nothing here parses or checks its format.
     */
    @SerializedName("ydsj")
    @Nullable
    private String ydsj;

    // 发货单位
    @SerializedName("fhdw")
    @Nullable
    private String fhdw;

    // 收货单位
    @SerializedName("shdw")
    @Nullable
    private String shdw;

    // 运输指导
    @SerializedName("ysjc")
    @Nullable
    private TransportGuide ysjc;

    // 备注
    @SerializedName("bz")
    @Nullable
    private String bz;

    // 查验信息
    @SerializedName("cksh")
    @Nullable
    private CheckInfo cksh;

    // 企业编号
    @SerializedName("qybh")
    @Nullable
    private String qybh;

    // 企业名称
    @SerializedName("qymc")
    @Nullable
    private String qymc;

    // 运输人员
    @SerializedName("ysr")
    @Nullable
    private List<Transporter> ysr;

    /**
     * Boxed Long, so a missing key stays null rather than 0; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("baxxbh")
    @Nullable
    private Long baxxbh;

    /**
     * Declared as a String, unlike bh and baxxbh, so a JSON number arrives as its text form and
     * any leading zeros in a JSON string are kept.
     */
    @SerializedName("zsbh")
    @Nullable
    private String zsbh;

    // 运输路线
    @SerializedName("yslx")
    @Nullable
    private List<RouteCity> yslx;

    @SerializedName("dwsbbh")
    @Nullable
    private String dwsbbh;

    // 运输状态
    @SerializedName("yszt")
    @Nullable
    private Status yszt;

    // 发车状态
    @SerializedName("fczt")
    @Nullable
    private Status fczt;

    @SerializedName("dwfs")
    @Nullable
    private String dwfs;

    /**
     * Separate from TransportGuide.fjbh inside ysjc; the two are read and set independently.
     */
    @SerializedName("fjbh")
    @Nullable
    private Long fjbh;


    /**
     * Getters return the stored references; lists such as yslx and ysr are not copied, so changes
     * through them alter this object.
     */
    public Long getBaxxbh() {
        return baxxbh;
    }

    public Long getBh() {
        return bh;
    }

    @Nullable
    public String getBz() {
        return bz;
    }

    public CheckInfo getCksh() {
        return cksh;
    }

    public String getCph() {
        return cph;
    }

    public String getDwfs() {
        return dwfs;
    }

    public String getDwsbbh() {
        return dwsbbh;
    }

    public Status getFczt() {
        return fczt;
    }

    @Nullable
    public String getFhdw() {
        return fhdw;
    }

    public Long getFjbh() {
        return fjbh;
    }

    @Nullable
    public String getQybh() {
        return qybh;
    }

    @Nullable
    public String getQymc() {
        return qymc;
    }

    @Nullable
    public String getShdw() {
        return shdw;
    }

    public String getYdsj() {
        return ydsj;
    }

    public TransportGuide getYsjc() {
        return ysjc;
    }

    public List<RouteCity> getYslx() {
        return yslx;
    }

    public List<Transporter> getYsr() {
        return ysr;
    }

    public Status getYszt() {
        return yszt;
    }

    @Nullable
    public String getZsbh() {
        return zsbh;
    }

    /**
     * Setters store the value as given with no checks; passing null clears the field.
     */
    public void setBaxxbh(Long baxxbh) {
        this.baxxbh = baxxbh;
    }

    public void setBh(Long bh) {
        this.bh = bh;
    }

    public void setBz(@Nullable String bz) {
        this.bz = bz;
    }

    public void setCksh(CheckInfo cksh) {
        this.cksh = cksh;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    public void setDwfs(String dwfs) {
        this.dwfs = dwfs;
    }

    public void setDwsbbh(String dwsbbh) {
        this.dwsbbh = dwsbbh;
    }

    public void setFczt(Status fczt) {
        this.fczt = fczt;
    }

    public void setFhdw(@Nullable String fhdw) {
        this.fhdw = fhdw;
    }

    public void setFjbh(Long fjbh) {
        this.fjbh = fjbh;
    }

    public void setQybh(@Nullable String qybh) {
        this.qybh = qybh;
    }

    public void setQymc(@Nullable String qymc) {
        this.qymc = qymc;
    }

    public void setShdw(@Nullable String shdw) {
        this.shdw = shdw;
    }

    public void setYdsj(String ydsj) {
        this.ydsj = ydsj;
    }

    public void setYsjc(TransportGuide ysjc) {
        this.ysjc = ysjc;
    }

    public void setYslx(List<RouteCity> yslx) {
        this.yslx = yslx;
    }

    public void setYsr(List<Transporter> ysr) {
        this.ysr = ysr;
    }

    public void setYszt(Status yszt) {
        this.yszt = yszt;
    }

    public void setZsbh(@Nullable String zsbh) {
        this.zsbh = zsbh;
    }

    // Transportation guide class
    public static class TransportGuide implements Serializable {
        /**
         * Entry read from the ysjc key; its lx is a Status code/name pair, the same shape used for
         * yszt and fczt.
         */
        private static final long serialVersionUID = 1L;
        @SerializedName("fjbh")
        @Nullable
        private Long fjbh;

        @SerializedName("hz")
        @Nullable
        private String hz;

        @SerializedName("lj")
        @Nullable
        private String lj;

        @SerializedName("lrsj")
        @Nullable
        private String lrsj;

        @SerializedName("mc")
        @Nullable
        private String mc;

        @SerializedName("xzqhmc")
        @Nullable
        private String xzqhmc;

        @SerializedName("ydsj")
        @Nullable
        private String ydsj;

        /**
         * Null when the JSON omits lx, so reading getLx().getCode() needs a null check on both
         * levels.
         */
        @SerializedName("lx")
        @Nullable
        private Status lx;

        /**
         * All getters here return the raw field, null included.
         */
        public Long getFjbh() {
            return fjbh;
        }

        public String getHz() {
            return hz;
        }

        public String getLj() {
            return lj;
        }

        public String getLrsj() {
            return lrsj;
        }

        public Status getLx() {
            return lx;
        }

        public String getMc() {
            return mc;
        }

        public String getXzqhmc() {
            return xzqhmc;
        }

        public String getYdsj() {
            return ydsj;
        }

        public void setFjbh(Long fjbh) {
            this.fjbh = fjbh;
        }

        public void setHz(String hz) {
            this.hz = hz;
        }

        public void setLj(String lj) {
            this.lj = lj;
        }

        public void setLrsj(String lrsj) {
            this.lrsj = lrsj;
        }

        public void setLx(Status lx) {
            this.lx = lx;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public void setXzqhmc(String xzqhmc) {
            this.xzqhmc = xzqhmc;
        }

        public void setYdsj(String ydsj) {
            this.ydsj = ydsj;
        }
    }

    // Transporter class
    public static class Transporter implements Serializable {
        /**
         * One element of the ysr list; all four fields, id included, are Strings, so a JSON number
         * id arrives as text.
         */
        private static final long serialVersionUID = 1L;
        @SerializedName("id")
        @Nullable
        private String id;

        @SerializedName("ysrLxdh")
        @Nullable
        private String ysrLxdh;

        @SerializedName("ysrXm")
        @Nullable
        private String ysrXm;

        @SerializedName("ysrZjhm")
        @Nullable
        private String ysrZjhm;

        public String getId() {
            return id;
        }

        public String getYsrLxdh() {
            return ysrLxdh;
        }

        public String getYsrXm() {
            return ysrXm;
        }

        public String getYsrZjhm() {
            return ysrZjhm;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setYsrLxdh(String ysrLxdh) {
            this.ysrLxdh = ysrLxdh;
        }

        public void setYsrXm(String ysrXm) {
            this.ysrXm = ysrXm;
        }

        public void setYsrZjhm(String ysrZjhm) {
            this.ysrZjhm = ysrZjhm;
        }
    }

    // Status class
    public static class Status implements Serializable {

        /**
         * Shared by yszt, fczt and TransportGuide.lx, so a change to its fields affects all three.
         */
        private static final long serialVersionUID = 1L;
        /**
         * code is a String, so comparisons must use equals, and a JSON number arrives as its text,
         * e.g. 1 as "1".
         */
        @SerializedName("code")
        @Nullable
        private String code;

        @SerializedName("name")
        @Nullable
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

    // CheckInfo class
    public static class CheckInfo implements Serializable {
        /**
         * Inspection record read from the cksh key.
         */
        private static final long serialVersionUID = 1L;
        @SerializedName("lx")
        @Nullable
        private String lx;

        /**
         * jd and wd, like every scalar here, are Strings, so any numeric use needs parsing that
         * can fail on null or bad text.
         */
        @SerializedName("jd")
        @Nullable
        private String jd;

        @SerializedName("dz")
        @Nullable
        private String dz;

        @SerializedName("wd")
        @Nullable
        private String wd;

        @SerializedName("bh")
        @Nullable
        private String bh;

        /**
         * Six photo groups, each a list of PhotoInfo under its own key; a group is null when its
         * key is absent, which differs from an empty list for [].
         */
        @SerializedName("zmz")
        @Nullable
        private List<PhotoInfo> zmz;

        @SerializedName("bmz")
        @Nullable
        private List<PhotoInfo> bmz;

        @SerializedName("wbz")
        @Nullable
        private List<PhotoInfo> wbz;

        @SerializedName("zpz")
        @Nullable
        private List<PhotoInfo> zpz;

        @SerializedName("qd")
        @Nullable
        private List<PhotoInfo> qd;

        @SerializedName("tp")
        @Nullable
        private List<PhotoInfo> tp;

        // Getters and Setters

        public String getBh() {
            return bh;
        }

        /**
         * Returns the stored list itself, so adding to it changes this CheckInfo.
         */
        public List<PhotoInfo> getBmz() {
            return bmz;
        }

        public String getDz() {
            return dz;
        }

        public String getJd() {
            return jd;
        }

        public String getLx() {
            return lx;
        }

        public List<PhotoInfo> getQd() {
            return qd;
        }

        public List<PhotoInfo> getTp() {
            return tp;
        }

        public List<PhotoInfo> getWbz() {
            return wbz;
        }

        public String getWd() {
            return wd;
        }

        public List<PhotoInfo> getZmz() {
            return zmz;
        }

        public List<PhotoInfo> getZpz() {
            return zpz;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setBmz(List<PhotoInfo> bmz) {
            this.bmz = bmz;
        }

        public void setDz(String dz) {
            this.dz = dz;
        }

        public void setJd(String jd) {
            this.jd = jd;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setQd(List<PhotoInfo> qd) {
            this.qd = qd;
        }

        public void setTp(List<PhotoInfo> tp) {
            this.tp = tp;
        }

        public void setWbz(List<PhotoInfo> wbz) {
            this.wbz = wbz;
        }

        public void setWd(String wd) {
            this.wd = wd;
        }

        public void setZmz(List<PhotoInfo> zmz) {
            this.zmz = zmz;
        }

        public void setZpz(List<PhotoInfo> zpz) {
            this.zpz = zpz;
        }
    }

    // PhotoInfo class
    public static class PhotoInfo implements Serializable {
        /**
         * One photo entry with the same keys as SituationDetailsBean.Attachment, but bh is a
         * String here and there is no helper that joins lj, mc and hz.
         */
        private static final long serialVersionUID = 1L;
        @SerializedName("bh")
        @Nullable
        private String bh;

        @SerializedName("mc")
        @Nullable
        private String mc;

        @SerializedName("lj")
        @Nullable
        private String lj;

        @SerializedName("hz")
        @Nullable
        private String hz;

        /**
         * Text field like the rest; any size or number use needs parsing first.
         */
        @SerializedName("dx")
        @Nullable
        private String dx;

        public String getBh() {
            return bh;
        }

        public String getDx() {
            return dx;
        }

        public String getHz() {
            return hz;
        }

        public String getLj() {
            return lj;
        }

        public String getMc() {
            return mc;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setDx(String dx) {
            this.dx = dx;
        }

        public void setHz(String hz) {
            this.hz = hz;
        }

        public void setLj(String lj) {
            this.lj = lj;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }
}
