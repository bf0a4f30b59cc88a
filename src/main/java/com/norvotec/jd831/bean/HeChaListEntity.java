/*
 * Describes one list item with eight fields read and written through plain accessors, with no
 * validation.
 */
package com.norvotec.jd831.bean;

public class HeChaListEntity {
    private String bh;//	编号	String
    private String hcMs;//	核查描述	String
    private String lrsj;//	录入时间	String
    private String xyrbh;//	嫌疑人编号	String
    /**
     * An int here while HeChaInfoEntity keeps xcLx as a String; an unset value reads 0.
     */
    private int xcLx;//	巡查类型	int
    /**
     * A String here while HeChaInfoEntity keeps hcJg as an int, so copying a value across needs a
     * conversion.
     */
    private String hcJg;//	核查结果	String
    private String nfDw;//	弄非单位	String
    private String dwQk;//	单位情况	String

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getHcMs() {
        return hcMs;
    }

    public void setHcMs(String hcMs) {
        this.hcMs = hcMs;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public int getXcLx() {
        return xcLx;
    }

    public void setXcLx(int xcLx) {
        this.xcLx = xcLx;
    }

    public String getHcJg() {
        return hcJg;
    }

    public void setHcJg(String hcJg) {
        this.hcJg = hcJg;
    }

    public String getNfDw() {
        return nfDw;
    }

    public void setNfDw(String nfDw) {
        this.nfDw = nfDw;
    }

    public String getDwQk() {
        return dwQk;
    }

    public void setDwQk(String dwQk) {
        this.dwQk = dwQk;
    }
}
