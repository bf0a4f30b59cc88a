/*
 * Runnable that forwards to one of six static entry points chosen by the kind code, casting the
 * stored target and argument to the types that entry point takes. The kind must be paired with a
 * target and argument of matching runtime types, or run throws ClassCastException.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class ActionRunnable implements Runnable {
    public final Object argument;
    public final Object target;
    public final int kind;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixed to kind 5, which run handles in its default branch by showing the QR code for the item
     * on the given activity.
     */
    public ActionRunnable(RongQiAdapter.RongQiItem rongQiItem, Activity activity) {
        this.kind = 5;
        this.argument = rongQiItem;
        this.target = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RongQiChuKuListener.openChuKuFromDamage((RongQiChuKuListener) this.target, (RongQiAdapter.RongQiItem) this.argument);
                return;
            case 1:
                TransportInfoCallback.bindJsonObject((TransportInfoCallback) this.target, (JsonObject) this.argument);
                return;
            case 2:
                TrajectoryCallback.bindJsonArray((TrajectoryCallback) this.target, (JsonArray) this.argument);
                return;
            case 3:
                ChuKuActivity.forwardOpenRongQiEdit((ChuKuActivity) this.target, (RongQiAdapter.RongQiItem) this.argument);
                return;
            case 4:
                JkCenInfoActivity.addWatermarkToGroup((JkCenInfoActivity) this.target, (ViewGroup) this.argument);
                return;
            // Any kind above 4 lands here, not only 5, as does any negative value.
            default:
                RongQiQrCodeDialog.showQrCode((RongQiAdapter.RongQiItem) this.argument, (Activity) this.target);
                return;
        }
    }
}
