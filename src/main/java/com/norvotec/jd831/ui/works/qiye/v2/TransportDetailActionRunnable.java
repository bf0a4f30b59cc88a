package com.norvotec.jd831.ui.works.qiye.v2;

public final class TransportDetailActionRunnable implements Runnable {
    public final int kind;
    public final RongQiTransportDetailActivity$2 owner;

    public TransportDetailActionRunnable(RongQiTransportDetailActivity$2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        RongQiTransportDetailActivity$2 owner = this.owner;
        // Kinds 0 to 2 run the first three steps. Every other value, not only 3, runs the last
        // step.
        switch (kind) {
            case 0:
                RongQiTransportDetailActivity$2.runFirstStep(owner);
                return;
            case 1:
                RongQiTransportDetailActivity$2.runSecondStep(owner);
                return;
            case 2:
                RongQiTransportDetailActivity$2.runThirdStep(owner);
                return;
            default:
                RongQiTransportDetailActivity$2.runLastStep(owner);
                return;
        }
    }
}
