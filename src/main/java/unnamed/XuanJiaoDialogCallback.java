/*
 * Dialog-pick callback for XuanJiaoAddActivity that forwards the no-argument onSuccess to a static
 * helper together with the BaseZiDianDialog that raised it. actionId 0 selects l, and any other
 * value selects h.
 */
package unnamed;

import com.norvotec.jd831.ui.works.visit.XuanJiaoAddActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

public final class XuanJiaoDialogCallback
implements BaseZiDianDialog.OnClickDataListener {
    public final int actionId;
    public final XuanJiaoAddActivity activity;
    /**
     * Handed back to the helper because onSuccess itself carries no data.
     */
    public final BaseZiDianDialog dialog;

    public XuanJiaoDialogCallback(XuanJiaoAddActivity xuanJiaoAddActivity, BaseZiDianDialog baseZiDianDialog, int actionId) {
        this.actionId = actionId;
        this.activity = xuanJiaoAddActivity;
        this.dialog = baseZiDianDialog;
    }

    @Override
    public final void onSuccess() {
        if (this.actionId != 0) {
            XuanJiaoAddActivity.h(this.activity, this.dialog);
            return;
        }
        XuanJiaoAddActivity.l(this.activity, this.dialog);
    }
}
