/*
 * Mutable message record built with the no-arg constructor and setters. It holds an id, a name and
 * an image string for each of sender and receiver, plus content, contentType, date and
 * fj_title_links. The receiver id has a setter but no getter, so it can be written but read back
 * only through reflection, such as serialization.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class GptMegEntity implements Serializable {
    private String sender;
    private String senderName;
    private String sendImg;
    private String receiver;
    private String receiverName;
    private String receiveImg;
    private String content;
    private String contentType;
    private String date;
    /**
     * A list of inner string lists. Nothing here fixes the length or order of an inner list, so
     * readers must agree with the writer on what each position holds.
     */
    private List<List<String>> fj_title_links;

    public GptMegEntity() {
    }

    public String getSender() {
        return sender;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSendImg() {
        return sendImg;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiveImg() {
        return receiveImg;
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

    public List<List<String>> getFj_title_links() {
        return fj_title_links;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSendImg(String sendImg) {
        this.sendImg = sendImg;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiveImg(String receiveImg) {
        this.receiveImg = receiveImg;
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

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through this
     * record.
     */
    public void setFj_title_links(List<List<String>> fj_title_links) {
        this.fj_title_links = fj_title_links;
    }
}
