/*
 * Forwards a dictionary dialog's selection callback to a static handler on
 * CareOnePeoCeAddActivity, handing over both the activity and the dialog that fired.
 */
package unnamed;

import com.norvotec.jd831.ui.works.care.CareOnePeoCeAddActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

/**
 * CareOnePeoCeAddActivity 各字典弹窗选中后的回传,kind 决定调用哪个处理方法。
 */
public final class CareOnePeoCeDialogListener implements BaseZiDianDialog.OnClickDataListener {

    public final CareOnePeoCeAddActivity activity;
    public final BaseZiDianDialog dialog;
    public final int kind;

    public CareOnePeoCeDialogListener(CareOnePeoCeAddActivity activity, BaseZiDianDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        // onSuccess carries no data, so the handler gets only the dialog kept in the field to work
        // from. Kinds 0, 1 and 2 each map to one handler, and 3 or any other value goes to
        // onPlanTypeSelected.
        switch (kind) {
            case 0:
                CareOnePeoCeAddActivity.applyEmploymentChoice(activity, dialog);
                break;
            case 1:
                CareOnePeoCeAddActivity.onZlTypeSelected(activity, dialog);
                break;
            case 2:
                CareOnePeoCeAddActivity.onBfLxSelected(activity, dialog);
                break;
            default:
                CareOnePeoCeAddActivity.onPlanTypeSelected(activity, dialog);
                break;
        }
    }
}
