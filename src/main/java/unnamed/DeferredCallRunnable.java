/*
 * Packs a target object and a boolean into a Runnable so that a static call can run later, for
 * example after being posted to another thread. Mode picks which of three static methods receives
 * them.
 */
package unnamed;

import android.app.Activity;

import com.norvotec.ui.works.aiweb.AIWebChatActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiQrCodeDialog;
import com.norvotec.jd831.utils.TimeSyncUtils;

/** 以 Runnable 形式执行的调用合一，mode 决定转发目标 */
public final class DeferredCallRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;
    public DeferredCallRunnable(int mode, Object target, boolean flag) { this.mode = mode; this.target = target; this.flag = flag; }
    @Override public final void run() {
        switch (mode) {
            // Each case casts target to the type its handler expects, so a target of the wrong
            // type throws ClassCastException when run, not when built.
            case 0: AIWebChatActivity.WebAppInterface.updateScrollButtonVisibility((AIWebChatActivity.WebAppInterface) target, flag); break;
            case 1: RongQiQrCodeDialog.handleResult((Activity) target, flag); break;
            // Every mode other than 0 and 1 lands here, so target must be a calibration callback.
            default: TimeSyncUtils.reportCalibrationResult((TimeSyncUtils.TimeCalibrationCallback) target, flag); break;
        }
    }
}
