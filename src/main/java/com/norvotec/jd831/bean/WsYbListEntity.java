/*
 * Mutable row record for a list of samples. It carries sample, collection-point, task-group and
 * entry data as plain fields, with one getter and one setter per field and no logic between them.
 * Every value is stored exactly as handed in, so nothing is checked, trimmed or converted. Times
 * such as lrsj and scJgSj stay strings in whatever format the supplier used. The isChoice flag
 * sits beside the record data and changes nothing else when set. Unset String fields read as null,
 * int fields as 0 and the flag as false.
 */
package com.norvotec.jd831.bean;

public class WsYbListEntity {
    /**是否被选中**/
    private boolean isChoice;
    /**编号**/
    private String bh;
    /**采样点名称**/
    private String cydMc;
    /**采样点行政区划**/
    private String cydQhdm;
    /**采样点联系方式**/
    private String dh;
    /**采样点详址**/
    private String dz;
    /**录入人姓名**/
    private String lrrXm;
    /**录入人编号**/
    private String lrrbh;
    /**录入时间**/
    private String lrsj;
    /**任务编号**/
    private String rwBh;
    /**任务组编号**/
    private String rwzBh;
    /**任务组名称**/
    private String rwzMc;
    /**上传结果**/
    private int scJg;
    /**上传结果时间**/
    private String scJgSj;
    /**收样状态**/
    private int shouyZt;
    /**使用状态**/
    private int syZt;
    /**样本编号**/
    private String ybBh;
    /**样本类型**/
    private int ybLx;
    /**采样点编号**/
    private String cydBh;

    public String getBh() {
        return bh;
    }

    public String getCydBh() {
        return cydBh;
    }

    public String getCydMc() {
        return cydMc;
    }

    public String getCydQhdm() {
        return cydQhdm;
    }

    public String getDh() {
        return dh;
    }

    public String getDz() {
        return dz;
    }

    public String getLrrXm() {
        return lrrXm;
    }

    public String getLrrbh() {
        return lrrbh;
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getRwBh() {
        return rwBh;
    }

    public String getRwzBh() {
        return rwzBh;
    }

    public String getRwzMc() {
        return rwzMc;
    }

    /**
     * Returns 0 both when the value was never set and when 0 was set explicitly, since int fields
     * default to 0; the same holds for getShouyZt, getSyZt and getYbLx.
     */
    public int getScJg() {
        return scJg;
    }

    public String getScJgSj() {
        return scJgSj;
    }

    public int getShouyZt() {
        return shouyZt;
    }

    public int getSyZt() {
        return syZt;
    }

    public String getYbBh() {
        return ybBh;
    }

    public int getYbLx() {
        return ybLx;
    }

    /**
     * Together with setChoice this forms a JavaBeans boolean property named choice, not isChoice,
     * so tools that find properties through getters and setters see it under that name.
     */
    public boolean isChoice() {
        return isChoice;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    /**
     * The parameter drops the is prefix to match the property name choice; this is the only method
     * that writes the flag.
     */
    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setCydBh(String cydBh) {
        this.cydBh = cydBh;
    }

    public void setCydMc(String cydMc) {
        this.cydMc = cydMc;
    }

    public void setCydQhdm(String cydQhdm) {
        this.cydQhdm = cydQhdm;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setLrrXm(String lrrXm) {
        this.lrrXm = lrrXm;
    }

    public void setLrrbh(String lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setRwBh(String rwBh) {
        this.rwBh = rwBh;
    }

    public void setRwzBh(String rwzBh) {
        this.rwzBh = rwzBh;
    }

    public void setRwzMc(String rwzMc) {
        this.rwzMc = rwzMc;
    }

    public void setScJg(int scJg) {
        this.scJg = scJg;
    }

    public void setScJgSj(String scJgSj) {
        this.scJgSj = scJgSj;
    }

    public void setShouyZt(int shouyZt) {
        this.shouyZt = shouyZt;
    }

    public void setSyZt(int syZt) {
        this.syZt = syZt;
    }

    public void setYbBh(String ybBh) {
        this.ybBh = ybBh;
    }

    public void setYbLx(int ybLx) {
        this.ybLx = ybLx;
    }
}
