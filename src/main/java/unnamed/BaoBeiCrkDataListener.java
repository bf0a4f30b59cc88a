/*
 * Relays a dictionary dialog's confirm callback to BaoBeiCrkAddActivity, choosing by kind between
 * the warehouse handler (0) and the report reason handler (any other value). The handler receives
 * the same dialog instance that was given at construction.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiCrkAddActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

public final class BaoBeiCrkDataListener implements BaseZiDianDialog.OnClickDataListener {
    public final BaoBeiCrkAddActivity activity;
    public final BaseZiDianDialog dialog;
    public final int kind;

    public BaoBeiCrkDataListener(BaoBeiCrkAddActivity activity, BaseZiDianDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                BaoBeiCrkAddActivity.onWarehouseSelected(this.activity, this.dialog);
                return;
            // A kind of 1, 5 or -1 all reach the report reason handler.
            default:
                BaoBeiCrkAddActivity.onReportReasonSelected(this.activity, this.dialog);
                return;
        }
    }
}
