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
     * This constructor fixes kind to 5, which lands in the default branch and shows the QR code
     * for the item in the given activity.
     */
    public ActionRunnable(RongQiAdapter.RongQiItem rongQiItem, Activity activity) {
        this.kind = 5;
        this.argument = rongQiItem;
        this.target = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Any kind above 4 falls to the QR code branch. argument and target must have the types
        // the chosen case casts to.
        switch (kind) {
            case 0:
                RongQiChuKuListener.openChuKuFromDamage((RongQiChuKuListener) target, (RongQiAdapter.RongQiItem) argument);
                return;
            case 1:
                TransportInfoCallback.bindJsonObject((TransportInfoCallback) target, (JsonObject) argument);
                return;
            case 2:
                TrajectoryCallback.bindJsonArray((TrajectoryCallback) target, (JsonArray) argument);
                return;
            case 3:
                ChuKuActivity.forwardOpenRongQiEdit((ChuKuActivity) target, (RongQiAdapter.RongQiItem) argument);
                return;
            case 4:
                JkCenInfoActivity.addWatermarkToGroup((JkCenInfoActivity) target, (ViewGroup) argument);
                return;
            default:
                RongQiQrCodeDialog.showQrCode((RongQiAdapter.RongQiItem) argument, (Activity) target);
                return;
        }
    }
}
