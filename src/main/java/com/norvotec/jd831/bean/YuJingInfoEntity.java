/*
 * Holds one record as a tree of Serializable beans: the outer class keeps five references, one per
 * nested part, and each nested class keeps its values in private fields with a plain getter and
 * setter, no checks and no conversion. Values go in through setters, on the outer object for a
 * whole part or on a part for one value, and come back unchanged through getters. A part must
 * therefore be set on the outer object before its values can be reached from it. No method reads
 * another's state, so setters may run in any order, and the last call for a field wins.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Keeps nothing besides the five part references, each null until its setter runs, so on a fresh
 * instance getDjzlxx().getCph() throws NullPointerException. Java serialization writes the whole
 * tree, so every object reachable from here, list elements and CodeNameEntity values included,
 * must itself be Serializable or writeObject throws NotSerializableException. No serialVersionUID
 * is declared in this file, so the runtime derives one from each class's shape; any added, removed
 * or retyped field makes earlier serialized forms unreadable.
 */
public class YuJingInfoEntity implements Serializable {
    /**
     * Typed CsxxVOVOBean though named csxxVO; its getter and setter follow the field name, so
     * callers use getCsxxVO, not a name built from the type.
     */
    private CsxxVOVOBean csxxVO;
    private Djzlxx djzlxx;
    private FxczxxVOBean fxczxxVO;
    private RyjbxxVOBean ryjbxxVO;
    /**
     * Named without the VO suffix that its type YzdyjxxVOBean carries; getYzdyjxx and setYzdyjxx
     * follow this field name.
     */
    private YzdyjxxVOBean yzdyjxx;

    /**
     * Like the other nested parts, this class declares Serializable.
     */
    public static class Djzlxx implements Serializable {
        /**
         * bjcrxm : string
         * cph : string
         * fs : string
         * jcBh : string
         * jcryxm : string
         * jg : string
         * kkBh : string
         * kkMc : string
         * kkszdq : string
         * lx : string
         * sj : string
         * yyzJssj : string
         * yyzbh : string
         */

        private String bjcrxm;
        /**
         * The String fields here all start as null, not empty, so code that formats or compares
         * them must handle null before calling methods on them.
         */
        private String cph;
        private String fs;
        private String jcBh;
        private String jcryxm;
        private String jg;
        private String kkBh;
        private String kkMc;
        private String kkszdq;
        private String lx;
        private String sj;
        private String yyzJssj;
        /**
         * The only Djzlxx field missing from the key list above and the only one not typed String;
         * it points to a CodeNameEntity, so serializing a Djzlxx also needs that object to be
         * Serializable.
         */
        private CodeNameEntity yyzZt;
        private String yyzbh;

        /**
         * Getters in this class return the field exactly as stored, with no trimming or default,
         * so an unset field comes back as null.
         */
        public String getBjcrxm() {
            return bjcrxm;
        }

        public String getCph() {
            return cph;
        }

        public String getFs() {
            return fs;
        }

        public String getJcBh() {
            return jcBh;
        }

        public String getJcryxm() {
            return jcryxm;
        }

        public String getJg() {
            return jg;
        }

        public String getKkBh() {
            return kkBh;
        }

        public String getKkMc() {
            return kkMc;
        }

        public String getKkszdq() {
            return kkszdq;
        }

        public String getLx() {
            return lx;
        }

        public String getSj() {
            return sj;
        }

        public String getYyzJssj() {
            return yyzJssj;
        }

        /**
         * Returns the same CodeNameEntity object held here, not a copy, so this Djzlxx and the
         * caller share it.
         */
        public CodeNameEntity getYyzZt() {
            return yyzZt;
        }

        public String getYyzbh() {
            return yyzbh;
        }

        /**
         * Setters store the argument as given, null and empty strings included, with no
         * validation; a second call simply replaces the first value.
         */
        public void setBjcrxm(String bjcrxm) {
            this.bjcrxm = bjcrxm;
        }

        public void setCph(String cph) {
            this.cph = cph;
        }

        public void setFs(String fs) {
            this.fs = fs;
        }

        public void setJcBh(String jcBh) {
            this.jcBh = jcBh;
        }

        public void setJcryxm(String jcryxm) {
            this.jcryxm = jcryxm;
        }

