/*
 * Wraps one of two ICE handlers of a VoiceChatPeerObserver in a Runnable, chosen by kind.
 */
package com.norvotec.jd831.ui.works.chat;

public final class VoiceChatActionRunnable implements Runnable {
    public final int kind;
    public final VoiceChatPeerObserver observer;

    public VoiceChatActionRunnable(VoiceChatPeerObserver observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs the connection-change handler, and every other value, not only 1, runs the
        // connected handler.
        switch (this.kind) {
            case 0:
                VoiceChatPeerObserver.handleIceConnectionChange(this.observer);
                break;
            default:
                VoiceChatPeerObserver.handleIceConnected(this.observer);
                break;
        }
    }
}
