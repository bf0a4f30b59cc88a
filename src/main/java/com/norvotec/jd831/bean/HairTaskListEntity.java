/*
 * Maps one task-list entry from JSON through Gson, letting each field take its value key or a
 * listed alternate such as a snake_case or upper-case form. The numeric fields are boxed Long, so
 * a missing or null key stays null instead of failing the parse. Their getters turn null into 0L
 * for callers that want a primitive. String fields come back as stored, null when the key was
 * absent, and there are no setters.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 毛发任务列表
 */
public class HairTaskListEntity implements Serializable{

    /**
     * Boxed so a JSON null or missing key can be held; getBh hides that difference from callers.
     */
    @SerializedName(alternate = {"BH"}, value = "bh")
    private Long bh;

    /**
     * A JSON number with a fractional part, such as 1.5, cannot fill a Long and makes the parse
     * fail.
     */
    @SerializedName(alternate = {"cyrbh", "cy_rbh", "CYRBH"}, value = "cyRbh")
    private Long cyRbh;

    @SerializedName(alternate = {"fxdjmc", "fxdj_mc", "fxDjMc", "FXDJMC"}, value = "fxdjMc")
    private String fxdjMc;

    @SerializedName(alternate = {"jzDz", "jz_dz", "JZDZ"}, value = "jzdz")
    private String jzdz;

    @SerializedName(alternate = {"lxDh", "lx_dh", "LXDH"}, value = "lxdh")
    private String lxdh;

    @SerializedName(alternate = {"rwbh", "rw_bh", "RWBH"}, value = "rwBh")
    private Long rwBh;

    @SerializedName(alternate = {"rwzqBh", "rw_zq_bh", "RWZQBH"}, value = "rwZqBh")
    private Long rwZqBh;

    @SerializedName(alternate = {"rwMc", "rw_mc", "RWMC"}, value = "rwmc")
    private String rwmc; // 任务名称

    @SerializedName(alternate = {"rwZq", "rw_zq", "RWZQ"}, value = "rwzq")
    private String rwzq; // 任务周期

    @SerializedName(alternate = {"rybh", "ry_bh", "RYBH"}, value = "ryBh")
    private Long ryBh;

    @SerializedName(alternate = {"rybqmc", "rybq_mc", "ryBqMc", "RYBQMC"}, value = "rybqMc")
    private String rybqMc;

    @SerializedName(alternate = {"ryZt", "ry_zt", "RYZT"}, value = "ryzt")
    private String ryzt;

    @SerializedName(alternate = {"ryztmc", "ryzt_mc", "ryZtMc", "RYZTMC"}, value = "ryztMc")
    private String ryztMc;

    @SerializedName(alternate = {"sfFp", "sf_fp", "SFFP"}, value = "sffp")
    private Long sffp;

    @SerializedName(alternate = {"XM"}, value = "xm")
    private String xm;

    @SerializedName(alternate = {"xzqhmc", "xzqh_mc", "xzQhMc", "XZQHMC"}, value = "xzqhMc")
    private String xzqhMc;

    @SerializedName(alternate = {"xzqhDm", "xzqh_dm", "XZQHDM"}, value = "xzqhdm")
    private String xzqhdm;

    /**
     * Also accepts the sfzhm and sfzHm spellings, so payloads that use either of those names still
     * fill this field.
     */
    @SerializedName(alternate = {"sfzhm", "zjHm", "sfzHm", "SFZHM", "ZJHM"}, value = "zjhm")
    private String zjhm;

    @SerializedName(alternate = {"zqjssj", "zq_jssj", "ZQJSSJ"}, value = "zqJssj")
    private String zqJssj;

    @SerializedName(alternate = {"zqkssj", "zq_kssj", "ZQKSSJ"}, value = "zqKssj")
    private String zqKssj;

    @SerializedName(alternate = {"zxFs", "zx_fs", "ZXFS"}, value = "zxfs")
    private String zxfs;

    @SerializedName(alternate = {"zxfsmc", "zxfs_mc", "zxFsMc", "ZXFSMC"}, value = "zxfsMc")
    private String zxfsMc;

    /**
     * Unboxes with 0L for null, so an absent key and an explicit 0 look the same: both {} and
     * {"bh":0} give 0.
     */
    public long getBh() {
        if (bh == null) {
            return 0L;
        } else {
            return bh;
        }
    }

    /**
     * Same null-to-0L rule as getBh, so callers cannot tell a missing cyRbh from 0.
     */
    public long getCyRbh() {
        if (cyRbh == null) {
            return 0L;
        } else {
            return cyRbh;
        }
    }

    public String getFxdjMc() {
        return fxdjMc;
    }

    public String getJzdz() {
        return jzdz;
    }

    public String getLxdh() {
        return lxdh;
    }

    public long getRwBh() {
        if (rwBh == null) {
            return 0L;
        } else {
            return rwBh;
        }
    }

    public long getRwZqBh() {
        if (rwZqBh == null) {
            return 0L;
        } else {
            return rwZqBh;
        }
    }

    public String getRwmc() {
        return rwmc;
    }

    public String getRwzq() {
        return rwzq;
    }

    public long getRyBh() {
        if (ryBh == null) {
            return 0L;
        } else {
            return ryBh;
        }
    }

    public String getRybqMc() {
        return rybqMc;
    }

    public String getRyzt() {
        return ryzt;
    }

    public String getRyztMc() {
        return ryztMc;
    }

    /**
     * Returns 0L when sffp was absent, so a check for a nonzero value treats a missing key the
     * same as 0.
     */
    public long getSffp() {
        if (sffp == null) {
            return 0L;
        } else {
            return sffp;
        }
    }

    public String getXm() {
        return xm;
    }

    public String getXzqhMc() {
        return xzqhMc;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZqJssj() {
        return zqJssj;
    }

    public String getZqKssj() {
        return zqKssj;
    }

    public String getZxfs() {
        return zxfs;
    }

    public String getZxfsMc() {
        return zxfsMc;
    }
}
