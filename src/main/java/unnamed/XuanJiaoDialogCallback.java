package unnamed;

import com.norvotec.jd831.ui.works.visit.XuanJiaoAddActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

/**
 * Here 0 and every other id choose between two handlers that both take a BaseZiDianDialog.
 */
public final class XuanJiaoDialogCallback
implements BaseZiDianDialog.OnClickDataListener {
    public final int actionId;
    public final XuanJiaoAddActivity activity;
    public final BaseZiDianDialog dialog;

    public XuanJiaoDialogCallback(XuanJiaoAddActivity xuanJiaoAddActivity, BaseZiDianDialog baseZiDianDialog, int actionId) {
        this.actionId = actionId;
        this.activity = xuanJiaoAddActivity;
        this.dialog = baseZiDianDialog;
    }

    @Override
    public final void onSuccess() {
        int actionId = this.actionId;
        BaseZiDianDialog baseZiDianDialog = this.dialog;
        XuanJiaoAddActivity xuanJiaoAddActivity = this.activity;
        if (actionId != 0) {
            XuanJiaoAddActivity.h(xuanJiaoAddActivity, baseZiDianDialog);
            return;
        }
        XuanJiaoAddActivity.l(xuanJiaoAddActivity, baseZiDianDialog);
    }
}
