/*
 * Runnable bound to one TrajectoryCallback that invokes one of its four static step methods,
 * chosen by kind. Kinds 0 to 2 map to the first three steps; every other value, negatives
 * included, runs the last step.
 */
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
        switch (this.kind) {
            case 0:
                TrajectoryCallback.runFirstStep(this.owner);
                return;
            case 1:
                TrajectoryCallback.runSecondStep(this.owner);
                return;
            case 2:
                TrajectoryCallback.runThirdStep(this.owner);
                return;
            default:
                TrajectoryCallback.runLastStep(this.owner);
                return;
        }
    }
}
