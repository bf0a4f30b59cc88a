/*
 * Deferred runner for a TransportServedActivity.TbxxDataCallback: mode 0 notifies the callback
 * through TransportServedActivity, and any other mode makes TbxxRequestCallback invoke it with
 * null instead of data.
 */
package com.norvotec.jd831.ui.works.transport;

public final class TransportServedCallbackTask implements Runnable {
    public final int mode;
    public final TransportServedActivity.TbxxDataCallback callback;

    public TransportServedCallbackTask(TransportServedActivity.TbxxDataCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TransportServedActivity.notifyCallback(callback);
                break;
            default:
                TransportServedActivity.TbxxRequestCallback.invokeCallbackWithNull(callback);
                break;
        }
    }
}
