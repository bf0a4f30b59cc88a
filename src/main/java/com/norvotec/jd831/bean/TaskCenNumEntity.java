/*
 * Carries five task counts, each stored as a String and null until set. Callers must parse them,
 * e.g. Integer.parseInt(getYqrw()), and guard against null or non-numeric text, both of which
 * throw NumberFormatException.
 */
package com.norvotec.jd831.bean;

public class TaskCenNumEntity {
    private String dwcrw;// 	待完成人任务
    private String sprw;// 	研判任务审批待总结数量
    private String spthrw;// 	研判任务审批通过人任务数量
    private String spzrw;// 	研判任务审批中任务数量
    private String yqrw;// 	逾期任务

    public String getDwcrw() {
        return dwcrw;
    }

    public String getSprw() {
        return sprw;
    }

    public String getSpthrw() {
        return spthrw;
    }

    public String getSpzrw() {
        return spzrw;
    }

    public String getYqrw() {
        return yqrw;
    }

    public void setDwcrw(String dwcrw) {
        this.dwcrw = dwcrw;
    }

    public void setSprw(String sprw) {
        this.sprw = sprw;
    }

    public void setSpthrw(String spthrw) {
        this.spthrw = spthrw;
    }

    public void setSpzrw(String spzrw) {
        this.spzrw = spzrw;
    }

    public void setYqrw(String yqrw) {
        this.yqrw = yqrw;
    }
}
