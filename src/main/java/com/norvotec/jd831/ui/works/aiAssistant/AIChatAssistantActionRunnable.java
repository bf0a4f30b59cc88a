/*
 * Carries one AIChatAIAssistantActivity callback and its argument into a Runnable; run picks both
 * the receiver cast and the payload cast from the action code, so callers must pair them to match.
 */
package com.norvotec.jd831.ui.works.aiAssistant;

import com.norvotec.jd831.ui.works.ai.ChatMessage;

/** 按 action 分派 AIChatAIAssistantActivity 中带参数的界面回调 */
public final class AIChatAssistantActionRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object payload;

    /**
     * Unlike AIChatAssistantDispatchRunnable, the action code comes first here.
     */
    public AIChatAssistantActionRunnable(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:   AIChatAIAssistantActivity.invokeUpdateMessageView((AIChatAIAssistantActivity) target, (ChatMessage) payload); return;
            case 1:   AIChatAIAssistantActivity.invokeAddMessageView((AIChatAIAssistantActivity) target, (ChatMessage) payload); return;
            // Any code other than 0 or 1 needs an AIChatAIAssistantActivity$3 target and a String
            // payload.
            default:  AIChatAIAssistantActivity$3.invokeErrorAction((AIChatAIAssistantActivity$3) target, (String) payload); return;
        }
    }
}
