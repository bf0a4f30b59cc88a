/*
 * Runs one deferred call with a stored target and an int argument, chosen by the mode given when
 * it was built. Modes 0 and 1 call library helpers, and any other mode removes a related case from
 * the check activity.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;

public final class CallbackRunnable implements Runnable {
    public final int arg;
    public final int mode;
    public final Object target;

    public CallbackRunnable(Object target, int arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target is cast inside each branch, so its class must match the mode given at
        // construction.
        switch (this.mode) {
            case 0:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.target, this.arg);
                return;
            case 1:
                SideSheetBehavior.a((SideSheetBehavior) this.target, this.arg);
                return;
            default:
                RqHcSichaActivity.removeRelatedCase((RqHcSichaActivity) this.target, this.arg);
                return;
        }
    }
}
