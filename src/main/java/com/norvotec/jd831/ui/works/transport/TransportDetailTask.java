/*
 * Deferred runner for TransportDetailActivity.Companion, where the mode given at construction
 * picks whether run fetches transport data, logs the API response, shows the failure layout or
 * refreshes the data.
 */
package com.norvotec.jd831.ui.works.transport;

public final class TransportDetailTask implements Runnable {
    public final int mode;
    public final TransportDetailActivity.Companion activity;

    public TransportDetailTask(TransportDetailActivity.Companion activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TransportDetailActivity.Companion.fetchTransportData(activity);
                break;
            case 1:
                TransportDetailActivity.Companion.logApiResponse(activity);
                break;
            case 2:
                TransportDetailActivity.Companion.displayFailureLayout(activity);
                break;
            // Every mode other than 0, 1 and 2 ends up here, so refreshData is the fallback
            // action.
            default:
                TransportDetailActivity.Companion.refreshData(activity);
                break;
        }
    }
}
