/*
 * Models one detail record as a tree of serializable beans. The outer object carries a long key, a
 * name string, a list of tag strings, a CodeNameEntity level and four child parts, and each child
 * part is one of the static nested classes below, some of which hold further lists of FileBean,
 * FzhcdaBean, HcdaBean and QybqBean. Every member is a plain accessor that stores or returns
 * references as given, with no copying or validation. The only computed method is
 * HcxxBean.hasFzhcdas, which scans the grouped HcdaBean lists for any non-empty one.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization of an instance succeeds only if the runtime objects in every field, including the
 * CodeNameEntity and the list implementations passed to the setters, are serializable too; each
 * nested bean also implements Serializable, since writing an outer object that holds one would
 * otherwise throw NotSerializableException.
 */
public class SfRqhcDetailEntity  implements Serializable {
    /**
     * Null until setGlajs is called; the list is kept by reference, so later additions to the
     * caller's list show up in this bean.
     */
    private List<GlajsBean> glajs;
    /**
     * Null until set; hasFzhcdas on this object is the only logic that looks inside the record.
     */
    private HcxxBean hcxx;
    private List<LzxxBean> lzxx;
    /**
     * Primitive long, so it reads 0 when never set and 0 can't be told apart from a missing key.
     */
    private long qybh;
    /**
     * Plain strings here, whereas HcxxBean keeps its tags as QybqBean objects and as a List of
     * Long ids; nothing in this class converts between the three forms.
     */
    private List<String> qybqs;
    /**
     * Held and returned by reference; this class reads none of its contents.
     */
    private CodeNameEntity qyfxdj;
    private String qymc;
    private YjxxBean yjxx;

    /**
     * Like every getter in these beans, returns the stored object itself, not a copy, so a caller
     * that modifies a returned list modifies this bean; the result may be null.
     */
    public List<GlajsBean> getGlajs() {
        return glajs;
    }

    public HcxxBean getHcxx() {
        return hcxx;
    }

    public List<LzxxBean> getLzxx() {
        return lzxx;
    }

    public long getQybh() {
        return qybh;
    }

    public List<String> getQybqs() {
        return qybqs;
    }

    public CodeNameEntity getQyfxdj() {
        return qyfxdj;
    }

    public String getQymc() {
        return qymc;
    }

    public YjxxBean getYjxx() {
        return yjxx;
    }

    /**
     * Like every setter here, keeps the given reference as is, null included, with no defensive
     * copy or check.
     */
    public void setGlajs(List<GlajsBean> glajs) {
        this.glajs = glajs;
    }

    public void setHcxx(HcxxBean hcxx) {
        this.hcxx = hcxx;
    }

    public void setLzxx(List<LzxxBean> lzxx) {
        this.lzxx = lzxx;
    }

    public void setQybh(long qybh) {
        this.qybh = qybh;
    }

    public void setQybqs(List<String> qybqs) {
        this.qybqs = qybqs;
    }

