/*
 * Answers a dialog on XuanJiaoInfoNewActivity, passing a string captured at construction along
 * with the dialog's two result strings to one of two static handlers.
 */
package unnamed;

import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoNewActivity;
import com.norvotec.jd831.utils.DialogUtils;

// Dialog result callback for XuanJiaoInfoNewActivity carrying a text value; type selects the handler
public final class XuanJiaoInfoDialogCallback implements DialogUtils.OnResult {
    /**
     * Passed as the first string argument to either handler, ahead of the dialog's str and str2.
     */
    public final String text;
    public final int type;
    public final XuanJiaoInfoNewActivity activity;

    public XuanJiaoInfoDialogCallback(XuanJiaoInfoNewActivity activity, String text, int type) {
        this.activity = activity;
        this.text = text;
        this.type = type;
    }

    @Override
    public void onSuccess(String str, String str2) {
        // Type 0 goes to onTextDialogResult; anything else goes to onDialogSuccess.
        switch (type) {
            case 0:
                XuanJiaoInfoNewActivity.onTextDialogResult(activity, text, str, str2);
                break;
            default:
                XuanJiaoInfoNewActivity.onDialogSuccess(activity, text, str, str2);
                break;
        }
    }
}
