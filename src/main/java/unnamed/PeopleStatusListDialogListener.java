/*
 * Forwards a BaseZiDianDialog selection on PeopleStatusListActivity to a static handler that
 * receives both the activity and the dialog.
 */
package unnamed;

import com.norvotec.jd831.ui.user.edit.PeopleStatusListActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

/**
 * PeopleStatusListActivity 字典弹窗选中后的回传,kind 决定调用哪个处理方法。
 */
public final class PeopleStatusListDialogListener implements BaseZiDianDialog.OnClickDataListener {

    public final PeopleStatusListActivity activity;
    public final BaseZiDianDialog dialog;
    public final int kind;

    public PeopleStatusListDialogListener(PeopleStatusListActivity activity, BaseZiDianDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        // Kind 0 calls openAddWithXtxx and any other value calls openAddFromDialog. The callback
        // has no arguments, so the dialog field is all the handler gets.
        switch (kind) {
            case 0: PeopleStatusListActivity.openAddWithXtxx(activity, dialog); break;
            default: PeopleStatusListActivity.openAddFromDialog(activity, dialog); break;
        }
    }
}
