/*
 * Runnable that hands its captured text to the TransportInfoCallback owner: kind 0 passes it to
 * applyTextResult, any other kind to applyTextMessage. The text is fixed at construction, so each
 * posted instance carries its own string.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

public final class TransportDetailTextRunnable implements Runnable {
    public final int kind;
    public final TransportInfoCallback owner;
    public final String text;

    public TransportDetailTextRunnable(TransportInfoCallback owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TransportInfoCallback.applyTextResult(this.owner, this.text);
                return;
            default:
                TransportInfoCallback.applyTextMessage(this.owner, this.text);
                return;
        }
    }
}
