package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * A code and its display name, as the server sends enums ({code, name}). The constructors take the
 * name first; sjCode/sjName carry a row's extra kind and key (CodeNameComListAdapter).
 */
public class CodeNameEntity implements Serializable {
    private String code;
    private String name;
    private String sjCode;
    private String sjName;
    private String sysNoticeValue;

    public CodeNameEntity() {
    }

    public CodeNameEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public CodeNameEntity(String name, String code, String sjCode) {
        this.name = name;
        this.code = code;
        this.sjCode = sjCode;
    }

    public CodeNameEntity(String name, String code, String sjCode, String sjName) {
        this.name = name;
        this.code = code;
        this.sjCode = sjCode;
        this.sjName = sjName;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSjCode() {
        return sjCode;
    }

    public String getSjName() {
        return sjName;
    }

    public String getSysNoticeValue() {
        return sysNoticeValue;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSjCode(String sjCode) {
        this.sjCode = sjCode;
    }
}
