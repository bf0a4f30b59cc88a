/*
 * Deferred runner for TransportMapActivity.Companion: mode 0 makes run refresh the markers and
 * in-view state, and any other mode runs onLocationObtained.
 */
package com.norvotec.jd831.ui.works.transport;

public final class TransportMapTask implements Runnable {
    public final int mode;
    public final TransportMapActivity.Companion activity;

    public TransportMapTask(TransportMapActivity.Companion activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TransportMapActivity.Companion.refreshMarkersAndInview(activity);
                break;
            default:
                TransportMapActivity.Companion.onLocationObtained(activity);
                break;
        }
    }
}
