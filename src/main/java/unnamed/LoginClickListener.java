/*
 * Dispatches LoginActivity clicks to one of three static handlers, passing the captured activity
 * and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.LoginActivity;

/** Click listener for LoginActivity; {@code kind} selects the handler. */
public final class LoginClickListener implements View.OnClickListener {

    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 logs in and kind 1 opens the browser. Kind 2, or any other value, runs
        // onForgetCodeClick.
        switch (kind) {
            case 0: LoginActivity.onLoginButtonClick(activity, v); break;
            case 1: LoginActivity.onOpenBrowserClick(activity, v); break;
            default: LoginActivity.onForgetCodeClick(activity, v); break;
        }
    }
}
