/*
 * Defers one argument-free callback on AIChatAIAssistantActivity$3 or AIChatAIAssistantActivity$1
 * as a Runnable; the action code fixed at construction picks the method and the cast applied to
 * target.
 */
package com.norvotec.jd831.ui.works.aiAssistant;

/** 按 action 分派 AIChatAIAssistantActivity 中无参数的界面回调 */
public final class AIChatAssistantDispatchRunnable implements Runnable {
    public final int action;
    public final Object target;

    public AIChatAssistantDispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:   AIChatAIAssistantActivity$3.invokeStreamDataAction((AIChatAIAssistantActivity$3) target); return;
            case 1:   AIChatAIAssistantActivity$3.invokeStreamEndAction((AIChatAIAssistantActivity$3) target); return;
            case 2:   AIChatAIAssistantActivity$3.invokeRequestStartAction((AIChatAIAssistantActivity$3) target); return;
            // Codes 0 to 2 need an AIChatAIAssistantActivity$3 target; every other code needs an
            // AIChatAIAssistantActivity$1.
            default:  AIChatAIAssistantActivity$1.invokeScrollIfNotTouching((AIChatAIAssistantActivity$1) target); return;
        }
    }
}
