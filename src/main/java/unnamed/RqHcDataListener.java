/*
 * Connects a BaseZiDianDialog's confirm callback to RqHcListActivity. It hands over the dialog
 * captured at construction, since onSuccess itself carries no data.
 */
package unnamed;

import com.norvotec.jd831.ui.works.rqhc.RqHcListActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class RqHcDataListener    implements BaseZiDianDialog.OnClickDataListener {

    public final int type;
    public final RqHcListActivity activity;
    public final BaseZiDianDialog dialog;

    public RqHcDataListener(RqHcListActivity rqHcListActivity, BaseZiDianDialog baseZiDianDialog, int type) {
        this.type = type;
        this.activity = rqHcListActivity;
        this.dialog = baseZiDianDialog;
    }

    @Override
    public final void onSuccess() {
        // Type 0 calls onYjdjSelected, and every other value calls onJyztChosen.
        switch (this.type) {
            case 0:
                RqHcListActivity.onYjdjSelected(this.activity, this.dialog);
                return;
            default:
                RqHcListActivity.onJyztChosen(this.activity, this.dialog);
                return;
        }
    }
}
