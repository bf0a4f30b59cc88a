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
        int kind = this.kind;
        String text = this.text;
        TransportInfoCallback owner = this.owner;
        // The same owner receives the text either way. Kind 0 applies it as a result, and any
        // other value applies it as a message.
        switch (kind) {
            case 0:
                TransportInfoCallback.applyTextResult(owner, text);
                return;
            default:
                TransportInfoCallback.applyTextMessage(owner, text);
                return;
        }
    }
}
