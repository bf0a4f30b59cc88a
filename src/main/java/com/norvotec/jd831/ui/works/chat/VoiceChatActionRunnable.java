package com.norvotec.jd831.ui.works.chat;

public final class VoiceChatActionRunnable implements Runnable {
    public final int kind;
    public final VoiceChatActivity$6 observer;

    public VoiceChatActionRunnable(VoiceChatActivity$6 observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs handleIceConnectionChange. Every other value, not just 1, runs
        // handleIceConnected.
        switch (this.kind) {
            case 0:
                VoiceChatActivity$6.handleIceConnectionChange(this.observer);
                break;
            default:
                VoiceChatActivity$6.handleIceConnected(this.observer);
                break;
        }
    }
}