        public void setJg(String jg) {
            this.jg = jg;
        }

        public void setKkBh(String kkBh) {
            this.kkBh = kkBh;
        }

        public void setKkMc(String kkMc) {
            this.kkMc = kkMc;
        }

        public void setKkszdq(String kkszdq) {
            this.kkszdq = kkszdq;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public void setYyzJssj(String yyzJssj) {
            this.yyzJssj = yyzJssj;
        }

        /**
         * Passing null clears the value, and a later getYyzZt then returns null.
         */
        public void setYyzZt(CodeNameEntity yyzZt) {
            this.yyzZt = yyzZt;
        }

        public void setYyzbh(String yyzbh) {
            this.yyzbh = yyzbh;
        }
    }

    /**
     * Each outer getter returns the stored part or null; a caller chaining into the part, as in
     * getCsxxVO().getCsmc(), must check for null first.
     */
    public CsxxVOVOBean getCsxxVO() {
        return csxxVO;
    }

    public Djzlxx getDjzlxx() {
        return djzlxx;
    }

    public FxczxxVOBean getFxczxxVO() {
        return fxczxxVO;
    }

    public RyjbxxVOBean getRyjbxxVO() {
        return ryjbxxVO;
    }

    public YzdyjxxVOBean getYzdyjxx() {
        return yzdyjxx;
    }

    /**
     * Each outer setter replaces the whole part by reference; the object passed in is shared, not
     * copied, so later edits to it through another reference are seen here too.
     */
    public void setCsxxVO(CsxxVOVOBean csxxVO) {
        this.csxxVO = csxxVO;
    }

    public void setDjzlxx(Djzlxx djzlxx) {
        this.djzlxx = djzlxx;
    }

    public void setFxczxxVO(FxczxxVOBean fxczxxVO) {
        this.fxczxxVO = fxczxxVO;
    }

    public void setRyjbxxVO(RyjbxxVOBean ryjbxxVO) {
        this.ryjbxxVO = ryjbxxVO;
    }

    public void setYzdyjxx(YzdyjxxVOBean yzdyjxx) {
        this.yzdyjxx = yzdyjxx;
    }

    /**
     * The largest part. Its key list above leaves out the four CodeNameEntity fields and the lists
     * clxx and jzxx, and shows cxyj, rwwczt and sfSc with the sample 0, matching their int type,
     * where every other listed key is shown as string.
     */
    public static class FxczxxVOBean implements Serializable{
        /**
         * bghFxdjDf : string
         * bgqFxdjDf : string
         * bh : string
         * cqts : string
         * csdz : string
         * csfl : string
         * cssj : string
         * cxfj : string
         * cxyj : 0
         * cxyy : string
         * czrDh : string
         * czrXm : string
         * czsj : string
         * dwdm : string
         * dwmc : string
         * fwjg : string
         * fwjgDq : string
         * fwjgLxdh : string
         * fxbgsj : string
         * fxbgyy : string
         * fxdjbgBh : string
         * fxdjbgYy : string
         * fysqsj : string
         * jjrs : string
         * jjsj : string
         * jjwdlts : string
         * lrsj : string
         * lsdlcs : string
         * lsfycs : string
         * lxdh : string
         * lxwfyts : string
         * qksm : string
         * qrsj : string
         * rssj : string
         * rwbh : string
         * rwjzsj : string
         * rwmc : string
         * rwms : string
         * rwwczt : 0
         * sbr : string
         * sbsj : string
         * sfSc : 0
         * tscz : string
         * wcsj : string
         * yjdxBh : string
         * yjsj : string
         * yjxxBh : string
         * zjfysj : string
         * zjsysj : string
         * zrrbh : string
         * zrrxm : string
         * zxrXm : string
         */

