/*
 * Sends taps on LabPersonManagementActivity, the class from the qiye.v2.lab package, to its edit,
 * delete or status handler, chosen by the final type field.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.lab.LabPersonManagementActivity;

public final class LabPersonManagementClickListener implements View.OnClickListener {
    public final int type;
    public final LabPersonManagementActivity activity;

    public LabPersonManagementClickListener(LabPersonManagementActivity labPersonManagementActivity, int type) {
        this.type = type;
        this.activity = labPersonManagementActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is onEditClick and 1 is onDeleteClick; every other value reaches onStatusClick.
        switch (this.type) {
            case 0:
                LabPersonManagementActivity.onEditClick(this.activity, view);
                return;
            case 1:
                LabPersonManagementActivity.onDeleteClick(this.activity, view);
                return;
            default:
                LabPersonManagementActivity.onStatusClick(this.activity, view);
                return;
        }
    }
}
