package com.norvotec.jd831.ui.works.qiye.v2;

public final class TransportDetailActionRunnable implements Runnable {
    public final int kind;
    public final TrajectoryCallback owner;

    public TransportDetailActionRunnable(TrajectoryCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        TrajectoryCallback owner = this.owner;
        // Kinds 0 to 2 run the first three steps. Every other value, not only 3, runs the last
        // step.
        switch (kind) {
            case 0:
                TrajectoryCallback.runFirstStep(owner);
                return;
            case 1:
                TrajectoryCallback.runSecondStep(owner);
                return;
            case 2:
                TrajectoryCallback.runThirdStep(owner);
                return;
            default:
                TrajectoryCallback.runLastStep(owner);
                return;
        }
    }
}
