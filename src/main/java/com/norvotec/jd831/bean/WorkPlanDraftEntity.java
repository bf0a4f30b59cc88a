/*
 * A Serializable holder of eight String fields, each with a plain getter and setter and no other
 * logic. An instance can therefore be written and read back through Java object serialization,
 * since every field is a String, which is itself serializable.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class WorkPlanDraftEntity implements Serializable {

    private String yjBh;//主key
    private String peoId;//人员基本信息主键
    /**
     * startEndTime holds both ends in one String, and this class never splits it, so the caller
     * chooses the layout and parses it.
     */
    private String startEndTime;//开始时间结束时间
    private String remark;
    /**
     * The three yearly plans are separate fields, and none is checked against the others or
     * against startEndTime.
     */
    private String firstYearPlan;//第一年康复帮助计划
    private String secondYearPlan;//第二年康复帮助计划
    private String thirdYearPlan;//第三年康复帮助计划
    private String drugHistory;//吸毒经历

    public String getYjBh() {
        return yjBh;
    }

    public void setYjBh(String yjBh) {
        this.yjBh = yjBh;
    }

    public String getPeoId() {
        return peoId;
    }

    public void setPeoId(String peoId) {
        this.peoId = peoId;
    }

    public String getStartEndTime() {
        return startEndTime;
    }

    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFirstYearPlan() {
        return firstYearPlan;
    }

    public void setFirstYearPlan(String firstYearPlan) {
        this.firstYearPlan = firstYearPlan;
    }

    public String getSecondYearPlan() {
        return secondYearPlan;
    }

    public void setSecondYearPlan(String secondYearPlan) {
        this.secondYearPlan = secondYearPlan;
    }

    public String getThirdYearPlan() {
        return thirdYearPlan;
    }

    public void setThirdYearPlan(String thirdYearPlan) {
        this.thirdYearPlan = thirdYearPlan;
    }

    public String getDrugHistory() {
        return drugHistory;
    }

    public void setDrugHistory(String drugHistory) {
        this.drugHistory = drugHistory;
    }
}
