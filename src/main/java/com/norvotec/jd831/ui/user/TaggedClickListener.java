/*
 * A View click listener that passes the clicked view to one of two static handlers, along with a
 * stored target and argument. The kind value decides which handler is called and what both objects
 * are cast to.
 */
package com.norvotec.jd831.ui.user;

import android.app.Dialog;
import android.view.View;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaggedClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        // A kind of 0 expects an MfaCodeAdapter and an MfaCodeItem. Any other kind expects a
        // SettingActivity and a Dialog.
        switch (kind) {
            case 0:
                MfaLoginActivity.MfaCodeAdapter.onFillClick((MfaLoginActivity.MfaCodeAdapter) target,
                        (MfaLoginActivity.MfaCodeAdapter.MfaCodeItem) arg, view);
                return;
            default:
                SettingActivity.onRevokeConfirmClick((SettingActivity) target, (Dialog) arg, view);
                return;
        }
    }
}
