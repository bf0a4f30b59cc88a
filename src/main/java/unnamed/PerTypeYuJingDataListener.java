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

    public PerTypeYuJingDataListener(PerTypeYuJingActivity perTypeYuJingActivity, BaseStringDialog baseStringDialog, int i) {
        this.type = i;
        this.activity = perTypeYuJingActivity;
        this.dialog = baseStringDialog;
    }

    /**
     * Forwards the success callback along with the dialog captured at construction.
     */
    @Override
    public final void onSuccess() {
        int i = this.type;
        BaseStringDialog baseStringDialog = this.dialog;
        PerTypeYuJingActivity perTypeYuJingActivity = this.activity;
        // Only type 0 reaches g; any other value, not just 1, runs f.
        switch (i) {
            case 0:
                PerTypeYuJingActivity.g(perTypeYuJingActivity, baseStringDialog);
                return;
            default:
                PerTypeYuJingActivity.f(perTypeYuJingActivity, baseStringDialog);
                return;
        }
    }
}
