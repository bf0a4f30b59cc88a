/*
 * Pairs a target with an int index and, when run, hands the index to one of four static
 * runWithIndex methods chosen by selector. Selectors 0, 1 and 2 pick the regulation-guide,
 * home-record and guide-list callbacks, and any other value picks the transport fragment.
 */
package com.norvotec.jd831.ui.works.transport;

public final class DispatchRunnable implements Runnable {
    public final int selector;

    public final Object target;

    public final int arg;

    public DispatchRunnable(Object target, int arg, int selector) {
        this.selector = selector;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                QiYeRegulationGuideCallback.runWithIndex((QiYeRegulationGuideCallback) target, arg);
                return;
            }
            case 1: {
                QiYeHomeRecordCallback.runWithIndex((QiYeHomeRecordCallback) target, arg);
                return;
            }
            case 2: {
                QiYeGuideListCallback.runWithIndex((QiYeGuideListCallback) target, arg);
                return;
            }
        }
        // The target is cast to QiYeTransportFragment here, so every other selector must carry
        // one.
        QiYeTransportFragment.runWithIndex((QiYeTransportFragment) target, arg);
    }
}
