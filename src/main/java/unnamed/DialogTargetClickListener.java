/*
 * Forwards a click to one of three DialogUtils handlers, passing the dialog and a target whose
 * real type depends on mode: an Activity for 0, a Context for 1, and a DialogUtils.OnInputResult
 * otherwise.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.norvotec.jd831.utils.DialogUtils;

public final class DialogTargetClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    /**
     * Cast in onClick to the type its mode expects, so a mismatch throws ClassCastException on the
     * tap, not at construction.
     */
    public final Object target;

    public DialogTargetClickListener(int mode, Dialog dialog, Object target) {
        this.mode = mode;
        this.dialog = dialog;
        this.target = target;
    }

    /**
     * Shortcut for mode 1: the Context becomes the target handed to redirectWeChat.
     */
    public DialogTargetClickListener(Context activity, Dialog dialog) {
        this.mode = 1;
        this.target = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DialogUtils.finishPrivacyDecline(this.dialog, (Activity) this.target, view);
                return;
            case 1:
                DialogUtils.redirectWeChat((Context) this.target, this.dialog, view);
                return;
            // Every mode other than 0 and 1 lands here and needs an OnInputResult target.
            default:
                DialogUtils.cancelInputDialog(this.dialog, (DialogUtils.OnInputResult) this.target, view);
                return;
        }
    }
}
