/*
 * Holds six String values for one record with plain getters and setters; every field starts as
 * null, and nothing checks format or ties fields together.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Changing the fields breaks reading instances that were serialized before the change.
 */
public class TrainingInfoEntity implements Serializable {
    /**
     * jd, like wd, is a String, so any numeric use requires the caller to parse it and handle
     * null.
     */
    private String jd;
    private String pxbh;
    private String trainingAddress;
    private String trainingContent;
    private String trainingTime;
    private String wd;

    public String getJd() {
        return jd;
    }

    public String getPxbh() {
        return pxbh;
    }

    public String getTrainingAddress() {
        return trainingAddress;
    }

    public String getTrainingContent() {
        return trainingContent;
    }

    public String getTrainingTime() {
        return trainingTime;
    }

    public String getWd() {
        return wd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setPxbh(String pxbh) {
        this.pxbh = pxbh;
    }

    public void setTrainingAddress(String trainingAddress) {
        this.trainingAddress = trainingAddress;
    }

    public void setTrainingContent(String trainingContent) {
        this.trainingContent = trainingContent;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
