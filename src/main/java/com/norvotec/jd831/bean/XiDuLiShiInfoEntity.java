/*
 * Record of one person's drug-use history. Single-choice items are CodeNameEntity objects,
 * multi-choice items are lists of them, and dates and counts are strings. XiDuLiShiPostEntity uses
 * most of the same field names but holds plain String values instead. Moving data between the two
 * classes therefore means turning each CodeNameEntity into a String, and doing so element by
 * element for lists. Every accessor simply reads or stores its field and no defaults are filled
 * in, so any field not supplied stays null.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class XiDuLiShiInfoEntity {
    private CodeNameEntity gkxxLjjdsj;
    /**是否与他人一起吸毒*/
    private String sfYtryqxd;
    private CodeNameEntity gkxxXdgsDst;
    private CodeNameEntity gkxxXdgsDsh;
    private CodeNameEntity gkxxXdgsDjt;
    private CodeNameEntity gkxxZjxdcs;
    private String qkqk;
    /**吸毒方式类型*/
    private List<CodeNameEntity> gkxxXdfs;
    /**毒品复吸原因-社会因素*/
    private List<CodeNameEntity> gkxxDpfxyyShys;
    /**毒品复吸原因-生理因素*/
    private List<CodeNameEntity> gkxxDpfxyyStys;
    /**毒品来源*/
    private List<CodeNameEntity> gkxxDply;
    /**毒品复吸原因-心理因素*/
    private List<CodeNameEntity> gkxxDpfxyyXlys;
    private List<CodeNameEntity> gkxxXdfw;
    /**初次吸毒原因*/
    private List<CodeNameEntity> gkxxCcxdyy;
    /**吸毒资金来源*/
    private List<CodeNameEntity> gkxxXdzjly;
    private List<CodeNameEntity> gkxxJdhfmqxyy;
    private String ljjdcs;
    /**吸毒场所*/
    private List<CodeNameEntity> gkxxXdcs;
    /**初次吸毒被查获时间*/
    private String cjxdbchsj;
    /**初次吸毒时间*/
    private String cjxdsj;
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
     * Null and an empty list are different states: null means the list was never set, while an
     * empty list was set explicitly. The same applies to every list getter in this class.
     */
    public List<CodeNameEntity> getGkxxCcxdyy() {
        return gkxxCcxdyy;
    }

    public List<CodeNameEntity> getGkxxDpfxyyShys() {
        return gkxxDpfxyyShys;
    }

    public List<CodeNameEntity> getGkxxDpfxyyStys() {
        return gkxxDpfxyyStys;
    }

    public List<CodeNameEntity> getGkxxDpfxyyXlys() {
        return gkxxDpfxyyXlys;
    }

    public List<CodeNameEntity> getGkxxDply() {
        return gkxxDply;
    }

    public List<CodeNameEntity> getGkxxJdhfmqxyy() {
        return gkxxJdhfmqxyy;
    }

    /**
     * Returns a single value wrapped in a CodeNameEntity, unlike the String field of the same name
     * in XiDuLiShiPostEntity; the result is null if the field was never set.
     */
    public CodeNameEntity getGkxxLjjdsj() {
        return gkxxLjjdsj;
    }

    public List<CodeNameEntity> getGkxxXdcs() {
        return gkxxXdcs;
    }

    public List<CodeNameEntity> getGkxxXdfs() {
        return gkxxXdfs;
    }

    public List<CodeNameEntity> getGkxxXdfw() {
        return gkxxXdfw;
    }

    public CodeNameEntity getGkxxXdgsDjt() {
        return gkxxXdgsDjt;
    }

    public CodeNameEntity getGkxxXdgsDsh() {
        return gkxxXdgsDsh;
    }

    public CodeNameEntity getGkxxXdgsDst() {
        return gkxxXdgsDst;
    }

    public List<CodeNameEntity> getGkxxXdzjly() {
        return gkxxXdzjly;
    }

    public CodeNameEntity getGkxxZjxdcs() {
        return gkxxZjxdcs;
    }

    /**
     * Stays a String, so a count such as "3" must be parsed by the caller; empty or non-numeric
     * text is passed through unchanged.
     */
    public String getLjjdcs() {
        return ljjdcs;
    }

    public String getQkqk() {
        return qkqk;
    }

    public String getSfYtryqxd() {
        return sfYtryqxd;
    }

    public String getXdbjlJssj() {
        return xdbjlJssj;
    }

    /**
     * Start and end times are separate strings with no check that the start comes before the end
     * or that either follows any format.
     */
    public String getXdbjlKssj() {
        return xdbjlKssj;
    }

    public void setCjxdbchsj(String cjxdbchsj) {
        this.cjxdbchsj = cjxdbchsj;
    }

    public void setCjxdsj(String cjxdsj) {
        this.cjxdsj = cjxdsj;
    }

    public void setGkxxCcxdyy(List<CodeNameEntity> gkxxCcxdyy) {
        this.gkxxCcxdyy = gkxxCcxdyy;
    }

    public void setGkxxDpfxyyShys(List<CodeNameEntity> gkxxDpfxyyShys) {
        this.gkxxDpfxyyShys = gkxxDpfxyyShys;
    }

    public void setGkxxDpfxyyStys(List<CodeNameEntity> gkxxDpfxyyStys) {
        this.gkxxDpfxyyStys = gkxxDpfxyyStys;
    }

    public void setGkxxDpfxyyXlys(List<CodeNameEntity> gkxxDpfxyyXlys) {
        this.gkxxDpfxyyXlys = gkxxDpfxyyXlys;
    }

    public void setGkxxDply(List<CodeNameEntity> gkxxDply) {
        this.gkxxDply = gkxxDply;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list are visible
     * here.
     */
    public void setGkxxJdhfmqxyy(List<CodeNameEntity> gkxxJdhfmqxyy) {
        this.gkxxJdhfmqxyy = gkxxJdhfmqxyy;
    }

    public void setGkxxLjjdsj(CodeNameEntity gkxxLjjdsj) {
        this.gkxxLjjdsj = gkxxLjjdsj;
    }

    public void setGkxxXdcs(List<CodeNameEntity> gkxxXdcs) {
        this.gkxxXdcs = gkxxXdcs;
    }

    public void setGkxxXdfs(List<CodeNameEntity> gkxxXdfs) {
        this.gkxxXdfs = gkxxXdfs;
    }

    public void setGkxxXdfw(List<CodeNameEntity> gkxxXdfw) {
        this.gkxxXdfw = gkxxXdfw;
    }

    public void setGkxxXdgsDjt(CodeNameEntity gkxxXdgsDjt) {
        this.gkxxXdgsDjt = gkxxXdgsDjt;
    }

    public void setGkxxXdgsDsh(CodeNameEntity gkxxXdgsDsh) {
        this.gkxxXdgsDsh = gkxxXdgsDsh;
    }

    public void setGkxxXdgsDst(CodeNameEntity gkxxXdgsDst) {
        this.gkxxXdgsDst = gkxxXdgsDst;
    }

    public void setGkxxXdzjly(List<CodeNameEntity> gkxxXdzjly) {
        this.gkxxXdzjly = gkxxXdzjly;
    }

    public void setGkxxZjxdcs(CodeNameEntity gkxxZjxdcs) {
        this.gkxxZjxdcs = gkxxZjxdcs;
    }

    public void setLjjdcs(String ljjdcs) {
        this.ljjdcs = ljjdcs;
    }

    public void setQkqk(String qkqk) {
        this.qkqk = qkqk;
    }

    public void setSfYtryqxd(String sfYtryqxd) {
        this.sfYtryqxd = sfYtryqxd;
    }

    public void setXdbjlJssj(String xdbjlJssj) {
        this.xdbjlJssj = xdbjlJssj;
    }

    public void setXdbjlKssj(String xdbjlKssj) {
        this.xdbjlKssj = xdbjlKssj;
    }
}
