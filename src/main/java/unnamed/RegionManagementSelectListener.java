/*
 * Connects a BaseStringSelectDialog result callback to RegionManagementAddActivity. When the
 * dialog reports success, the stored activity and dialog go to one of two static handlers. The
 * callback itself carries no arguments, so the dialog reference captured at construction is the
 * only link the handlers get to it.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.v2.region.RegionManagementAddActivity;
import com.norvotec.jd831.widget.BaseStringSelectDialog;

// Dispatches a dialog selection to the handler selected by index.
public final class RegionManagementSelectListener implements BaseStringSelectDialog.OnClickDataListener {
    public final int index;
    public final RegionManagementAddActivity activity;
    public final BaseStringSelectDialog dialog;

    public RegionManagementSelectListener(final RegionManagementAddActivity activity, final BaseStringSelectDialog dialog, final int index) {
        super();
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        // 0 picks onSelectDialogSuccess; any other index picks onSelectDialogResult.
        switch (this.index) {
            case 0:
                RegionManagementAddActivity.onSelectDialogSuccess(this.activity, this.dialog);
                break;
            default:
                RegionManagementAddActivity.onSelectDialogResult(this.activity, this.dialog);
                break;
        }
    }
}
