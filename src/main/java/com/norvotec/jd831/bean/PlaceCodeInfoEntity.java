/*
 * Gson-bound data holder for one record that nests four parts: a list of user entries, one
 * PcjlVOBean, a list of PcxmVOsBean items and one SdpcSdcsVOBean, each filled from the JSON object
 * or array under the key of the same name. Gson sets the fields directly by reflection and does
 * not call the setters, so the accessors serve only the code that reads or edits an instance after
 * parsing. The nested classes are static, so Gson can build them without an outer instance. Every
 * field in them is a String or a List, so a key the JSON leaves out stays null.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The explicit key "bz" equals the field name, so that field keeps its JSON key even if the Java
 * field is renamed. The other four fields bind by their Java names under Gson's default naming, so
 * renaming one of them stops it from being filled. A JSON key with no matching field is skipped.
 */
public class PlaceCodeInfoEntity {
    /**
     * 备注
     */
    @SerializedName(value = "bz")
    private String bz;
    /**
     * 场所使用人
     */
    private List<PlaceUserEntity> cssyrVOs;
    /**
     * 采集信息
     */
    private PcjlVOBean pcjlVO;
    /**
     * 普查项目
     */
    private List<PcxmVOsBean> pcxmVOs;
    /**
     * 场所信息
     */
    private SdpcSdcsVOBean sdpcSdcsVO;