        private CodeNameEntity bghFxdj;
        /**
         * Stored apart from bghFxdj above: the CodeNameEntity field and this String have separate
         * setters, so setting one never updates the other and the two can disagree.
         */
        private String bghFxdjDf;
        /**
         * Pairs with bgqFxdjDf below in the same way bghFxdj pairs with bghFxdjDf; neither is
         * derived from the other.
         */
        private CodeNameEntity bgqFxdj;
        private String bgqFxdjDf;
        private String bh;
        private String cqts;
        private String csdz;
        private String csfl;
        private String cssj;
        private String cxfj;
        /**
         * An int, not a String, so it can never be null: a fresh object reports 0, and a value
         * that was never set cannot be told apart from an explicit 0. The same holds for rwwczt
         * and sfSc below.
         */
        private int cxyj;
        private String cxyy;
        private String czrDh;
        private String czrXm;
        private String czsj;
        private String dwdm;
        private String dwmc;
        private String fwjg;
        private String fwjgDq;
        private String fwjgLxdh;
        private String fxbgsj;
        private String fxbgyy;
        private String fxdjbgBh;
        private String fxdjbgYy;
        private String fysqsj;
        private String jjrs;
        private String jjsj;
        private String jjwdlts;
        private String lrsj;
        private String lsdlcs;
        private String lsfycs;
        private String lxdh;
        private String lxwfyts;
        private String qksm;
        private String qrsj;
        private String rssj;
        private String rwbh;
        private String rwjzsj;
        private String rwmc;
        private String rwms;
        /**
         * Defaults to 0 like cxyj; setRwwczt accepts any int.
         */
        private int rwwczt;
        private String sbr;
        private String sbsj;
        private int sfSc;
        private String tscz;
        private String wcsj;
        /**
         * Independent of yjdxBh on the next line; the two have separate setters and neither fills
         * in the other, just as yjlx stands alone.
         */
        private CodeNameEntity yjdx;
        private String yjdxBh;
        private CodeNameEntity yjlx;
        private String yjsj;
        private String yjxxBh;
        private String zjfysj;
        private String zjsysj;
        private String zrrbh;
        private String zrrxm;
        private String zxrXm;
        /**
         * Holds whatever list object setClxx was given, not a copy; it is null until set, and a
         * null list differs from an empty one for callers that loop over it without checking.
         */
        private List<ClxxBean> clxx;
        /**
         * Follows the same rules as clxx: a shared reference that stays null until set.
         */
        private List<JzxxBean> jzxx;

        public CodeNameEntity getBghFxdj() {
            return bghFxdj;
        }

        public String getBghFxdjDf() {
            return bghFxdjDf;
        }

        public CodeNameEntity getBgqFxdj() {
            return bgqFxdj;
        }

        public String getBgqFxdjDf() {
            return bgqFxdjDf;
        }

        public String getBh() {
            return bh;
        }

        public String getCqts() {
            return cqts;
        }

        public String getCsdz() {
            return csdz;
        }

        public String getCsfl() {
            return csfl;
        }

        public String getCssj() {
            return cssj;
        }

        public String getCxfj() {
            return cxfj;
        }

        /**
         * Returns 0 when setCxyj was never called, since int fields default to zero.
         */
        public int getCxyj() {
            return cxyj;
        }

        public String getCxyy() {
            return cxyy;
        }

        public String getCzrDh() {
            return czrDh;
        }

        public String getCzrXm() {
            return czrXm;
        }

        public String getCzsj() {
            return czsj;
        }

        public String getDwdm() {
            return dwdm;
        }

        public String getDwmc() {
            return dwmc;
        }

        public String getFwjg() {
            return fwjg;
        }

        public String getFwjgDq() {
            return fwjgDq;
        }

        public String getFwjgLxdh() {
            return fwjgLxdh;
        }

        public String getFxbgsj() {
            return fxbgsj;
        }

        public String getFxbgyy() {
            return fxbgyy;
        }

        public String getFxdjbgBh() {
            return fxdjbgBh;
        }

        public String getFxdjbgYy() {
            return fxdjbgYy;
        }

        public String getFysqsj() {
            return fysqsj;
        }

        public String getJjrs() {
            return jjrs;
        }

        public String getJjsj() {
            return jjsj;
        }

        public String getJjwdlts() {
            return jjwdlts;
        }

        public String getLrsj() {
            return lrsj;
        }

        public String getLsdlcs() {
            return lsdlcs;
        }

