package com.heytap.msp.push.mode;

/**
 * Stand-in for the OPPO HeyTap push SDK's com.heytap.msp.push.mode.DataMessage: a data message that
 * the HeyTap push service delivered.
 */
public class DataMessage {

    private String content;

    public String getContent() {
        return content;
    }
}