    /**
     * Returns null when the JSON had no "bz" key or held null there.
     */
    public String getBz() {
        return bz;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * entity. Each array element is parsed with PlaceUserEntity's fields, so only the keys id,
     * scrIds, syrLxdh, syrSfhm and syrXm are taken from it. An empty JSON array gives an empty
     * list; a missing key gives null.
     */
    public List<PlaceUserEntity> getCssyrVOs() {
        return cssyrVOs;
    }

    public PcjlVOBean getPcjlVO() {
        return pcjlVO;
    }

    /**
     * Returns the live list, as getCssyrVOs does. Each element's pcnrVOS key must hold a plain
     * string, because that field is a String, not a list.
     */
    public List<PcxmVOsBean> getPcxmVOs() {
        return pcxmVOs;
    }

    public SdpcSdcsVOBean getSdpcSdcsVO() {
        return sdpcSdcsVO;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to it appear here too.
     * Passing null makes getCssyrVOs return null.
     */
    public void setCssyrVOs(List<PlaceUserEntity> cssyrVOs) {
        this.cssyrVOs = cssyrVOs;
    }

    public void setPcjlVO(PcjlVOBean pcjlVO) {
        this.pcjlVO = pcjlVO;
    }

    public void setPcxmVOs(List<PcxmVOsBean> pcxmVOs) {
        this.pcxmVOs = pcxmVOs;
    }

    public void setSdpcSdcsVO(SdpcSdcsVOBean sdpcSdcsVO) {
        this.sdpcSdcsVO = sdpcSdcsVO;
    }


    /**
     * Static nested holder of six strings with no Gson annotations. When Gson parses into this
     * type, each field binds under its own Java name and stays null for an absent key.
     */
    public static class CssyrVOsBean {
        /**
         * id
         */
        private String id;
        /**
         * 证件名称
         */
        private String sfzc;
        /**
         * 联系电话
         */
        private String syrLxdh;
        /**
         * 证件号码
         */
        private String syrSfhm;
        /**
         * 姓名
         */
        private String syrXm;
        /**
         * 同步场所使用人 逗号分隔
         */
        private String zcryId;

        public String getId() {
            return id;
        }

        public String getSfzc() {
            return sfzc;
        }

        public String getSyrLxdh() {
            return syrLxdh;
        }

        public String getSyrSfhm() {
            return syrSfhm;
        }

        public String getSyrXm() {
            return syrXm;
        }

        /**
         * Returns the whole text as one string. Splitting it into separate ids is left to the
         * caller.
         */
        public String getZcryId() {
            return zcryId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSfzc(String sfzc) {
            this.sfzc = sfzc;
        }

        public void setSyrLxdh(String syrLxdh) {
            this.syrLxdh = syrLxdh;
        }

        public void setSyrSfhm(String syrSfhm) {
            this.syrSfhm = syrSfhm;
        }

        public void setSyrXm(String syrXm) {
            this.syrXm = syrXm;
        }

        public void setZcryId(String zcryId) {
            this.zcryId = zcryId;
        }
    }

    /**
     * Static nested holder of twenty-two string fields, filled by name from the "pcjlVO" object.
     * Gson reads a JSON number or boolean into a String field as its text, so flags arrive as "0"
     * or "1" and times stay unparsed. A JSON object or array under any of these keys makes the
     * whole parse throw JsonSyntaxException.
     */
    public static class PcjlVOBean {
        /**
         * 备注
         */
        private String bz;
        /**
         * id
         */
        private String id;
        /**
         * 民警ID
         */
        private String mjId;
        /**
         * 民警确认-备注
         */
        private String mjQrBz;
        /**
         * 民警确认-机构代码
         */
        private String mjQrJgdm;
        /**
         * 民警确认-机构名称
         */
        private String mjQrJgmc;
        /**
         * 民警确认-确认时间
         */
        private String mjQrQrsj;
        /**
         * 民警确认-是否生成 普查项
         */
        private String mjQrSfss;
        /**
         * 民警是否确认 0 否  1是
         */
        private String mjSfqr;
        /**
         * 民警姓名
         */
        private String mjXm;
        /**
         * 派出机构代码
         */
        private String pcjgJgdm;
        /**
         * 派出机构名称
         */
        private String pcjgJgmc;
        /**
         * 普查人ID
         */
        private String pcrId;
        /**
         * 普查人姓名
         */
        private String pcrXm;
        /**
         * 普查任务ID
         */
        private String pcrwId;
        /**
         * 普查时间
         */
        private String pcsj;
        /**
         * 场所ID
         */
        private String sdcsId;
        /**
         * 是否联合普查
         */
        private String sflhpc;
        /**
         * 是否普查任务
         */
        private String sfpcrw;
        /**
         * 是否需要复核
         */
        private String sfxyfh;
        /**
         * 视频url
         */
        private String sp;
        /**
         * 图片url
         */
        private String tp;

        public String getBz() {
            return bz;
        }

        public String getId() {
            return id;
        }

        public String getMjId() {
            return mjId;
        }

        public String getMjQrBz() {
            return mjQrBz;
        }

        public String getMjQrJgdm() {
            return mjQrJgdm;
        }

        public String getMjQrJgmc() {
            return mjQrJgmc;
        }

        public String getMjQrQrsj() {
            return mjQrQrsj;
        }

        public String getMjQrSfss() {
            return mjQrSfss;
        }

        /**
         * The flag is text, so a check for a given state compares strings with equals, for example
         * "1".equals(getMjSfqr()). That check is also null-safe when the key was missing.
         */
        public String getMjSfqr() {
            return mjSfqr;
        }

        public String getMjXm() {
            return mjXm;
        }

        public String getPcjgJgdm() {
            return pcjgJgdm;
        }

        public String getPcjgJgmc() {
            return pcjgJgmc;
        }

        public String getPcrId() {
            return pcrId;
        }

        public String getPcrXm() {
            return pcrXm;
        }

        public String getPcrwId() {
            return pcrwId;
        }

        /**
         * Returns the raw JSON text, or null if the key was absent. Any parsing into a date must
         * handle both cases.
         */
        public String getPcsj() {
            return pcsj;
        }

        public String getSdcsId() {
            return sdcsId;
        }

        public String getSflhpc() {
            return sflhpc;
        }

        public String getSfpcrw() {
            return sfpcrw;
        }

        public String getSfxyfh() {
            return sfxyfh;
        }

        public String getSp() {
            return sp;
        }

        /**
         * A single string as received. Unlike the tp list in PlaceTaskListEntity, it is not split
         * into several values.
         */
        public String getTp() {
            return tp;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMjId(String mjId) {
            this.mjId = mjId;
        }

        public void setMjQrBz(String mjQrBz) {
            this.mjQrBz = mjQrBz;
        }

        public void setMjQrJgdm(String mjQrJgdm) {
            this.mjQrJgdm = mjQrJgdm;
        }

        public void setMjQrJgmc(String mjQrJgmc) {
            this.mjQrJgmc = mjQrJgmc;
        }

        public void setMjQrQrsj(String mjQrQrsj) {
            this.mjQrQrsj = mjQrQrsj;
        }

        public void setMjQrSfss(String mjQrSfss) {
            this.mjQrSfss = mjQrSfss;
        }

        public void setMjSfqr(String mjSfqr) {
            this.mjSfqr = mjSfqr;
        }

        public void setMjXm(String mjXm) {
            this.mjXm = mjXm;
        }

        public void setPcjgJgdm(String pcjgJgdm) {
            this.pcjgJgdm = pcjgJgdm;
        }

        public void setPcjgJgmc(String pcjgJgmc) {
            this.pcjgJgmc = pcjgJgmc;
        }

        public void setPcrId(String pcrId) {
            this.pcrId = pcrId;
        }

        public void setPcrXm(String pcrXm) {
            this.pcrXm = pcrXm;
        }

        public void setPcrwId(String pcrwId) {
            this.pcrwId = pcrwId;
        }

        public void setPcsj(String pcsj) {
            this.pcsj = pcsj;
        }

        public void setSdcsId(String sdcsId) {
            this.sdcsId = sdcsId;
        }

        public void setSflhpc(String sflhpc) {
            this.sflhpc = sflhpc;
        }

        public void setSfpcrw(String sfpcrw) {
            this.sfpcrw = sfpcrw;
        }

        public void setSfxyfh(String sfxyfh) {
            this.sfxyfh = sfxyfh;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }
    }

    /**
     * Static nested holder for one element of the "pcxmVOs" array. pcnr binds to a JSON array of
     * strings, while pcnrVOS takes a single string, so a JSON array under "pcnrVOS" makes Gson
     * throw JsonSyntaxException and the whole parse fails. sfdx and sfyx are Strings here, so a
     * numeric 1 arrives as "1".
     */
    public static class PcxmVOsBean {
        /**
         * id
         */
        private String id;
        /**
         * 普查内容
         */
        private List<String> pcnr;
        /**
         * 普查内容
         */
        private String pcnrVOS;
        /**
         * 普查项目
         */
        private String pcxm;
        /**
         * 是否对象
         */
        private String sfdx;
        /**
         * 是否有效
         */
        private String sfyx;

        public String getId() {
            return id;
        }

        /**
         * Returns the live list. Numeric array elements still come back as strings, because each
         * element is read as text.
         */
        public List<String> getPcnr() {
            return pcnr;
        }

        public String getPcnrVOS() {
            return pcnrVOS;
        }

        public String getPcxm() {
            return pcxm;
        }

        public String getSfdx() {
            return sfdx;
        }

        public String getSfyx() {
            return sfyx;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPcnr(List<String> pcnr) {
            this.pcnr = pcnr;
        }

        public void setPcnrVOS(String pcnrVOS) {
            this.pcnrVOS = pcnrVOS;
        }

        public void setPcxm(String pcxm) {
            this.pcxm = pcxm;
        }

        public void setSfdx(String sfdx) {
            this.sfdx = sfdx;
        }

        public void setSfyx(String sfyx) {
            this.sfyx = sfyx;
        }
    }

    /**
     * Static nested holder for the single "sdpcSdcsVO" object, with twenty-four string fields.
     * Counts and dates stay text, so comparing them as strings can mislead: "9".compareTo("10") is
     * positive even though 9 is less than 10.
     */
    public static class SdpcSdcsVOBean {
        /**
         * 成立次数
         */
        private String csczcs;
        /**
         * 成立性质
         */
        private String csczxz;
        /**
         * 场所地址
         */
        private String csdz;
        /**
         * 场所风险单位等级代码
         */
        private String csfxdjDjdm;
        /**
         * 场所风险单位等级名称
         */
        private String csfxdjDjmc;
        /**
         * 场所类型id
         */
        private String cslxId;
        /**
         * 场所类型名称
         */
        private String cslxLxmc;
        /**
         * 场所来源
         */
        private String cslyLydm;
        /**
         * 场所来源名称
         */
        private String cslyLymc;
        /**
         * 场所名称
         */
        private String csmc;
        /**
         * 场所所在地市
         */
        private String csszds;
        /**
         * 场所所在区县
         */
        private String csszqx;
        /**
         * 场所所在省份
         */
        private String csszsf;
        /**
         * 场所负责人ID
         */
        private String fzrId;
        /**
         * 负责人姓名
         */
        private String fzrXm;
        /**
         * id
         */
        private String id;
        /**
         * 任务名称
         */
        private String rwmc;
        /**
         * 是否登记
         */
        private String sfdj;
        /**
         * 所属地区
         */
        private String ssdq;
        /**
         * 图片
         */
        private String tp;
        /**
         * 巡查任务结束日期
         */
        private String xcrwJsrq;
        /**
         * 巡查任务开始日期
         */
        private String xcrwKsrq;
        /**
         * 详细地址
         */
        private String xxdz;
        /**
         * 最新普查时间
         */
        private String zxpcsj;

        /**
         * Returned as text. Integer.parseInt on it throws NumberFormatException both for null and
         * for non-digit text, so callers doing arithmetic must guard against both.
         */
        public String getCsczcs() {
            return csczcs;
        }

        public String getCsczxz() {
            return csczxz;
        }

        public String getCsdz() {
            return csdz;
        }

        /**
         * The code here and the name from getCsfxdjDjmc are separate fields. Nothing keeps them in
         * step, so setting one leaves the other unchanged.
         */
        public String getCsfxdjDjdm() {
            return csfxdjDjdm;
        }

        public String getCsfxdjDjmc() {
            return csfxdjDjmc;
        }

        public String getCslxId() {
            return cslxId;
        }

        public String getCslxLxmc() {
            return cslxLxmc;
        }

        public String getCslyLydm() {
            return cslyLydm;
        }

        public String getCslyLymc() {
            return cslyLymc;
        }

        public String getCsmc() {
            return csmc;
        }

        public String getCsszds() {
            return csszds;
        }

        public String getCsszqx() {
            return csszqx;
        }

        public String getCsszsf() {
            return csszsf;
        }

        public String getFzrId() {
            return fzrId;
        }

        public String getFzrXm() {
            return fzrXm;
        }

        public String getId() {
            return id;
        }

        public String getRwmc() {
            return rwmc;
        }

        public String getSfdj() {
            return sfdj;
        }

        public String getSsdq() {
            return ssdq;
        }

        public String getTp() {
            return tp;
        }

        /**
         * Raw text, with no check that this end value comes after the start value from
         * getXcrwKsrq.
         */
        public String getXcrwJsrq() {
            return xcrwJsrq;
        }

        public String getXcrwKsrq() {
            return xcrwKsrq;
        }

        public String getXxdz() {
            return xxdz;
        }

        public String getZxpcsj() {
            return zxpcsj;
        }

        public void setCsczcs(String csczcs) {
            this.csczcs = csczcs;
        }

        public void setCsczxz(String csczxz) {
            this.csczxz = csczxz;
        }

        public void setCsdz(String csdz) {
            this.csdz = csdz;
        }

        public void setCsfxdjDjdm(String csfxdjDjdm) {
            this.csfxdjDjdm = csfxdjDjdm;
        }

        public void setCsfxdjDjmc(String csfxdjDjmc) {
            this.csfxdjDjmc = csfxdjDjmc;
        }

        public void setCslxId(String cslxId) {
            this.cslxId = cslxId;
        }

        public void setCslxLxmc(String cslxLxmc) {
            this.cslxLxmc = cslxLxmc;
        }

        public void setCslyLydm(String cslyLydm) {
            this.cslyLydm = cslyLydm;
        }

        public void setCslyLymc(String cslyLymc) {
            this.cslyLymc = cslyLymc;
        }

        public void setCsmc(String csmc) {
            this.csmc = csmc;
        }

        public void setCsszds(String csszds) {
            this.csszds = csszds;
        }

        public void setCsszqx(String csszqx) {
            this.csszqx = csszqx;
        }

        public void setCsszsf(String csszsf) {
            this.csszsf = csszsf;
        }

        public void setFzrId(String fzrId) {
            this.fzrId = fzrId;
        }

        public void setFzrXm(String fzrXm) {
            this.fzrXm = fzrXm;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRwmc(String rwmc) {
            this.rwmc = rwmc;
        }

        public void setSfdj(String sfdj) {
            this.sfdj = sfdj;
        }

        public void setSsdq(String ssdq) {
            this.ssdq = ssdq;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public void setXcrwJsrq(String xcrwJsrq) {
            this.xcrwJsrq = xcrwJsrq;
        }

        public void setXcrwKsrq(String xcrwKsrq) {
            this.xcrwKsrq = xcrwKsrq;
        }

        public void setXxdz(String xxdz) {
            this.xxdz = xxdz;
        }

        public void setZxpcsj(String zxpcsj) {
            this.zxpcsj = zxpcsj;
        }
    }


}
