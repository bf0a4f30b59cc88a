/*
 * Plain Serializable data holder for one inventory record: six text fields plus an int status. It
 * is filled through the all-arguments constructor or the setters. KucunRecordAdapter reads it to
 * fill a row and passes it whole in a Bundle to the detail screen, which is why it must stay
 * Serializable.
 */
package com.norvotec.jd831.ui.works.ywjc.kucun.adapter;

import java.io.Serializable;

/**
 * 库存记录实体类
 */
public class KucunRecordBean implements Serializable {
    private String org;          // 机构
    private String result;       // 结果
    private String time;         // 时间
    private String submitter;    // 提交人
    private String phone;        // 联系电话
    private String avatarUrl;    // 头像URL
    private int statusType;      // 状态类型

    /**
     * An instance from this constructor has every string null and statusType 0. In the adapter, a
     * null avatarUrl makes the row clear its avatar instead of loading one.
     */
    public KucunRecordBean() {}

    public KucunRecordBean(String org, String result, String time, String submitter, String phone, String avatarUrl, int statusType) {
        this.org = org;
        this.result = result;
        this.time = time;
        this.submitter = submitter;
        this.phone = phone;
        this.avatarUrl = avatarUrl;
        this.statusType = statusType;
    }

    public String getOrg() { return org; }
    public String getResult() { return result; }
    public String getTime() { return time; }
    public String getSubmitter() { return submitter; }
    public String getPhone() { return phone; }
    public String getAvatarUrl() { return avatarUrl; }
    public int getStatusType() { return statusType; }

    public void setOrg(String org) { this.org = org; }
    public void setResult(String result) { this.result = result; }
    public void setTime(String time) { this.time = time; }
    public void setSubmitter(String submitter) { this.submitter = submitter; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public void setStatusType(int statusType) { this.statusType = statusType; }

    /**
     * The text lists every field by name, with strings in single quotes, e.g. org='A',
     * statusType=2.
     */
    @Override
    public String toString() {
        return "KucunRecordBean{" +
                "org='" + org + '\'' +
                ", result='" + result + '\'' +
                ", time='" + time + '\'' +
                ", submitter='" + submitter + '\'' +
                ", phone='" + phone + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", statusType=" + statusType +
                '}';
    }
}
