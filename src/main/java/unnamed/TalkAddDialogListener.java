/*
 * Waits for a BaseZiDianDialog to report a selection, then passes the activity and that same
 * dialog to one of two static TalkAddActivity handlers. The dialog is captured at construction, so
 * each dialog needs its own listener instance.
 */
package unnamed;

import com.norvotec.jd831.ui.works.talk.TalkAddActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

/**
 * Dialog selection listener for TalkAddActivity; mode selects the handler.
 */
public final class TalkAddDialogListener implements BaseZiDianDialog.OnClickDataListener {

    public final int mode;
    public final TalkAddActivity activity;
    public final BaseZiDianDialog dialog;

    public TalkAddDialogListener(TalkAddActivity activity, BaseZiDianDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // Mode 0 picks onTalkTypeSelected; any other value, negatives included, picks
        // onFangShiSelected.
        switch (mode) {
            case 0:
                TalkAddActivity.onTalkTypeSelected(activity, dialog);
                break;
            default:
                TalkAddActivity.onFangShiSelected(activity, dialog);
                break;
        }
    }
}
