/*
 * Holds one item: its text, an answer, an editString value, a choice flag, a CodeNameEntity and a
 * list of XzsBean entries. All of these have plain accessors with no logic.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class TmsBean {
    private String das;                    //答案
    private String editString;
    /**
     * The field is named isChoice while its accessors are isChoice() and setChoice(). JavaBeans
     * tools therefore see a property named choice, whereas field-based mappers see isChoice. It
     * starts as false.
     */
    private boolean isChoice;

    private CodeNameEntity lx;
    private String nr;          //题目内容
    private String xh;
    private List<XzsBean> xzs;

    public String getDas() {
        return das;
    }

    public String getEditString() {
        return editString;
    }

    public CodeNameEntity getLx() {
        return lx;
    }

    public String getNr() {
        return nr;
    }

    public String getXh() {
        return xh;
    }

    public List<XzsBean> getXzs() {
        return xzs;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setDas(String das) {
        this.das = das;
    }

    public void setEditString(String editString) {
        this.editString = editString;
    }

    public void setLx(CodeNameEntity lx) {
        this.lx = lx;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setXzs(List<XzsBean> xzs) {
        this.xzs = xzs;
    }
}
