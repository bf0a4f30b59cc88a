/*
 * Holds a listener, message list, message, flag and JSON response so that applyResponseUpdate can
 * be called with all of them later, when run() executes.
 */
package com.norvotec.jd831.ui.works.chat;

import com.norvotec.jd831.bean.GptMegEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class GptChatSendRunnable implements Runnable {
    public final GptChatActivity$6 listener;
    public final List messageList;
    public final GptMegEntity gptMessage;
    public final boolean flag;
    public final JSONObject response;

    /**
     * The caller's list reference is stored as given, so any changes made to that list before
     * run() executes are seen by the update.
     */
    public GptChatSendRunnable(GptChatActivity$6 listener, ArrayList messageList, GptMegEntity gptMessage, boolean flag, JSONObject response) {
        this.listener = listener;
        this.messageList = messageList;
        this.gptMessage = gptMessage;
        this.flag = flag;
        this.response = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GptChatActivity$6.applyResponseUpdate(this.listener, this.messageList, this.gptMessage, this.flag, this.response);
    }
}
