/*
 * Forwards the no-argument selection callback of a CodeNameDialog to KkJcAddActivity. The dialog
 * is passed along because the callback itself carries no data.
 */
package unnamed;

import com.norvotec.jd831.ui.works.car.KkJcAddActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

/**
 * KkJcAddActivity 下拉弹窗选中后的回传,kind 区分两个弹窗。
 */
public final class KkJcDialogListener implements CodeNameDialog.OnClickDataListener {

    public final KkJcAddActivity activity;
    public final CodeNameDialog dialog;
    public final int kind;

    public KkJcDialogListener(KkJcAddActivity activity, CodeNameDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        // Kind 0 calls onJcTypeSelected; every other value calls onJcResultSelected.
        switch (kind) {
            case 0:
                KkJcAddActivity.onJcTypeSelected(activity, dialog);
                break;
            default:
                KkJcAddActivity.onJcResultSelected(activity, dialog);
                break;
        }
    }
}
