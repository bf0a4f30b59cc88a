/*
 * Single click-listener class for the registration screen's controls. Each instance is bound to
 * one control through its mode and calls the matching RegisterActivity handler with the activity
 * and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.RegisterActivity;

public final class RegisterClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 select named handlers. Any other value, such as 12 or -1, toggles the
     * random-password panel through the default branch.
     */
    public final int mode;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity it, int mode) {
        this.mode = mode;
        this.activity = it;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: RegisterActivity.onBackClick(this.activity, view); break;
            case 1: RegisterActivity.onRandomPasswordClick(this.activity, view); break;
            case 2: RegisterActivity.onRandomPasswordFillClick(this.activity, view); break;
            case 3: RegisterActivity.onRefreshPasswordClick(this.activity, view); break;
            case 4: RegisterActivity.onRegisterClick(this.activity, view); break;
            case 5: RegisterActivity.onSendCodeClick(this.activity, view); break;
            case 6: RegisterActivity.onUnitClick(this.activity, view); break;
            case 7: RegisterActivity.onAreaClick(this.activity, view); break;
            case 8: RegisterActivity.onCloseClick(this.activity, view); break;
            case 9: RegisterActivity.onIdentityTypeClick(this.activity, view); break;
            case 10: RegisterActivity.onTermsClick(this.activity, view); break;
            case 11: RegisterActivity.onAgreementClick(this.activity, view); break;
            default: RegisterActivity.onRandomPanelToggle(this.activity, view);
        }
    }
}
