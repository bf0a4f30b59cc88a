/*
 * Mutable Serializable pair of a from string and an OssFileEntity. Each has a getter and a setter
 * and stays null until set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class SignQzBean implements Serializable {
    private String from;
    private OssFileEntity ossFileEntity;

    public SignQzBean() {
    }

    public String getFrom() {
        return from;
    }

    public OssFileEntity getOssFileEntity() {
        return ossFileEntity;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setOssFileEntity(OssFileEntity ossFileEntity) {
        this.ossFileEntity = ossFileEntity;
    }
}
