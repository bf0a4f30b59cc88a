/*
 * Models one detailed record as a Serializable bean. Its fields are strings, CodeNameEntity and
 * ZiDianEntity references, lists of ZiDianEntity and SendFileEntity, and a list of nested BfxzBean
 * rows. Several fields carry Gson @SerializedName annotations that fix their JSON key, so Gson
 * maps those fields by those keys. No method computes anything: each accessor reads or replaces
 * one field. The list getters return the stored list itself, so changes a caller makes through a
 * returned list show up in this object.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 一人一策详情
 */
public class OnePeoCeInfoEntity implements Serializable {

    /*
     * 编号
     * */
    private String bh ;

    /**
     * bfLx is a CodeNameEntity while jhBfCx and zlBfCx are ZiDianEntity, so reading them needs the
     * accessors of two different types.
     */
    private CodeNameEntity bfLx ;

    private String bfcgbz ;

    /**
     * bfcxs is null until set, not an empty list, so check for null before iterating.
     */
    private List<ZiDianEntity> bfcxs ;

    private String bfjhsm ;

    /**
     * 经度
     */
    @SerializedName("jd")
    private String jd ;

    /**
     * 纬度
     */
    @SerializedName("wd")
    private String wd ;

    /**
     * jhBfCx and zlBfCx are single ZiDianEntity values kept apart from the bfcxs list; setting one
     * does not touch the list.
     */
    private ZiDianEntity jhBfCx ;

    /**
     * 计划完成时间
     */
    private String jhwcsj ;

    private String jlBh ;

    /**
     * The annotation names the JSON key jyqk, the same as the field name, so renaming the Java
     * field keeps the wire key unchanged.
     */
    @SerializedName("jyqk")
    private String jyqk ;

    private String cxsxsj ;

    /**
     * Each BfxzBean keeps bh and lgYrycJlBh as longs, while this class keeps bh and jlBh as
     * Strings, so comparing the two needs a conversion.
     */
    private List<BfxzBean> bfxzList;

    /**
     * sfBfjh, sfTj, sfTjzl and sfWcbf are all Strings, so their values are compared as text and
     * are null when absent.
     */
    private String sfBfjh ;

    /*
      *是否提交
     */
    private String sfTj ;

    private String sfTjzl ;

    private String sfWcbf ;

    /**
     * 审批单位
     */
    private String spdw ;

    private String tjsj ;

    private String tjBh ;

    private String xyrbh ;

    private ZiDianEntity zlBfCx ;

    private String zlsm ;

    /**
     * 参与人员
     */
    private String cyry;

    /**
     * pxbh, pxdz, pxnr and pxsj follow the same pattern: each annotation repeats the field name as
     * its JSON key.
     */
    @SerializedName("pxbh")
    private String pxbh;

    /**
     * 培训安排-培训地址
     */
    @SerializedName("pxdz")
    private String pxdz;

    /**
     * 培训安排-培训内容
     */
    @SerializedName("pxnr")
    private String pxnr;

    /**
     * 培训安排-培训时间
     */
    @SerializedName("pxsj")
    private String pxsj;

    private String qtbfcx;

    /**
     * zltjFj, bfcgFj and jhzdFj are three separate SendFileEntity lists, and each getter returns
     * only its own list, so attachments are never merged.
     */
    private List<SendFileEntity> zltjFj;

    private List<SendFileEntity> bfcgFj;

    private List<SendFileEntity> jhzdFj;

    /**
     * Because it is a static nested class, BfxzBean can be created and deserialized without an
     * outer instance. Because it is Serializable, a bfxzList survives when the outer object is
     * serialized. Its longs default to 0 and its Strings to null when unset.
     */
    public static class BfxzBean implements Serializable{
        private long bh;
        private String bz;
        private String xm;
        private String zw;
        private String lxdh;
        private long lgYrycJlBh;

        public void setBh(long bh) {
            this.bh = bh;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setZw(String zw) {
            this.zw = zw;
        }

        public void setLgYrycJlBh(long lgYrycJlBh) {
            this.lgYrycJlBh = lgYrycJlBh;
        }

        public long getBh() {
            return bh;
        }

        public String getBz() {
            return bz;
        }

        public long getLgYrycJlBh() {
            return lgYrycJlBh;
        }

        public String getXm() {
            return xm;
        }

        public String getZw() {
            return zw;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }
    }

    public ZiDianEntity getJhBfCx() {
        return jhBfCx;
    }

    public ZiDianEntity getZlBfCx() {
        return zlBfCx;
    }

