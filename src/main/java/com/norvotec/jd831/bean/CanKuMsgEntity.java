/*
 * Mutable bean holding mc, sfSxt, sxtMc, sxtXlh, sxtYzm and oldNum. Every field starts as an empty
 * string or 0, so a new instance never returns null from a getter until a setter is handed null.
 * Unlike several sibling beans, it does not implement Serializable.
 */
package com.norvotec.jd831.bean;

public class CanKuMsgEntity {

    private String mc="";
    private int sfSxt=0;
    private String sxtMc="";
    private String sxtXlh="";
    private String sxtYzm="";
    private int oldNum=0;

    public String getMc() {
        return mc;
    }

    public int getOldNum() {
        return oldNum;
    }

    public int getSfSxt() {
        return sfSxt;
    }

    public String getSxtMc() {
        return sxtMc;
    }

    public String getSxtXlh() {
        return sxtXlh;
    }

    public String getSxtYzm() {
        return sxtYzm;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setOldNum(int oldNum) {
        this.oldNum = oldNum;
    }

    public void setSfSxt(int sfSxt) {
        this.sfSxt = sfSxt;
    }

    public void setSxtMc(String sxtMc) {
        this.sxtMc = sxtMc;
    }

    public void setSxtXlh(String sxtXlh) {
        this.sxtXlh = sxtXlh;
    }

    public void setSxtYzm(String sxtYzm) {
        this.sxtYzm = sxtYzm;
    }
}
