/*
 * Wraps one of fourteen deferred actions in a single Runnable, chosen by an integer mode, so each
 * action can be posted or scheduled with its own target and argument already captured. When run
 * executes, it casts target and arg to the types that mode expects. It then hands both to a static
 * method on one of the transport screen, fragment or callback classes. The caller must pair each
 * mode with matching target and arg types, otherwise the casts throw ClassCastException when the
 * task runs, not when it is built.
 */
package com.norvotec.jd831.ui.works.transport;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TransportCallbackRunnable implements Runnable {
    /**
     * Selects the action: 0 to 12 map to the explicit cases in run, and every other value,
     * including negatives, falls through to activateDriverRole.
     */
    public final int mode;
    /**
     * Receiver of the call; its runtime type must match what the chosen mode casts it to.
     */
    public final Object target;
    /**
     * Payload passed alongside target, also cast according to mode; a null passes every cast and
     * reaches the called method as null.
     */
    public final Object arg;

    public TransportCallbackRunnable(int mode, Object target, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TransportDetailActivity.Companion.applyYsgjWarnData((TransportDetailActivity.Companion) target, (JsonArray) arg);
                break;
            case 1:
                TransportInfoActivity.LxrDataCallback.loadLxrDataToSpinner((TransportInfoActivity.LxrDataCallback) target, (JsonObject) arg);
                break;
            case 2:
                TransportInfoActivity.DwxxCallback.applyDwxxForExit((TransportInfoActivity.DwxxCallback) target, (JsonObject) arg);
                break;
            case 3:
                TransportMapActivity.CurrentLocationCallback.onCurrentLocationObtained((TransportMapActivity.CurrentLocationCallback) target, (JsonArray) arg);
                break;
            case 4:
                TransportMapActivity.Companion.onLocationError((TransportMapActivity.Companion) target, (JsonObject) arg);
                break;
            case 5:
                TransportServedActivity.TbxxRequestCallback.invokeCallbackWithData((TransportServedActivity.TbxxDataCallback) target, (JsonObject) arg);
                break;
            case 6:
                // Unlike the other cases, target here is a flag and arg is the action it guards,
                // not a screen and its data.
                QiYeTransportFragment.runOnce((AtomicBoolean) target, (Runnable) arg);
                break;
            case 7:
                RegulationDetailActivity.startDownloadPdf((RegulationDetailActivity) target, (String) arg);
                break;
            case 8:
                RegulationDetailActivity.displayDownloadedPdf((RegulationDetailActivity) target, (File) arg);
                break;
            case 9:
                RegulationDetailActivity2.startDownloadPdf((RegulationDetailActivity2) target, (String) arg);
                break;
            case 10:
                RegulationDetailActivity2.displayDownloadedPdf((RegulationDetailActivity2) target, (File) arg);
                break;
            case 11:
                TransportDeliveryListActivity.takeScreenshot((TransportDeliveryListActivity) target, (View) arg);
                break;
            case 12:
                TransportDeliveryListActivity.showShareOptionsDialog((TransportDeliveryListActivity) target, (Bitmap) arg);
                break;
            // Because this is the default branch, an unknown mode still runs this call instead of
            // doing nothing, so target must then be a TransportInfoActivity and arg a
            // LinearLayout.
            default:
                TransportInfoActivity.activateDriverRole((TransportInfoActivity) target, (LinearLayout) arg);
                break;
        }
    }
}
