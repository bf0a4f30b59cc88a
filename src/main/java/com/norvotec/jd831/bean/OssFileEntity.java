/*
 * Holds five strings, each with a getter and a setter, so an instance can come from parsing or
 * from code that sets fields one at a time after the no-arg constructor. fileSize is kept as text,
 * so comparing or adding sizes needs parsing first, and any field left unset reads null.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * One uploaded file as /certificat/upload answers it: {savePath, originName, fileSize}.
 */
public class OssFileEntity implements Serializable {
    private String savePath;
    private String originName;
    private String fileSize;
    /**
     * previewPath and mc are outside the three keys of the upload answer, so they stay null unless
     * set separately.
     */
    private String previewPath;
    private String mc;

    public OssFileEntity() {
    }

    public String getSavePath() {
        return savePath;
    }

    public String getOriginName() {
        return originName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getMc() {
        return mc;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }
}
