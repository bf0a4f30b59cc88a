/*
 * A display record for one person's medication entry, with a numeric status type. The constructors
 * set every field, and afterwards only statusType can change, since it is the only field with a
 * setter.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class MedicationRecordBean implements Serializable {
    private String name;       // 姓名
    private String time;       // 时间
    private String idNumber;   // 身份证号
    private String dose;       // 日常服药
    private String avatarUrl;  // 头像地址
    private int statusType;    // 状态类型

    public MedicationRecordBean(String name, String time, String idNumber, String dose, String avatarUrl) {
        this.name = name;
        this.time = time;
        this.idNumber = idNumber;
        this.dose = dose;
        this.avatarUrl = avatarUrl;
        // When no status is supplied, statusType defaults to 2; the six-argument constructor takes
        // the value explicitly instead.
        this.statusType = 2;
    }

    public MedicationRecordBean(String name, String time, String idNumber, String dose, String avatarUrl, int statusType) {
        this.name = name;
        this.time = time;
        this.idNumber = idNumber;
        this.dose = dose;
        this.avatarUrl = avatarUrl;
        this.statusType = statusType;
    }

    /**
     * The only mutator, so a record's other fields are fixed once constructed.
     */
    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    // Getter 方法
    public String getName() { return name; }
    public String getTime() { return time; }
    public String getIdNumber() { return idNumber; }
    public String getDose() { return dose; }
    public String getAvatarUrl() { return avatarUrl; }
    public int getStatusType() { return statusType; }
}
