/*
 * String-valued counterpart of XiDuLiShiInfoEntity. It holds the same history fields, but single
 * picks are plain strings and multi-picks are List<String>. It also adds fields that Info lacks,
 * such as sjLy, xyrbh, gkxxbh, fxgk, yjztbh and ryyjzt. The record is filled through its setters
 * one field at a time, and nothing is validated or defaulted, so unset fields stay null. How those
 * nulls appear once written out depends on the serializer used.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class XiDuLiShiPostEntity {
    private String gkxxLjjdsj;
    /**是否与他人一起吸毒*/
    private String sfYtryqxd;
    private String gkxxXdgsDst;
    private String gkxxXdgsDsh;
    private String gkxxXdgsDjt;
    private String gkxxZjxdcs;
    private String qkqk;
    /**吸毒方式类型*/
    private List<String> gkxxXdfs;
    /**毒品复吸原因-社会因素*/
    private List<String> gkxxDpfxyyShys;
    /**毒品复吸原因-生理因素*/
    private List<String> gkxxDpfxyyStys;
    /**毒品来源*/
    private List<String> gkxxDply;
    /**毒品复吸原因-心理因素*/
    private List<String> gkxxDpfxyyXlys;
    private List<String> gkxxXdfw;
    /**初次吸毒原因*/
    private List<String> gkxxCcxdyy;
    /**吸毒资金来源*/
    private List<String> gkxxXdzjly;
    private List<String> gkxxJdhfmqxyy;
    private String ljjdcs;
    private List<String> fxgk;
    /**初次吸毒被查获时间*/
    private String cjxdbchsj;
    /**初次吸毒时间*/
    private String cjxdsj;
    /**数据来源*/
    private String sjLy;
    private String yjztbh;
    /**嫌疑人编号*/
    private String xyrbh;
    /**管控信息编号*/
    private String gkxxbh;
    private String ryyjzt;
    /**开始时间*/
    private String xdbjlKssj;
    /**结束时间*/
    private String xdbjlJssj;

    public String getCjxdbchsj() {
        return cjxdbchsj;
    }

    public String getCjxdsj() {
        return cjxdsj;
    }

    /**
     * No field of this name exists in XiDuLiShiInfoEntity, so copying field by field from that
     * class leaves it null unless it is set separately.
     */
    public List<String> getFxgk() {
        return fxgk;
    }

    public List<String> getGkxxCcxdyy() {
        return gkxxCcxdyy;
    }

    public List<String> getGkxxDpfxyyShys() {
        return gkxxDpfxyyShys;
    }

    public List<String> getGkxxDpfxyyStys() {
        return gkxxDpfxyyStys;
    }

    public List<String> getGkxxDpfxyyXlys() {
        return gkxxDpfxyyXlys;
    }

    public List<String> getGkxxDply() {
        return gkxxDply;
    }

    public List<String> getGkxxJdhfmqxyy() {
        return gkxxJdhfmqxyy;
    }

    /**
     * Holds one string where XiDuLiShiInfoEntity holds a CodeNameEntity; which part of that entity
     * goes here is up to whoever fills this record.
     */
    public String getGkxxLjjdsj() {
        return gkxxLjjdsj;
    }

    /**
     * Reads gkxxXdcs, which is declared at the end of the class after all methods; field position
     * has no effect in Java, so it behaves like every other field.
     */
    public List<String> getGkxxXdcs() {
        return gkxxXdcs;
    }

    public List<String> getGkxxXdfs() {
        return gkxxXdfs;
    }

    public List<String> getGkxxXdfw() {
        return gkxxXdfw;
    }

    public String getGkxxXdgsDjt() {
        return gkxxXdgsDjt;
    }

    public String getGkxxXdgsDsh() {
        return gkxxXdgsDsh;
    }

    public String getGkxxXdgsDst() {
        return gkxxXdgsDst;
    }

    public List<String> getGkxxXdzjly() {
        return gkxxXdzjly;
    }

    public String getGkxxZjxdcs() {
        return gkxxZjxdcs;
    }

    /**
     * Neither this identifier nor the values behind getXyrbh, getSjLy, getYjztbh and getRyyjzt
     * exist in XiDuLiShiInfoEntity, so each needs its own setter call to be filled.
     */
    public String getGkxxbh() {
        return gkxxbh;
    }

    public String getLjjdcs() {
        return ljjdcs;
    }

    public String getQkqk() {
        return qkqk;
    }

    public String getRyyjzt() {
        return ryyjzt;
    }

    public String getSfYtryqxd() {
        return sfYtryqxd;
    }

    public String getSjLy() {
        return sjLy;
    }

    public String getXdbjlJssj() {
        return xdbjlJssj;
    }

    public String getXdbjlKssj() {
        return xdbjlKssj;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public void setCjxdbchsj(String cjxdbchsj) {
        this.cjxdbchsj = cjxdbchsj;
    }

    public void setCjxdsj(String cjxdsj) {
        this.cjxdsj = cjxdsj;
    }

    /**
     * Keeps the caller's list rather than a copy, so changing that list after this call changes
     * what this record holds; the same is true for every list setter here.
     */
    public void setFxgk(List<String> fxgk) {
        this.fxgk = fxgk;
    }

    public void setGkxxCcxdyy(List<String> gkxxCcxdyy) {
        this.gkxxCcxdyy = gkxxCcxdyy;
    }

    public void setGkxxDpfxyyShys(List<String> gkxxDpfxyyShys) {
        this.gkxxDpfxyyShys = gkxxDpfxyyShys;
    }

    public void setGkxxDpfxyyStys(List<String> gkxxDpfxyyStys) {
        this.gkxxDpfxyyStys = gkxxDpfxyyStys;
    }

    public void setGkxxDpfxyyXlys(List<String> gkxxDpfxyyXlys) {
        this.gkxxDpfxyyXlys = gkxxDpfxyyXlys;
    }

    public void setGkxxDply(List<String> gkxxDply) {
        this.gkxxDply = gkxxDply;
    }

    public void setGkxxJdhfmqxyy(List<String> gkxxJdhfmqxyy) {
        this.gkxxJdhfmqxyy = gkxxJdhfmqxyy;
    }

    public void setGkxxLjjdsj(String gkxxLjjdsj) {
        this.gkxxLjjdsj = gkxxLjjdsj;
    }

    public void setGkxxXdcs(List<String> gkxxXdcs) {
        this.gkxxXdcs = gkxxXdcs;
    }

    public void setGkxxXdfs(List<String> gkxxXdfs) {
        this.gkxxXdfs = gkxxXdfs;
    }

    public void setGkxxXdfw(List<String> gkxxXdfw) {
        this.gkxxXdfw = gkxxXdfw;
    }

    public void setGkxxXdgsDjt(String gkxxXdgsDjt) {
        this.gkxxXdgsDjt = gkxxXdgsDjt;
    }

    public void setGkxxXdgsDsh(String gkxxXdgsDsh) {
        this.gkxxXdgsDsh = gkxxXdgsDsh;
    }

    public void setGkxxXdgsDst(String gkxxXdgsDst) {
        this.gkxxXdgsDst = gkxxXdgsDst;
    }

    public void setGkxxXdzjly(List<String> gkxxXdzjly) {
        this.gkxxXdzjly = gkxxXdzjly;
    }

    public void setGkxxZjxdcs(String gkxxZjxdcs) {
        this.gkxxZjxdcs = gkxxZjxdcs;
    }

    public void setGkxxbh(String gkxxbh) {
        this.gkxxbh = gkxxbh;
    }

    public void setLjjdcs(String ljjdcs) {
        this.ljjdcs = ljjdcs;
    }

    public void setQkqk(String qkqk) {
        this.qkqk = qkqk;
    }

    public void setRyyjzt(String ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setSfYtryqxd(String sfYtryqxd) {
        this.sfYtryqxd = sfYtryqxd;
    }

    public void setSjLy(String sjLy) {
        this.sjLy = sjLy;
    }

    public void setXdbjlJssj(String xdbjlJssj) {
        this.xdbjlJssj = xdbjlJssj;
    }

    public void setXdbjlKssj(String xdbjlKssj) {
        this.xdbjlKssj = xdbjlKssj;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    /**
     * Stores the value as given, so an empty string and null remain distinct when the record is
     * later read or serialized.
     */
    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    /**吸毒场所*/
    private List<String> gkxxXdcs;
}
