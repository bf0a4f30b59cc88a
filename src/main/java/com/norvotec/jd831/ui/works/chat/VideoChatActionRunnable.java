/*
 * Wraps one of two ICE handlers of a VideoChatActivity$6 observer in a Runnable, chosen by kind.
 */
package com.norvotec.jd831.ui.works.chat;

public final class VideoChatActionRunnable implements Runnable {
    public final int kind;
    public final VideoChatActivity$6 observer;

    public VideoChatActionRunnable(VideoChatActivity$6 observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs the connection-change handler, and every other value runs the connected
        // handler.
        switch (this.kind) {
            case 0:
                VideoChatActivity$6.handleIceConnectionChange(this.observer);
                break;
            default:
                VideoChatActivity$6.handleIceConnected(this.observer);
                break;
        }
    }
}
