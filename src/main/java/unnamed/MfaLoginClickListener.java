/*
 * Sends MfaLoginActivity clicks to dismissMfaDialog or showMfaDialogOnClick, passing the captured
 * activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.MfaLoginActivity;

/** Click listener for MfaLoginActivity; {@code kind} selects the handler. */
public final class MfaLoginClickListener implements View.OnClickListener {

    public final int kind;
    public final MfaLoginActivity activity;

    public MfaLoginClickListener(MfaLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only kind 0 reaches dismissMfaDialog; every other value reaches showMfaDialogOnClick.
        switch (kind) {
            case 0: MfaLoginActivity.dismissMfaDialog(activity, v); break;
            default: MfaLoginActivity.showMfaDialogOnClick(activity, v); break;
        }
    }
}
