/*
 * Runnable that calls one of three static methods on the stored target, picked by kind; the
 * target's runtime type must match the cast for that kind.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.app.Activity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TransportInfoCallback.runPostedAction((TransportInfoCallback) this.target);
                return;
            case 1:
                ChuKuActivity.forwardOpenRongQiEditFromView((ChuKuActivity) this.target);
                return;
            // Every kind other than 0 and 1 reaches this branch, with the target treated as an
            // Activity.
            default:
                RongQiQrCodeDialog.runForActivity((Activity) this.target);
                return;
        }
    }
}
