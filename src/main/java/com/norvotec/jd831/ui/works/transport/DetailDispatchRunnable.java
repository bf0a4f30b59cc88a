/*
 * Holds a TransportDetailActivity$1 and a string, and when run passes the string to its success
 * handler for selector 0 or to its failure handler otherwise.
 */
package com.norvotec.jd831.ui.works.transport;

public final class DetailDispatchRunnable implements Runnable {
    public final int selector;

    public final TransportDetailActivity$1 target;

    public final String text;

    public DetailDispatchRunnable(TransportDetailActivity$1 target, String text, int selector) {
        this.selector = selector;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                TransportDetailActivity$1.handleDetailSuccess(target, text);
                return;
            }
        }
        // Any selector other than 0 is routed here.
        TransportDetailActivity$1.handleDetailFailure(target, text);
    }
}