        public String getLsfycs() {
            return lsfycs;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getLxwfyts() {
            return lxwfyts;
        }

        public String getQksm() {
            return qksm;
        }

        public String getQrsj() {
            return qrsj;
        }

        public String getRssj() {
            return rssj;
        }

        public String getRwbh() {
            return rwbh;
        }

        public String getRwjzsj() {
            return rwjzsj;
        }

        public String getRwmc() {
            return rwmc;
        }

        public String getRwms() {
            return rwms;
        }

        public int getRwwczt() {
            return rwwczt;
        }

        public String getSbr() {
            return sbr;
        }

        public String getSbsj() {
            return sbsj;
        }

        public int getSfSc() {
            return sfSc;
        }

        public String getTscz() {
            return tscz;
        }

        public String getWcsj() {
            return wcsj;
        }

        public CodeNameEntity getYjdx() {
            return yjdx;
        }

        public String getYjdxBh() {
            return yjdxBh;
        }

        public CodeNameEntity getYjlx() {
            return yjlx;
        }

        public String getYjsj() {
            return yjsj;
        }

        public String getYjxxBh() {
            return yjxxBh;
        }

        public String getZjfysj() {
            return zjfysj;
        }

        public String getZjsysj() {
            return zjsysj;
        }

        public String getZrrbh() {
            return zrrbh;
        }

        public String getZrrxm() {
            return zrrxm;
        }

        public String getZxrXm() {
            return zxrXm;
        }

        /**
         * Returns the live list, so adding to or removing from the result changes this bean's
         * contents; callers that need an independent snapshot must copy it, for example with new
         * ArrayList<>(getClxx()) after a null check.
         */
        public List<ClxxBean> getClxx() {
            return clxx;
        }

        /**
         * Returns a live list like getClxx does; a null return means setJzxx was never called or
         * was given null.
         */
        public List<JzxxBean> getJzxx() {
            return jzxx;
        }

        /**
         * Setters in this class perform no checks; a null CodeNameEntity or String is stored as
         * is.
         */
        public void setBghFxdj(CodeNameEntity bghFxdj) {
            this.bghFxdj = bghFxdj;
        }

        public void setBghFxdjDf(String bghFxdjDf) {
            this.bghFxdjDf = bghFxdjDf;
        }

        public void setBgqFxdj(CodeNameEntity bgqFxdj) {
            this.bgqFxdj = bgqFxdj;
        }

        public void setBgqFxdjDf(String bgqFxdjDf) {
            this.bgqFxdjDf = bgqFxdjDf;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setCqts(String cqts) {
            this.cqts = cqts;
        }

        public void setCsdz(String csdz) {
            this.csdz = csdz;
        }

        public void setCsfl(String csfl) {
            this.csfl = csfl;
        }

        public void setCssj(String cssj) {
            this.cssj = cssj;
        }

        public void setCxfj(String cxfj) {
            this.cxfj = cxfj;
        }

        /**
         * Takes any int, including negative or very large values, without a range check.
         */
        public void setCxyj(int cxyj) {
            this.cxyj = cxyj;
        }

        public void setCxyy(String cxyy) {
            this.cxyy = cxyy;
        }

        public void setCzrDh(String czrDh) {
            this.czrDh = czrDh;
        }

        public void setCzrXm(String czrXm) {
            this.czrXm = czrXm;
        }

        public void setCzsj(String czsj) {
            this.czsj = czsj;
        }

        public void setDwdm(String dwdm) {
            this.dwdm = dwdm;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public void setFwjg(String fwjg) {
            this.fwjg = fwjg;
        }

        public void setFwjgDq(String fwjgDq) {
            this.fwjgDq = fwjgDq;
        }

        public void setFwjgLxdh(String fwjgLxdh) {
            this.fwjgLxdh = fwjgLxdh;
        }

        public void setFxbgsj(String fxbgsj) {
            this.fxbgsj = fxbgsj;
        }

        public void setFxbgyy(String fxbgyy) {
            this.fxbgyy = fxbgyy;
        }

        public void setFxdjbgBh(String fxdjbgBh) {
            this.fxdjbgBh = fxdjbgBh;
        }

        public void setFxdjbgYy(String fxdjbgYy) {
            this.fxdjbgYy = fxdjbgYy;
        }

        public void setFysqsj(String fysqsj) {
            this.fysqsj = fysqsj;
        }

        public void setJjrs(String jjrs) {
            this.jjrs = jjrs;
        }

        public void setJjsj(String jjsj) {
            this.jjsj = jjsj;
        }

        public void setJjwdlts(String jjwdlts) {
            this.jjwdlts = jjwdlts;
        }

        public void setLrsj(String lrsj) {
            this.lrsj = lrsj;
        }

        public void setLsdlcs(String lsdlcs) {
            this.lsdlcs = lsdlcs;
        }

        public void setLsfycs(String lsfycs) {
            this.lsfycs = lsfycs;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public void setLxwfyts(String lxwfyts) {
            this.lxwfyts = lxwfyts;
        }

        public void setQksm(String qksm) {
            this.qksm = qksm;
        }

        public void setQrsj(String qrsj) {
            this.qrsj = qrsj;
        }

        public void setRssj(String rssj) {
            this.rssj = rssj;
        }

        public void setRwbh(String rwbh) {
            this.rwbh = rwbh;
        }

        public void setRwjzsj(String rwjzsj) {
            this.rwjzsj = rwjzsj;
        }

        public void setRwmc(String rwmc) {
            this.rwmc = rwmc;
        }

        public void setRwms(String rwms) {
            this.rwms = rwms;
        }

        public void setRwwczt(int rwwczt) {
            this.rwwczt = rwwczt;
        }

        public void setSbr(String sbr) {
            this.sbr = sbr;
        }

        public void setSbsj(String sbsj) {
            this.sbsj = sbsj;
        }

        public void setSfSc(int sfSc) {
            this.sfSc = sfSc;
        }

        public void setTscz(String tscz) {
            this.tscz = tscz;
        }

        public void setWcsj(String wcsj) {
            this.wcsj = wcsj;
        }

        public void setYjdx(CodeNameEntity yjdx) {
            this.yjdx = yjdx;
        }

        public void setYjdxBh(String yjdxBh) {
            this.yjdxBh = yjdxBh;
        }

        public void setYjlx(CodeNameEntity yjlx) {
            this.yjlx = yjlx;
        }

        public void setYjsj(String yjsj) {
            this.yjsj = yjsj;
        }

        public void setYjxxBh(String yjxxBh) {
            this.yjxxBh = yjxxBh;
        }

        public void setZjfysj(String zjfysj) {
            this.zjfysj = zjfysj;
        }

        public void setZjsysj(String zjsysj) {
            this.zjsysj = zjsysj;
        }

        public void setZrrbh(String zrrbh) {
            this.zrrbh = zrrbh;
        }

        public void setZrrxm(String zrrxm) {
            this.zrrxm = zrrxm;
        }

        public void setZxrXm(String zxrXm) {
            this.zxrXm = zxrXm;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list appear
         * here; serializing this bean requires the list implementation and each ClxxBean inside it
         * to be Serializable, which ArrayList satisfies for the list itself.
         */
        public void setClxx(List<ClxxBean> clxx) {
            this.clxx = clxx;
        }

        /**
         * The same sharing and serialization rules as setClxx apply here, for JzxxBean elements.
         */
        public void setJzxx(List<JzxxBean> jzxx) {
            this.jzxx = jzxx;
        }

    }

    /**
     * Its key list above omits sxtxx, xxyzp and zps; bbqk is the only entry whose sample is a
     * nested object, with code and name keys, and the nested BbqkBean below holds exactly those
     * two.
     */
    public static class YzdyjxxVOBean implements Serializable{
        /**
         * bbbh : string
         * bbqk : {"code":"string","name":"string"}
         * bbzt : string
         * ckbh : string
         * ckmc : string
         * jrsj : string
         * lksj : string
         * qybh : string
         * qymc : string
         * qyssdq : string
         * qyzxdj : string
         * xxysj : string
         * xxyxm : string
         */

        private String bbbh;
        /**
         * Uses the local BbqkBean, so its values are read as getBbqk().getCode() and
         * getBbqk().getName(), each needing a non-null bbqk first.
         */
        private BbqkBean bbqk;
        private String bbzt;
        private String ckbh;
        private String ckmc;
        private String jrsj;
        private String lksj;
        private String qybh;
        private String qymc;
        private String qyssdq;
        private String qyzxdj;
        /**
         * Points to the nested SxtxxBean; like bbqk it is null until set, so reads through it need
         * a check.
         */
        private SxtxxBean sxtxx;
        private String xxysj;
        private String xxyxm;
        /**
         * Declared as Object, so any value can be stored; readers must test its runtime type
         * before casting, or a wrong cast throws ClassCastException. Serializing this bean needs
         * the stored object to be Serializable, which the declared type does not enforce at
         * compile time.
         */
        private Object xxyzp;
        /**
         * A list of ZpBean held by reference, null until setZps runs.
         */
        private List<ZpBean> zps;

        public String getBbbh() {
            return bbbh;
        }

        public BbqkBean getBbqk() {
            return bbqk;
        }

        public String getBbzt() {
            return bbzt;
        }

        public String getCkbh() {
            return ckbh;
        }

        public String getCkmc() {
            return ckmc;
        }

        public String getJrsj() {
            return jrsj;
        }

        public String getLksj() {
            return lksj;
        }

        public String getQybh() {
            return qybh;
        }

        public String getQymc() {
            return qymc;
        }

        public String getQyssdq() {
            return qyssdq;
        }

        public String getQyzxdj() {
            return qyzxdj;
        }

        public SxtxxBean getSxtxx() {
            return sxtxx;
        }

        public String getXxysj() {
            return xxysj;
        }

        public String getXxyxm() {
            return xxyxm;
        }

        /**
         * Returns the stored value typed as Object; callers cast after an instanceof check.
         */
        public Object getXxyzp() {
            return xxyzp;
        }

        /**
         * Returns the live list, so edits to it change this bean.
         */
        public List<ZpBean> getZps() {
            return zps;
        }

        public void setBbbh(String bbbh) {
            this.bbbh = bbbh;
        }

        public void setBbqk(BbqkBean bbqk) {
            this.bbqk = bbqk;
        }

        public void setBbzt(String bbzt) {
            this.bbzt = bbzt;
        }

        public void setCkbh(String ckbh) {
            this.ckbh = ckbh;
        }

        public void setCkmc(String ckmc) {
            this.ckmc = ckmc;
        }

        public void setJrsj(String jrsj) {
            this.jrsj = jrsj;
        }

        public void setLksj(String lksj) {
            this.lksj = lksj;
        }

        public void setQybh(String qybh) {
            this.qybh = qybh;
        }

        public void setQymc(String qymc) {
            this.qymc = qymc;
        }

        public void setQyssdq(String qyssdq) {
            this.qyssdq = qyssdq;
        }

        public void setQyzxdj(String qyzxdj) {
            this.qyzxdj = qyzxdj;
        }

        public void setSxtxx(SxtxxBean sxtxx) {
            this.sxtxx = sxtxx;
        }

        public void setXxysj(String xxysj) {
            this.xxysj = xxysj;
        }

        public void setXxyxm(String xxyxm) {
            this.xxyxm = xxyxm;
        }

        /**
         * Accepts any object, or null, with no type check.
         */
        public void setXxyzp(Object xxyzp) {
            this.xxyzp = xxyzp;
        }

        /**
         * Stores the list passed in, not a copy, so the caller's later edits show through.
         */
        public void setZps(List<ZpBean> zps) {
            this.zps = zps;
        }

        /**
         * Static nested, so it can be built without an enclosing instance, as new
         * YzdyjxxVOBean.BbqkBean(), and then handed to setBbqk; it holds only the two strings
         * named in its key list.
         */
        public static class BbqkBean implements Serializable {
            /**
             * code : string
             * name : string
             */

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            /**
             * Code and name are set separately; setting one leaves the other null until its own
             * setter runs.
             */
            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The key list above covers only four of the seven fields; stkXlh, sxtMc and sxtXlh are
         * extra. Like Djzlxx, this class declares Serializable.
         */
        public static class SxtxxBean implements Serializable {
            /**
             * bfdz : string
             * gbTdh : string
             * gbXlh : string
             * id : string
             */

            private String bfdz;
            private String gbTdh;
            private String gbXlh;
            private String id;
            private String stkXlh;
            private String sxtMc;
            private String sxtXlh;

            public String getBfdz() {
                return bfdz;
            }

            public String getGbTdh() {
                return gbTdh;
            }

            public String getGbXlh() {
                return gbXlh;
            }

            /**
             * Returns the id as a String, so comparisons must use equals rather than ==.
             */
            public String getId() {
                return id;
            }

            public String getStkXlh() {
                return stkXlh;
            }

            public String getSxtMc() {
                return sxtMc;
            }

            public String getSxtXlh() {
                return sxtXlh;
            }

            /**
             * Like every setter in this class, it stores the value with no check.
             */
            public void setBfdz(String bfdz) {
                this.bfdz = bfdz;
            }

            public void setGbTdh(String gbTdh) {
                this.gbTdh = gbTdh;
            }

            public void setGbXlh(String gbXlh) {
                this.gbXlh = gbXlh;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStkXlh(String stkXlh) {
                this.stkXlh = stkXlh;
            }

            public void setSxtMc(String sxtMc) {
                this.sxtMc = sxtMc;
            }

            public void setSxtXlh(String sxtXlh) {
                this.sxtXlh = sxtXlh;
            }
        }

    }

    /**
     * Holds only String fields, so every value starts null and serializing it needs nothing beyond
     * String; its key list above matches the twelve fields one to one.
     */
    public static class CsxxVOVOBean implements Serializable{
        /**
         * cjsj : string
         * csImg : string
         * csZrrxm : string
         * csbh : string
         * cslx : string
         * csly : string
         * csmc : string
         * dz : string
         * fxdj : string
         * lxdh : string
         * ssdq : string
         * syrs : string
         */

        private String cjsj;
        private String csImg;
        private String csZrrxm;
        private String csbh;
        private String cslx;
        private String csly;
        private String csmc;
        private String dz;
        /**
         * A String here, while RyjbxxVOBean declares a field of the same name typed
         * CodeNameEntity; the two are unrelated, so copying a value between them needs an explicit
         * conversion.
         */
        private String fxdj;
        /**
         * Separate from the lxdh fields in FxczxxVOBean and RyjbxxVOBean; setting one leaves the
         * others untouched.
         */
        private String lxdh;
        private String ssdq;
        /**
         * Kept as text, so arithmetic on it needs parsing first, and Integer.parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        private String syrs;

        /**
         * Getters here return stored values directly, and unset ones come back null.
         */
        public String getCjsj() {
            return cjsj;
        }

        public String getCsImg() {
            return csImg;
        }

        public String getCsZrrxm() {
            return csZrrxm;
        }

        public String getCsbh() {
            return csbh;
        }

        public String getCslx() {
            return cslx;
        }

        public String getCsly() {
            return csly;
        }

        public String getCsmc() {
            return csmc;
        }

        public String getDz() {
            return dz;
        }

        public String getFxdj() {
            return fxdj;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getSsdq() {
            return ssdq;
        }

        public String getSyrs() {
            return syrs;
        }

        /**
         * Setters here store strings as given, with no trimming or format check.
         */
        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public void setCsImg(String csImg) {
            this.csImg = csImg;
        }

        public void setCsZrrxm(String csZrrxm) {
            this.csZrrxm = csZrrxm;
        }

        public void setCsbh(String csbh) {
            this.csbh = csbh;
        }

        public void setCslx(String cslx) {
            this.cslx = cslx;
        }

        public void setCsly(String csly) {
            this.csly = csly;
        }

        public void setCsmc(String csmc) {
            this.csmc = csmc;
        }

        public void setDz(String dz) {
            this.dz = dz;
        }

        public void setFxdj(String fxdj) {
            this.fxdj = fxdj;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public void setSsdq(String ssdq) {
            this.ssdq = ssdq;
        }

        public void setSyrs(String syrs) {
            this.syrs = syrs;
        }
    }

    /**
     * Its key list above shows ryejzt with the sample [] and omits fxdj and ryyjzt, the two
     * CodeNameEntity fields.
     */
    public static class RyjbxxVOBean implements Serializable{
        /**
         * bfxzbh : string
         * fzmjdh : string
         * fzmjxm : string
         * fzrdh : string
         * fzrxm : string
         * hjdSqQhdm : string
         * hjdXzQhdm : string
         * hjdzDzmc : string
         * lxdh : string
         * pcslddh : string
         * pcsldxm : string
         * ryejzt : []
         * sjjzdDzmc : string
         * xm : string
         * xp : string
         * xyrbh : string
         * yhId : string
         * zjhm : string
         */

        private String bfxzbh;
        /**
         * Typed CodeNameEntity, unlike the String fxdj in CsxxVOVOBean.
         */
        private CodeNameEntity fxdj;
        private String fzmjdh;
        private String fzmjxm;
        private String fzrdh;
        private String fzrxm;
        private String hjdSqQhdm;
        private String hjdXzQhdm;
        private String hjdzDzmc;
        private String lxdh;
        private String pcslddh;
        private String pcsldxm;
        /**
         * Not the same field as ryejzt at the end of the class, though the names differ by one
         * letter: this one holds a single CodeNameEntity, that one a list, and each has its own
         * getter and setter.
         */
        private CodeNameEntity ryyjzt;
        private String sjjzdDzmc;
        private String xm;
        private String xp;
        private String xyrbh;
        private String yhId;
        private String zjhm;
        /**
         * Declared with a wildcard, so elements read through getRyejzt come back as Object and
         * must be cast, and nothing but null can be added through that type; the element type is
         * fixed only by whoever calls setRyejzt.
         */
        private List<?> ryejzt;

        public String getBfxzbh() {
            return bfxzbh;
        }

        public CodeNameEntity getFxdj() {
            return fxdj;
        }

        public String getFzmjdh() {
            return fzmjdh;
        }

        public String getFzmjxm() {
            return fzmjxm;
        }

        public String getFzrdh() {
            return fzrdh;
        }

        public String getFzrxm() {
            return fzrxm;
        }

        public String getHjdSqQhdm() {
            return hjdSqQhdm;
        }

        public String getHjdXzQhdm() {
            return hjdXzQhdm;
        }

        public String getHjdzDzmc() {
            return hjdzDzmc;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getPcslddh() {
            return pcslddh;
        }

        public String getPcsldxm() {
            return pcsldxm;
        }

        /**
         * Returns the single CodeNameEntity, not the ryejzt list.
         */
        public CodeNameEntity getRyyjzt() {
            return ryyjzt;
        }

        public String getSjjzdDzmc() {
            return sjjzdDzmc;
        }

        public String getXm() {
            return xm;
        }

        public String getXp() {
            return xp;
        }

        public String getXyrbh() {
            return xyrbh;
        }

        public String getYhId() {
            return yhId;
        }

        public String getZjhm() {
            return zjhm;
        }

        /**
         * Returns the live list as given to setRyejzt, or null if it was never set.
         */
        public List<?> getRyejzt() {
            return ryejzt;
        }

        public void setBfxzbh(String bfxzbh) {
            this.bfxzbh = bfxzbh;
        }

        public void setFxdj(CodeNameEntity fxdj) {
            this.fxdj = fxdj;
        }

        public void setFzmjdh(String fzmjdh) {
            this.fzmjdh = fzmjdh;
        }

        public void setFzmjxm(String fzmjxm) {
            this.fzmjxm = fzmjxm;
        }

        public void setFzrdh(String fzrdh) {
            this.fzrdh = fzrdh;
        }

        public void setFzrxm(String fzrxm) {
            this.fzrxm = fzrxm;
        }

        public void setHjdSqQhdm(String hjdSqQhdm) {
            this.hjdSqQhdm = hjdSqQhdm;
        }

        public void setHjdXzQhdm(String hjdXzQhdm) {
            this.hjdXzQhdm = hjdXzQhdm;
        }

        public void setHjdzDzmc(String hjdzDzmc) {
            this.hjdzDzmc = hjdzDzmc;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public void setPcslddh(String pcslddh) {
            this.pcslddh = pcslddh;
        }

        public void setPcsldxm(String pcsldxm) {
            this.pcsldxm = pcsldxm;
        }

        /**
         * Stores the reference with no null check.
         */
        public void setRyyjzt(CodeNameEntity ryyjzt) {
            this.ryyjzt = ryyjzt;
        }

        public void setSjjzdDzmc(String sjjzdDzmc) {
            this.sjjzdDzmc = sjjzdDzmc;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setXp(String xp) {
            this.xp = xp;
        }

        public void setXyrbh(String xyrbh) {
            this.xyrbh = xyrbh;
        }

        public void setYhId(String yhId) {
            this.yhId = yhId;
        }

        public void setZjhm(String zjhm) {
            this.zjhm = zjhm;
        }

        /**
         * Accepts a list of any element type, for example a List<String> or a
         * List<CodeNameEntity>, without checking; readers see only List<?>.
         */
        public void setRyejzt(List<?> ryejzt) {
            this.ryejzt = ryejzt;
        }
    }
}