    public void setQyfxdj(CodeNameEntity qyfxdj) {
        this.qyfxdj = qyfxdj;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public void setYjxx(YjxxBean yjxx) {
        this.yjxx = yjxx;
    }

    /**
     * Describes one file entry by eight fields, all boxed numbers or strings, so any of them may
     * be null; HcxxBean uses this type for four separate lists.
     */
    public static class FileBean  implements Serializable{

        /**
         * Boxed Long, unlike the primitive ids in HcxxBean, so a missing value stays null and
         * unboxing it into a long would throw NullPointerException.
         */
        private Long bh;
        /**
         * Kept as a String; nothing in this class parses it.
         */
        private String dx;
        private String hz;
        private String lj;
        private Long lrrbh;
        private String lx;
        private String mc;
        private String xm;

        public Long getBh() {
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

        public Long getLrrbh() {
            return lrrbh;
        }

        public String getLx() {
            return lx;
        }

        public String getMc() {
            return mc;
        }

        public String getXm() {
            return xm;
        }

        public void setBh(Long bh) {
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

        public void setLrrbh(Long lrrbh) {
            this.lrrbh = lrrbh;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }


    }

    /**
     * One entry within an FzhcdaBean group; its Integer da and Long hcxbh are both boxed and may
     * be null.
     */
    public static class HcdaBean  implements Serializable{

        /**
         * Boxed Integer: null and 0 are distinct values here, and auto-unboxing a null into an int
         * throws NullPointerException.
         */
        private Integer da;
        private String dabz;
        private Long hcxbh;
        private String hcxms;

        public Integer getDa() {
            return da;
        }

        public String getDabz() {
            return dabz;
        }

        public Long getHcxbh() {
            return hcxbh;
        }

        public String getHcxms() {
            return hcxms;
        }

        public void setDa(Integer da) {
            this.da = da;
        }

        public void setDabz(String dabz) {
            this.dabz = dabz;
        }

        public void setHcxbh(Long hcxbh) {
            this.hcxbh = hcxbh;
        }

        public void setHcxms(String hcxms) {
            this.hcxms = hcxms;
        }
    }

    /**
     * Groups HcdaBean entries under a fzbh key and a fzmc name; hasFzhcdas treats a group as empty
     * when its hcdas is null or has no elements.
     */
    public static class FzhcdaBean  implements Serializable{

        private Long fzbh;
        private String fzmc;
        /**
         * May be null or empty; hasFzhcdas counts both as a group with no entries.
         */
        private List<HcdaBean> hcdas;

        public Long getFzbh() {
            return fzbh;
        }

        public String getFzmc() {
            return fzmc;
        }

        public List<HcdaBean> getHcdas() {
            return hcdas;
        }

        public void setFzbh(Long fzbh) {
            this.fzbh = fzbh;
        }

        public void setFzmc(String fzmc) {
            this.fzmc = fzmc;
        }

        public void setHcdas(List<HcdaBean> hcdas) {
            this.hcdas = hcdas;
        }
    }

    /**
     * Three-field tag record used within this class only by HcxxBean.qybqs; its Long bqbh has the
     * same type as the elements of HcxxBean.bqbhs, but nothing here links the two.
     */
    public static class QybqBean  implements Serializable{

        private Long bqbh;
        private String bqmc;
        private String bqsm;

        public Long getBqbh() {
            return bqbh;
        }

        public String getBqmc() {
            return bqmc;
        }

        public String getBqsm() {
            return bqsm;
        }

        public void setBqbh(Long bqbh) {
            this.bqbh = bqbh;
        }

        public void setBqmc(String bqmc) {
            this.bqmc = bqmc;
        }

        public void setBqsm(String bqsm) {
            this.bqsm = bqsm;
        }
    }

    /**
     * Largest part of the detail record: three primitive long ids, many String fields, a list of
     * tag ids, a list of tags, grouped HcdaBean entries and four FileBean lists. Each list may be
     * null, empty or filled, and hasFzhcdas is the one helper that looks inside them.
     */
    public static class HcxxBean  implements Serializable{

        /**
         * bh, qybh and rwbh are primitive longs, so each reads 0 when never set, unlike the boxed
         * ids in the other nested beans.
         */
        private long bh;
        /**
         * List of boxed Long, so elements may be null; it is kept apart from the qybqs list below.
         */
        private List<Long> bqbhs;
        private String bqsm;
        /**
         * From here on most String fields come in pairs, a name and the same name with a yy
         * suffix, such as dgzhsfyc and dgzhsfycyy; they are independent fields and no code here
         * checks one against the other.
         */
        private String dgzhsfyc;
        private String dgzhsfycyy;
        private String frsfsfyz;
        private String frsfsfyzyy;
        private List<FzhcdaBean> fzhcdas;
        private String glwzsfsf;
        private String glwzsfsfyy;
        /**
         * hcbgs, hczps, xjqz and xjzps share the FileBean type, so only the field used tells their
         * entries apart.
         */
        private List<FileBean> hcbgs;
        /**
         * A plain String here, while SfRqhcListEntity holds a field of the same name as a
         * CodeNameEntity; nothing in these classes converts between the two.
         */
        private String hcjg;
        private String hcjgsm;
        private List<FileBean> hczps;
        private String jydzcdsfyz;
        private String jydzcdsfyzyy;
        private String jyzzsfyx;
        private String jyzzsfyxyy;
        private String lx;
        /**
         * A second qybh beside the outer one; setting either leaves the other unchanged.
         */
        private long qybh;
        private List<QybqBean> qybqs;
        private String qyggsfsf;
        private String qyggsfsfyy;
        private String qytzsfsf;
        private String qytzsfsfyy;
        private String qywzsfsf;
        private String qywzsfsfyy;
        private long rwbh;
        private String sfkzhgyyck;
        private String sfkzhgyyckyy;
        private String sfsjjck;
        private String sfsjjckyy;
        private String sfsjyyhgsw;
        private String sfsjyyhgswyy;
        private String sfsyjwltrj;
        private String sfsyjwltrjyy;
        private String sfsyxnhb;
        private String sfsyxnhbyy;
        private String sfwfjy;
        private String sfwfjyyy;
        private String sfwzdj;
        private String sfwzdjyy;
        private String sfxssfhxp;
        private String sfxssfhxpyy;
        private String sfyfrlx;
        private String sfyfrlxyy;
        private String sfyjydd;
        private String sfyjyddyy;
        private String sfzcjy;
        private String sfzcjyyy;
        /**
         * Kept as text; nothing here parses or range-checks it.
         */
        private String xjcyrs;
        private String xjnr;
        private List<FileBean> xjqz;
        private List<FileBean> xjzps;
        private String xjzt;
        private String yyhgptsfsf;
        private String yyhgptsfsfyy;

        public long getBh() {
            return bh;
        }

        public List<Long> getBqbhs() {
            return bqbhs;
        }

        public String getBqsm() {
            return bqsm;
        }

        public String getDgzhsfyc() {
            return dgzhsfyc;
        }

        public String getDgzhsfycyy() {
            return dgzhsfycyy;
        }

        public String getFrsfsfyz() {
            return frsfsfyz;
        }

        public String getFrsfsfyzyy() {
            return frsfsfyzyy;
        }

        public List<FzhcdaBean> getFzhcdas() {
            return fzhcdas;
        }

        public String getGlwzsfsf() {
            return glwzsfsf;
        }

        public String getGlwzsfsfyy() {
            return glwzsfsfyy;
        }

        public List<FileBean> getHcbgs() {
            return hcbgs;
        }

        public String getHcjg() {
            return hcjg;
        }

        public String getHcjgsm() {
            return hcjgsm;
        }

        public List<FileBean> getHczps() {
            return hczps;
        }

        public String getJydzcdsfyz() {
            return jydzcdsfyz;
        }

        public String getJydzcdsfyzyy() {
            return jydzcdsfyzyy;
        }

        public String getJyzzsfyx() {
            return jyzzsfyx;
        }

        public String getJyzzsfyxyy() {
            return jyzzsfyxyy;
        }

        public String getLx() {
            return lx;
        }

        public long getQybh() {
            return qybh;
        }

        public List<QybqBean> getQybqs() {
            return qybqs;
        }

        public String getQyggsfsf() {
            return qyggsfsf;
        }

        public String getQyggsfsfyy() {
            return qyggsfsfyy;
        }

        public String getQytzsfsf() {
            return qytzsfsf;
        }

        public String getQytzsfsfyy() {
            return qytzsfsfyy;
        }

        public String getQywzsfsf() {
            return qywzsfsf;
        }

        public String getQywzsfsfyy() {
            return qywzsfsfyy;
        }

        public long getRwbh() {
            return rwbh;
        }

        public String getSfkzhgyyck() {
            return sfkzhgyyck;
        }

        public String getSfkzhgyyckyy() {
            return sfkzhgyyckyy;
        }

        public String getSfsjjck() {
            return sfsjjck;
        }

        public String getSfsjjckyy() {
            return sfsjjckyy;
        }

        public String getSfsjyyhgsw() {
            return sfsjyyhgsw;
        }

        public String getSfsjyyhgswyy() {
            return sfsjyyhgswyy;
        }

        public String getSfsyjwltrj() {
            return sfsyjwltrj;
        }

        public String getSfsyjwltrjyy() {
            return sfsyjwltrjyy;
        }

        public String getSfsyxnhb() {
            return sfsyxnhb;
        }

        public String getSfsyxnhbyy() {
            return sfsyxnhbyy;
        }

        public String getSfwfjy() {
            return sfwfjy;
        }

        public String getSfwfjyyy() {
            return sfwfjyyy;
        }

        public String getSfwzdj() {
            return sfwzdj;
        }

        public String getSfwzdjyy() {
            return sfwzdjyy;
        }

        public String getSfxssfhxp() {
            return sfxssfhxp;
        }

        public String getSfxssfhxpyy() {
            return sfxssfhxpyy;
        }

        public String getSfyfrlx() {
            return sfyfrlx;
        }

        public String getSfyfrlxyy() {
            return sfyfrlxyy;
        }

        public String getSfyjydd() {
            return sfyjydd;
        }

        public String getSfyjyddyy() {
            return sfyjyddyy;
        }

        public String getSfzcjy() {
            return sfzcjy;
        }

        public String getSfzcjyyy() {
            return sfzcjyyy;
        }

        public String getXjcyrs() {
            return xjcyrs;
        }

        public String getXjnr() {
            return xjnr;
        }

        public List<FileBean> getXjqz() {
            return xjqz;
        }

        public List<FileBean> getXjzps() {
            return xjzps;
        }

        public String getXjzt() {
            return xjzt;
        }

        public String getYyhgptsfsf() {
            return yyhgptsfsf;
        }

        public String getYyhgptsfsfyy() {
            return yyhgptsfsfyy;
        }

        /**
         * Reports whether at least one group holds at least one HcdaBean. Example: groups A with a
         * null hcdas, B with an empty list and C with one entry skip A and B and return true at C;
         * a null or empty fzhcdas, or groups that are all empty, give false.
         */
        public boolean hasFzhcdas() {
            // The null test must come first so that isEmpty is never called on a null list.
            if(fzhcdas == null || fzhcdas.isEmpty()){
                return false;
            }
            for(FzhcdaBean bean : fzhcdas){
                // A group counts as empty when its hcdas is null or has no elements; such groups
                // are skipped rather than ending the scan.
                if(bean.getHcdas() == null || bean.getHcdas().isEmpty()){
                    continue;
                }
                // Returns on the first non-empty group, so later groups are not examined.
                return true;
            }
            // Reached only when no group had a non-empty hcdas list.
            return false;
        }

        public void setBh(long bh) {
            this.bh = bh;
        }

        public void setBqbhs(List<Long> bqbhs) {
            this.bqbhs = bqbhs;
        }

        public void setBqsm(String bqsm) {
            this.bqsm = bqsm;
        }

        public void setDgzhsfyc(String dgzhsfyc) {
            this.dgzhsfyc = dgzhsfyc;
        }

        public void setDgzhsfycyy(String dgzhsfycyy) {
            this.dgzhsfycyy = dgzhsfycyy;
        }

        public void setFrsfsfyz(String frsfsfyz) {
            this.frsfsfyz = frsfsfyz;
        }

        public void setFrsfsfyzyy(String frsfsfyzyy) {
            this.frsfsfyzyy = frsfsfyzyy;
        }

        /**
         * hasFzhcdas reads this field on every call and caches nothing, so replacing the list
         * changes its answer at once.
         */
        public void setFzhcdas(List<FzhcdaBean> fzhcdas) {
            this.fzhcdas = fzhcdas;
        }

        public void setGlwzsfsf(String glwzsfsf) {
            this.glwzsfsf = glwzsfsf;
        }

        public void setGlwzsfsfyy(String glwzsfsfyy) {
            this.glwzsfsfyy = glwzsfsfyy;
        }

        public void setHcbgs(List<FileBean> hcbgs) {
            this.hcbgs = hcbgs;
        }

        public void setHcjg(String hcjg) {
            this.hcjg = hcjg;
        }

        public void setHcjgsm(String hcjgsm) {
            this.hcjgsm = hcjgsm;
        }

        public void setHczps(List<FileBean> hczps) {
            this.hczps = hczps;
        }

        public void setJydzcdsfyz(String jydzcdsfyz) {
            this.jydzcdsfyz = jydzcdsfyz;
        }

        public void setJydzcdsfyzyy(String jydzcdsfyzyy) {
            this.jydzcdsfyzyy = jydzcdsfyzyy;
        }

        public void setJyzzsfyx(String jyzzsfyx) {
            this.jyzzsfyx = jyzzsfyx;
        }

        public void setJyzzsfyxyy(String jyzzsfyxyy) {
            this.jyzzsfyxyy = jyzzsfyxyy;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setQybh(long qybh) {
            this.qybh = qybh;
        }

        public void setQybqs(List<QybqBean> qybqs) {
            this.qybqs = qybqs;
        }

        public void setQyggsfsf(String qyggsfsf) {
            this.qyggsfsf = qyggsfsf;
        }

        public void setQyggsfsfyy(String qyggsfsfyy) {
            this.qyggsfsfyy = qyggsfsfyy;
        }

        public void setQytzsfsf(String qytzsfsf) {
            this.qytzsfsf = qytzsfsf;
        }

        public void setQytzsfsfyy(String qytzsfsfyy) {
            this.qytzsfsfyy = qytzsfsfyy;
        }

        public void setQywzsfsf(String qywzsfsf) {
            this.qywzsfsf = qywzsfsf;
        }

        public void setQywzsfsfyy(String qywzsfsfyy) {
            this.qywzsfsfyy = qywzsfsfyy;
        }

        public void setRwbh(long rwbh) {
            this.rwbh = rwbh;
        }

        public void setSfkzhgyyck(String sfkzhgyyck) {
            this.sfkzhgyyck = sfkzhgyyck;
        }

        public void setSfkzhgyyckyy(String sfkzhgyyckyy) {
            this.sfkzhgyyckyy = sfkzhgyyckyy;
        }

        public void setSfsjjck(String sfsjjck) {
            this.sfsjjck = sfsjjck;
        }

        public void setSfsjjckyy(String sfsjjckyy) {
            this.sfsjjckyy = sfsjjckyy;
        }

        public void setSfsjyyhgsw(String sfsjyyhgsw) {
            this.sfsjyyhgsw = sfsjyyhgsw;
        }

        public void setSfsjyyhgswyy(String sfsjyyhgswyy) {
            this.sfsjyyhgswyy = sfsjyyhgswyy;
        }

        public void setSfsyjwltrj(String sfsyjwltrj) {
            this.sfsyjwltrj = sfsyjwltrj;
        }

        public void setSfsyjwltrjyy(String sfsyjwltrjyy) {
            this.sfsyjwltrjyy = sfsyjwltrjyy;
        }

        public void setSfsyxnhb(String sfsyxnhb) {
            this.sfsyxnhb = sfsyxnhb;
        }

        public void setSfsyxnhbyy(String sfsyxnhbyy) {
            this.sfsyxnhbyy = sfsyxnhbyy;
        }

        public void setSfwfjy(String sfwfjy) {
            this.sfwfjy = sfwfjy;
        }

        public void setSfwfjyyy(String sfwfjyyy) {
            this.sfwfjyyy = sfwfjyyy;
        }

        public void setSfwzdj(String sfwzdj) {
            this.sfwzdj = sfwzdj;
        }

        public void setSfwzdjyy(String sfwzdjyy) {
            this.sfwzdjyy = sfwzdjyy;
        }

        public void setSfxssfhxp(String sfxssfhxp) {
            this.sfxssfhxp = sfxssfhxp;
        }

        public void setSfxssfhxpyy(String sfxssfhxpyy) {
            this.sfxssfhxpyy = sfxssfhxpyy;
        }

        public void setSfyfrlx(String sfyfrlx) {
            this.sfyfrlx = sfyfrlx;
        }

        public void setSfyfrlxyy(String sfyfrlxyy) {
            this.sfyfrlxyy = sfyfrlxyy;
        }

        public void setSfyjydd(String sfyjydd) {
            this.sfyjydd = sfyjydd;
        }

        public void setSfyjyddyy(String sfyjyddyy) {
            this.sfyjyddyy = sfyjyddyy;
        }

        public void setSfzcjy(String sfzcjy) {
            this.sfzcjy = sfzcjy;
        }

        public void setSfzcjyyy(String sfzcjyyy) {
            this.sfzcjyyy = sfzcjyyy;
        }

        public void setXjcyrs(String xjcyrs) {
            this.xjcyrs = xjcyrs;
        }

        public void setXjnr(String xjnr) {
            this.xjnr = xjnr;
        }

        public void setXjqz(List<FileBean> xjqz) {
            this.xjqz = xjqz;
        }

        public void setXjzps(List<FileBean> xjzps) {
            this.xjzps = xjzps;
        }

        public void setXjzt(String xjzt) {
            this.xjzt = xjzt;
        }

        public void setYyhgptsfsf(String yyhgptsfsf) {
            this.yyhgptsfsf = yyhgptsfsf;
        }

        public void setYyhgptsfsfyy(String yyhgptsfsfyy) {
            this.yyhgptsfsfyy = yyhgptsfsfyy;
        }
    }

    /**
     * Entry of the outer glajs list, with a boxed Long ajbh that may be null and an lrsj kept as
     * an unparsed String.
     */
    public static class GlajsBean  implements Serializable{

        private Long ajbh;
        private String lrsj;
        private String ms;

        public Long getAjbh() {
            return ajbh;
        }

        public String getLrsj() {
            return lrsj;
        }

        public String getMs() {
            return ms;
        }

        public void setAjbh(Long ajbh) {
            this.ajbh = ajbh;
        }

        public void setLrsj(String lrsj) {
            this.lrsj = lrsj;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }
    }

    /**
     * Entry of the outer lzxx list; it shares the lrsj and ms string fields of GlajsBean but has a
     * String bt in place of a Long key, so the two types aren't interchangeable.
     */
    public static class LzxxBean  implements Serializable{

        private String bt;
        private String lrsj;
        private String ms;

        public String getBt() {
            return bt;
        }

        public String getLrsj() {
            return lrsj;
        }

        public String getMs() {
            return ms;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public void setLrsj(String lrsj) {
            this.lrsj = lrsj;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }
    }

    /**
     * Single child part held in yjxx; its jzsj and lrsj fields are Strings that this class neither
     * parses nor compares.
     */
    public static class YjxxBean  implements Serializable{

        private String hcyq;
        private String jzsj;
        private String lrsj;
        /**
         * Same CodeNameEntity type as the outer qyfxdj, held by reference.
         */
        private CodeNameEntity rwlx;
        /**
         * Independent of the other ssdq fields in these beans, such as SfHcdwXlEntity.ssdq;
         * nothing copies between them.
         */
        private String ssdq;
        private String yjms;

        public String getHcyq() {
            return hcyq;
        }

        public String getJzsj() {
            return jzsj;
        }

        public String getLrsj() {
            return lrsj;
        }

        public CodeNameEntity getRwlx() {
            return rwlx;
        }

        public String getSsdq() {
            return ssdq;
        }

        public String getYjms() {
            return yjms;
        }

        public void setHcyq(String hcyq) {
            this.hcyq = hcyq;
        }

        public void setJzsj(String jzsj) {
            this.jzsj = jzsj;
        }

        public void setLrsj(String lrsj) {
            this.lrsj = lrsj;
        }

        public void setRwlx(CodeNameEntity rwlx) {
            this.rwlx = rwlx;
        }

        public void setSsdq(String ssdq) {
            this.ssdq = ssdq;
        }

        public void setYjms(String yjms) {
            this.yjms = yjms;
        }
    }

}
