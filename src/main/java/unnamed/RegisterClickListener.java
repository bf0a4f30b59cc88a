package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.RegisterActivity;

/**
 * One listener class serves every register screen button; mode, fixed in the constructor, picks
 * which activity handler a click reaches.
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final int mode;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity it, int mode) {
        this.mode = mode;
        this.activity = it;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        RegisterActivity it = this.activity;
        switch (mode) {
            case 0: RegisterActivity.onBackClick(it, view); break;
            case 1: RegisterActivity.onRandomPasswordClick(it, view); break;
            case 2: RegisterActivity.onRandomPasswordFillClick(it, view); break;
            case 3: RegisterActivity.onRefreshPasswordClick(it, view); break;
            case 4: RegisterActivity.onRegisterClick(it, view); break;
            case 5: RegisterActivity.onSendCodeClick(it, view); break;
            case 6: RegisterActivity.onUnitClick(it, view); break;
            case 7: RegisterActivity.onAreaClick(it, view); break;
            case 8: RegisterActivity.onCloseClick(it, view); break;
            case 9: RegisterActivity.onIdentityTypeClick(it, view); break;
            case 10: RegisterActivity.onTermsClick(it, view); break;
            case 11: RegisterActivity.onAgreementClick(it, view); break;
            // Any mode outside 0 to 11, negatives included, lands here, so a new button needs its
            // own case above.
            default: RegisterActivity.onRandomPanelToggle(it, view);
        }
    }
}
