/*
 * Serializable record of six values (nodeName, time, person, action, remark and isFinished), all
 * given to the constructor and changeable later through setters.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class FlowRecordBean implements Serializable {
    private String nodeName;
    private String time;
    private String person;
    private String action;
    private String remark;
    private boolean isFinished;

    /**
     * The only constructor takes all six values in this order, so there is no no-arg constructor.
     * Code creating an instance must pass every value, and null strings are stored as given.
     */
    public FlowRecordBean(String nodeName, String time, String person, String action, String remark, boolean isFinished) {
        this.nodeName = nodeName;
        this.time = time;
        this.person = person;
        this.action = action;
        this.remark = remark;
        this.isFinished = isFinished;
    }

    public String getAction() {
        return action;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getPerson() {
        return person;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }
    /**
     * The accessors are named isFinished() and setFinished(), so JavaBeans introspection sees the
     * property as finished rather than isFinished.
     */
    public boolean isFinished() {
        return isFinished;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
