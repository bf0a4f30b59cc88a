/*
 * Connects a BaseStringDialog's confirm callback to PerTypeYuJingActivity, passing along the
 * dialog captured at construction together with the activity.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.PerTypeYuJingActivity;
import com.norvotec.jd831.widget.BaseStringDialog;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class PerTypeYuJingDataListener    implements BaseStringDialog.OnClickDataListener {

    public final int type;
    public final PerTypeYuJingActivity activity;
    public final BaseStringDialog dialog;

    public PerTypeYuJingDataListener(PerTypeYuJingActivity perTypeYuJingActivity, BaseStringDialog baseStringDialog, int type) {
        this.type = type;
        this.activity = perTypeYuJingActivity;
        this.dialog = baseStringDialog;
    }

    @Override
    public final void onSuccess() {
        // Type 0 calls g, and any other value calls f. onSuccess takes no arguments, so the dialog
        // field is the only dialog the handler receives.
        switch (this.type) {
            case 0:
                PerTypeYuJingActivity.g(this.activity, this.dialog);
                return;
            default:
                PerTypeYuJingActivity.f(this.activity, this.dialog);
                return;
        }
    }
}