    public List<SendFileEntity> getJhzdFj() {
        return jhzdFj;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<BfxzBean> getBfxzList() {
        return bfxzList;
    }

    public String getBh() {
        return bh;
    }

    public CodeNameEntity getBfLx() {
        return bfLx;
    }

    public String getBfcgbz() {
        return bfcgbz;
    }

    public List<ZiDianEntity> getBfcxs() {
        return bfcxs;
    }

    public String getBfjhsm() {
        return bfjhsm;
    }

    public String getJd() {
        return jd;
    }

    public String getWd() {
        return wd;
    }

    public String getJhwcsj() {
        return jhwcsj;
    }

    public String getJlBh() {
        return jlBh;
    }

    public String getCxsxsj() {
        return cxsxsj;
    }

    public String getCyry() {
        return cyry;
    }

    public List<SendFileEntity> getBfcgFj() {
        return bfcgFj;
    }

    public String getPxbh() {
        return pxbh;
    }

    public String getPxdz() {
        return pxdz;
    }

    public String getPxnr() {
        return pxnr;
    }

    public String getPxsj() {
        return pxsj;
    }

    public String getQtbfcx() {
        return qtbfcx;
    }

    public String getSfTj() {
        return sfTj;
    }

    public String getSfBfjh() {
        return sfBfjh;
    }

    public String getSfTjzl() {
        return sfTjzl;
    }

    public String getSfWcbf() {
        return sfWcbf;
    }

    public String getSpdw() {
        return spdw;
    }

    public String getTjsj() {
        return tjsj;
    }

    public String getTjBh() {
        return tjBh;
    }

    public List<SendFileEntity> getZltjFj() {
        return zltjFj;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getZlsm() {
        return zlsm;
    }

    public String getJyqk() {
        return jyqk;
    }

    public void setBfLx(CodeNameEntity bfLx) {
        this.bfLx = bfLx;
    }

    public void setBfcgbz(String bfcgbz) {
        this.bfcgbz = bfcgbz;
    }

    public void setBfcxs(List<ZiDianEntity> bfcxs) {
        this.bfcxs = bfcxs;
    }

    public void setBfjhsm(String bfjhsm) {
        this.bfjhsm = bfjhsm;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public void setJhwcsj(String jhwcsj) {
        this.jhwcsj = jhwcsj;
    }

    public void setJlBh(String jlBh) {
        this.jlBh = jlBh;
    }

    public void setCxsxsj(String cxsxsj) {
        this.cxsxsj = cxsxsj;
    }

    public void setCyry(String cyry) {
        this.cyry = cyry;
    }

    public void setBfcgFj(List<SendFileEntity> bfcgFj) {
        this.bfcgFj = bfcgFj;
    }

    public void setPxbh(String pxbh) {
        this.pxbh = pxbh;
    }

    public void setPxdz(String pxdz) {
        this.pxdz = pxdz;
    }

    public void setPxnr(String pxnr) {
        this.pxnr = pxnr;
    }

    public void setPxsj(String pxsj) {
        this.pxsj = pxsj;
    }

    public void setQtbfcx(String qtbfcx) {
        this.qtbfcx = qtbfcx;
    }

    public void setSfTj(String sfTj) {
        this.sfTj = sfTj;
    }

    public void setSfBfjh(String sfBfjh) {
        this.sfBfjh = sfBfjh;
    }

    public void setSfTjzl(String sfTjzl) {
        this.sfTjzl = sfTjzl;
    }

    public void setSfWcbf(String sfWcbf) {
        this.sfWcbf = sfWcbf;
    }

    public void setSpdw(String spdw) {
        this.spdw = spdw;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public void setTjBh(String tjBh) {
        this.tjBh = tjBh;
    }

    public void setZltjFj(List<SendFileEntity> zltjFj) {
        this.zltjFj = zltjFj;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setZlsm(String zlsm) {
        this.zlsm = zlsm;
    }

    public void setJyqk(String jyqk) {
        this.jyqk = jyqk;
    }

    public void setJhBfCx(ZiDianEntity jhBfCx) {
        this.jhBfCx = jhBfCx;
    }

    public void setZlBfCx(ZiDianEntity zlBfCx) {
        this.zlBfCx = zlBfCx;
    }

    public void setJhzdFj(List<SendFileEntity> jhzdFj) {
        this.jhzdFj = jhzdFj;
    }

    public void setBfxzList(List<BfxzBean> bfxzList) {
        this.bfxzList = bfxzList;
    }
}
