/*
 * Mutable chat message. sfYd and recordZl have only getters, while receiver and fileInfo have only
 * setters, so those two are read back only through reflection, such as serialization. jdWd and
 * sfYd are held as strings, so callers parse or compare them as text.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class MessageEntity implements Serializable {
    private String sender;
    private String receiver;
    private String content;
    private String contentType;
    private String date;
    private String jdWd;
    private String sfYd;
    private OssFileEntity fileInfo;
    private List<RecordZlBean> recordZl;

    public MessageEntity() {
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDate() {
        return date;
    }

    public String getJdWd() {
        return jdWd;
    }

    public String getSfYd() {
        return sfYd;
    }

    public List<RecordZlBean> getRecordZl() {
        return recordZl;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJdWd(String jdWd) {
        this.jdWd = jdWd;
    }

    public void setFileInfo(OssFileEntity fileInfo) {
        this.fileInfo = fileInfo;
    }

    /**
     * Static nested and read-only, so each entry of recordZl is filled by reflection and needs no
     * enclosing MessageEntity.
     */
    public static class RecordZlBean implements Serializable {
        private String zlkBh;
        private String zlkZsBt;

        public String getZlkBh() {
            return zlkBh;
        }

        public String getZlkZsBt() {
            return zlkZsBt;
        }
    }
}
