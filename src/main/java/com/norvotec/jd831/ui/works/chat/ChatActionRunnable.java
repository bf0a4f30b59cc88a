/*
 * Defers one of two chat actions, picked by kind, into a Runnable.
 */
package com.norvotec.jd831.ui.works.chat;

public final class ChatActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ChatActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 needs a GptChatActivity$6 target and any other kind a GptChatActivity; a
        // mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                GptChatActivity$6.handleResponse((GptChatActivity$6) this.target);
                break;
            default:
                GptChatActivity.applyRoleChange((GptChatActivity) this.target);
                break;
        }
    }
}
