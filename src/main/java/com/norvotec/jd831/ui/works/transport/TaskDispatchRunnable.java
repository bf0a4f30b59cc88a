/*
 * Stores only a target and a selector, and when run calls one no-argument static method on it:
 * loadDetail for selector 0, TransportMapActivity$1.runPending for 1, and
 * RegulationDetailActivity3.runPending for any other value.
 */
package com.norvotec.jd831.ui.works.transport;

public final class TaskDispatchRunnable implements Runnable {
    public final int selector;

    public final Object target;

    public TaskDispatchRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                TransportDetailActivity$1.loadDetail((TransportDetailActivity$1) target);
                return;
            }
            case 1: {
                TransportMapActivity$1.runPending((TransportMapActivity$1) target);
                return;
            }
        }
        // The target must be a RegulationDetailActivity3 for every selector besides 0 and 1.
        RegulationDetailActivity3.runPending((RegulationDetailActivity3) target);
    }
}
