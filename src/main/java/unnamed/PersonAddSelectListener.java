/*
 * Applies a choice from a dictionary dialog to the person add form by calling one of three
 * activity setters with the stored dialog.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.v2.region.PersonAddActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

public final class PersonAddSelectListener implements BaseZiDianDialog.OnClickDataListener {
    public final int mode;
    public final PersonAddActivity activity;
    public final BaseZiDianDialog dialog;

    public PersonAddSelectListener(PersonAddActivity personAddActivity, BaseZiDianDialog baseZiDianDialog, int mode) {
        this.mode = mode;
        this.activity = personAddActivity;
        this.dialog = baseZiDianDialog;
    }

    @Override // com.norvotec.jd831.widget.BaseZiDianDialog.OnClickDataListener
    public final void onSuccess() {
        // Mode 0 sets the Lx code, 1 the FangShi code, and any other value the warehouse status.
        // Each setter reads from the same dialog instance given at construction.
        switch (this.mode) {
            case 0:
                PersonAddActivity.setLxCodeFromDialog(this.activity, this.dialog);
                return;
            case 1:
                PersonAddActivity.setFangShiCodeFromDialog(this.activity, this.dialog);
                return;
            default:
                PersonAddActivity.setWarehouseStatusFromDialog(this.activity, this.dialog);
                return;
        }
    }
}
