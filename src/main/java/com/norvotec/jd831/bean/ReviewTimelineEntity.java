/*
 * Serializable record of six strings: title, reviewer, time, result, opinion and status. They are
 * exposed only through getters, so every value comes from deserialization and is null otherwise.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class ReviewTimelineEntity implements Serializable {
    private String title;
    private String reviewer;
    private String time;
    private String result;
    private String opinion;
    private String status;

    public String getTitle() {
        return title;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getTime() {
        return time;
    }

    public String getResult() {
        return result;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getStatus() {
        return status;
    }
}
