/*
 * Carries an activity and two untyped payloads, and sends a view click to one of three activity
 * handlers. What the payloads are depends on mode, so the caller must pass objects of the types
 * the chosen branch casts to.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.bean.EmployeeVO;
import com.norvotec.jd831.bean.SfYjrwListEntity;
import com.norvotec.jd831.ui.works.rqhc.EmployeeListActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcListActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;

public final class MultiActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final XBaseActivity activity;
    public final Object data1;
    public final Object data2;

    public MultiActivityClickListener(XBaseActivity xBaseActivity, Object data1, Object data2, int mode) {
        this.mode = mode;
        this.activity = xBaseActivity;
        this.data1 = data1;
        this.data2 = data2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 takes the employee list activity, a dialog and the employee to delete. Mode 1
        // takes the list activity, a dialog and the task entity to sign. Any other mode takes the
        // check activity, a string array and the TextView for the picked date.
        switch (this.mode) {
            case 0:
                EmployeeListActivity.onDeleteConfirmed((EmployeeListActivity) this.activity, (AlertDialog) this.data1, (EmployeeVO) this.data2, view);
                return;
            case 1:
                RqHcListActivity.onConfirmSignClick((RqHcListActivity) this.activity, (AlertDialog) this.data1, (SfYjrwListEntity) this.data2, view);
                return;
            default:
                RqHcSichaActivity.onPickDateClick((RqHcSichaActivity) this.activity, (String[]) this.data1, (TextView) this.data2, view);
                return;
        }
    }
}
