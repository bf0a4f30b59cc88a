/*
 * Gson-bound flat record that repeats most field names of PcjlVOBean, without bz and sp, and adds
 * sflx. Every field is a String that binds by its Java name, except sflx, and stays null when its
 * key is missing. The accessors only read or replace one field each. The class does not implement
 * Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

public class PlaceCodeListEntity {
    /**
     *  编码
     */
    private String id;
    /**
     *  民警ID
     */
    private String mjId;
    /**
     *  民警确认备注
     */
    private String mjQrBz;
    /**
     *  民警确认机构代码
     */
    private String mjQrJgdm;
    /**
     *  民警确认机构名称
     */
    private String mjQrJgmc;
    /**
     *  民警确认确认时间
     */
    private String mjQrQrsj;
    /**
     *   民警确认是否生成普查项
     */
    private String mjQrSfss;
    /**
     *   民警是否确认
     */
    private String mjSfqr;
    /**
     *   民警姓名
     */
    private String mjXm;
    /**
     *   派出机构代码
     */
    private String pcjgJgdm;
    /**
     *  派出机构名称
     */
    private String pcjgJgmc;
    /**
     *  普查人ID
     */
    private String pcrId;
    /**
     *   普查人姓名
     */
    private String pcrXm;
    /**
     *   普查任务id
     */
    private String pcrwId;
    /**
     *   普查时间
     */
    private String pcsj;
    /**
     *   场所ID
     */
    private String sdcsId;
    /**
     *   是否联合普查
     */
    private String sflhpc;
    /**
     *  是否普查任务
     */
    private String sfpcrw;
    /**
     *  是否需要复核 0否1是
     */
    private String sfxyfh;


    /**
     *  视频图片
     */
    private String tp;

    /**
     *  普查类型   1安全培训，2消防标准化,3制度牌
     */
    @SerializedName(value = "sflx", alternate = {"SFLX"})
    private String sflx;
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
     * Text flag. Compare it with equals against a string value rather than a number.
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

    public String getPcsj() {
        return pcsj;
    }

    public String getSdcsId() {
        return sdcsId;
    }

    public String getSflhpc() {
        return sflhpc;
    }

    /**
     * Gson reads this field from either "sflx" or "SFLX". If one JSON object carries both keys,
     * the one appearing later wins, and serialization writes the value back only under "sflx". The
     * value is text, so the numbered kinds in the field comment are matched as strings such as
     * "1".
     */
    public String getSflx() {
        return sflx;
    }

    public String getSfpcrw() {
        return sfpcrw;
    }

    public String getSfxyfh() {
        return sfxyfh;
    }

    /**
     * A single string, even where the JSON packs more than one item into it.
     */
    public String getTp() {
        return tp;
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

    /**
     * Changes what is written under "sflx". Nothing checks that the value is one of the listed
     * kinds.
     */
    public void setSflx(String sflx) {
        this.sflx = sflx;
    }

    public void setSfpcrw(String sfpcrw) {
        this.sfpcrw = sfpcrw;
    }

    public void setSfxyfh(String sfxyfh) {
        this.sfxyfh = sfxyfh;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }
}
