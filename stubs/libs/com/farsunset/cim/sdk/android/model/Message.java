package com.farsunset.cim.sdk.android.model;

import java.io.Serializable;

/**
 * Stand-in for cim-android-sdk's com.farsunset.cim.sdk.android.model.Message: a chat message as the
 * stand-in server sends it on the IM socket ({"type":"message","message":{...}}). The fields are
 * filled by Gson from that object; Serializable so it rides in the broadcast Intent.
 */
public class Message implements Serializable {

    private String id;
    private String action;
    private String content;
    private String sender;
    private String receiver;
    private String extra;
    private String title;
    private String format;
    private long timestamp;

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getSender() {
        return sender;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "Message{id=" + id + ", action=" + action + ", content=" + content + ", sender=" + sender
                + ", receiver=" + receiver + ", extra=" + extra + ", title=" + title + ", format=" + format
                + ", timestamp=" + timestamp + "}";
    }
}
