/*
 * A flat display row for one entry of a mediation timeline, filled by MdjflsxxVO.toTimelineEntity.
 * That method puts empty strings in place of missing text and "0" in place of a missing flag.
 * Every value is held as a string, except the isFirst and isLast flags, which the caller sets from
 * the record's position in the list.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class MediationTimelineEntity implements Serializable {
    private String time;
    private String title;
    private String submitter; // 操作人姓名 (原 lrrxm)
    private String mediator; // 调解人 (原 tjry)
    private String result; // 调解结果 (原 tjjg)
    private String status; // 状态描述 (已调解/调解中)
    private boolean isLast;
    private boolean isFirst;
    /**
     * String form of the record's numeric flag, made with String.valueOf, so an Integer 1 gives
     * "1" but a Double 1.0 would give "1.0".
     */
    private String sfJa; // 调解状态标志 (0: 调解中, 1: 已调解)

    public MediationTimelineEntity() {
    }

    /**
     * This constructor sets neither isFirst nor sfJa, so they stay false and null unless their
     * setters are called.
     */
    public MediationTimelineEntity(String time, String title, String submitter, String mediator, String result,
            String status, boolean isLast) {
        this.time = time;
        this.title = title;
        this.submitter = submitter;
        this.mediator = mediator;
        this.result = result;
        this.status = status;
        this.isLast = isLast;
    }

    // Getters and Setters
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubmitter() {
        return submitter;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    public String getMediator() {
        return mediator;
    }

    public void setMediator(String mediator) {
        this.mediator = mediator;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getSfJa() {
        return sfJa;
    }

    public void setSfJa(String sfJa) {
        this.sfJa = sfJa;
    }
}
