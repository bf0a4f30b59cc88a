/*
 * Forwards a BaseZiDianDialog selection to a static BaoBeiListActivity method. It passes along
 * both the captured activity and the dialog, because onSuccess itself carries no data.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiListActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

/** Dictionary-dialog selection listener for BaoBeiListActivity; {@code kind} selects the handler. */
public final class BaoBeiDialogDataListener implements BaseZiDianDialog.OnClickDataListener {

    public final int kind;
    public final BaoBeiListActivity activity;
    public final BaseZiDianDialog dialog;

    public BaoBeiDialogDataListener(BaoBeiListActivity activity, BaseZiDianDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // Kind 0 goes to onStatusChosen; every other value goes to onStatusSelected.
        switch (kind) {
            case 0: BaoBeiListActivity.onStatusChosen(activity, dialog); break;
            default: BaoBeiListActivity.onStatusSelected(activity, dialog); break;
        }
    }
}
