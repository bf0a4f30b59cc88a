/*
 * Shares one click listener class among four user screens. The mode picks the static handler and
 * fixes the type that target must have. Modes 0 to 2 expect the matching activity, while every
 * other mode treats target as a Dialog, so the SettingActivity handler receives a dialog, not an
 * activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.norvotec.jd831.ui.user.FeedbackActivity;
import com.norvotec.jd831.ui.user.GuideWeChatActivity;
import com.norvotec.jd831.ui.user.PeopleChoiceTypeActivity;
import com.norvotec.jd831.ui.user.SettingActivity;

/**
 * Click listener shared by several user screens.
 * mode 0 = submitFeedback, 1 = openWeChat, 2 = onSureClick, other = dismissDialog.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    /**
     * A target that does not fit its mode fails with ClassCastException on the first click, not
     * here.
     */
    public SettingsClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                FeedbackActivity.submitFeedback((FeedbackActivity) target, view);
                break;
            case 1:
                GuideWeChatActivity.openWeChat((GuideWeChatActivity) target, view);
                break;
            case 2:
                PeopleChoiceTypeActivity.onSureClick((PeopleChoiceTypeActivity) target, view);
                break;
            default:
                SettingActivity.dismissDialog((Dialog) target, view);
                break;
        }
    }
}
