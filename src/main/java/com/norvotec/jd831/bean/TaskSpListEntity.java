/*
 * Carries one list entry: String fields plus a list of nested ExecutorsBean entries, each holding
 * three Strings. Accessors store and return values directly with no validation. A list passed to
 * setExecutors is therefore the same object that getExecutors later returns, and a change made
 * through either reference is seen through both. Compared with TaskLsSpListEntity, it adds
 * endPerson, endPersonPhone, taskId and executors, lacks spDate, and has no @SerializedName
 * annotations.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class TaskSpListEntity {

    private String assigned;
    private String businessCNName;
    private String businessId;
    private String businessType;
    private String date;
    private String endPerson;
    /**
     * endPersonPhone is a String, so leading zeros and separators are kept exactly as set.
     */
    private String endPersonPhone;
    private String processIncetance;
    private String processdefinitionKey;
    private String rejectDate;
    private String remark;
    private String result;
    private String starter;
    private String taskId;
    /**
     * executors starts as null, not as an empty list. Callers must null-check it before iterating,
     * and an empty list and a missing list are distinct states.
     */
    private List<ExecutorsBean> executors;

    public String getAssigned() {
        return assigned;
    }

    public String getBusinessCNName() {
        return businessCNName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getDate() {
        return date;
    }

    public String getEndPerson() {
        return endPerson;
    }

    public String getEndPersonPhone() {
        return endPersonPhone;
    }

    public String getProcessIncetance() {
        return processIncetance;
    }

    public String getProcessdefinitionKey() {
        return processdefinitionKey;
    }

    public String getRejectDate() {
        return rejectDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getResult() {
        return result;
    }

    public String getStarter() {
        return starter;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setAssigned(String assigned) {
        this.assigned = assigned;
    }

    public void setBusinessCNName(String businessCNName) {
        this.businessCNName = businessCNName;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndPerson(String endPerson) {
        this.endPerson = endPerson;
    }

    public void setEndPersonPhone(String endPersonPhone) {
        this.endPersonPhone = endPersonPhone;
    }

    public void setProcessIncetance(String processIncetance) {
        this.processIncetance = processIncetance;
    }

    public void setProcessdefinitionKey(String processdefinitionKey) {
        this.processdefinitionKey = processdefinitionKey;
    }

    public void setRejectDate(String rejectDate) {
        this.rejectDate = rejectDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStarter(String starter) {
        this.starter = starter;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns the held list itself, so adding or removing elements through the result changes this
     * object's state.
     */
    public List<ExecutorsBean> getExecutors() {
        return executors;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here.
     */
    public void setExecutors(List<ExecutorsBean> executors) {
        this.executors = executors;
    }

    /**
     * Declared static, so an instance needs no enclosing TaskSpListEntity and can be built on its
     * own through its default constructor.
     */
    public static class ExecutorsBean {
        private String yhBrdhhm;
        private String yhShdw;
        private String yhXm;

        /**
         * Getters return the stored Strings unchanged; each is null until its setter runs.
         */
        public String getYhBrdhhm() {
            return yhBrdhhm;
        }

        public String getYhShdw() {
            return yhShdw;
        }

        public String getYhXm() {
            return yhXm;
        }

        public void setYhBrdhhm(String yhBrdhhm) {
            this.yhBrdhhm = yhBrdhhm;
        }

        public void setYhShdw(String yhShdw) {
            this.yhShdw = yhShdw;
        }

        public void setYhXm(String yhXm) {
            this.yhXm = yhXm;
        }
    }
}
