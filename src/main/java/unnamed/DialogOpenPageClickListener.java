/*
 * For the Activity it holds, opens one of three pages through DialogUtils, chosen by the action
 * code set at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.norvotec.jd831.utils.DialogUtils;

public final class DialogOpenPageClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public DialogOpenPageClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any code other than 0 or 1 lands on openPrivacyPage, so no value goes unhandled.
        switch (this.action) {
            case 0:
                DialogUtils.openFaceRegistration(this.activity, view);
                return;
            case 1:
                DialogUtils.openPrivacyAgreement(this.activity, view);
                return;
            default:
                DialogUtils.openPrivacyPage(this.activity, view);
                return;
        }
    }
}
