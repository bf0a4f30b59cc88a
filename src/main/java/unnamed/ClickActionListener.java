/*
 * Forwards a dialog button click, with the stored activity and payload, to one of three
 * confirmation handlers. The payload type differs by mode: an employee for mode 0 and the default,
 * a string for mode 1.
 */
package unnamed;

import android.content.DialogInterface;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.bean.EmployeeVO;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcTaskDetailActivity;

import java.io.Serializable;

public final class ClickActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final XBaseActivity activity;
    public final Serializable data;

    public ClickActionListener(XBaseActivity activity, Serializable data, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.data = data;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The activity and data are both cast in the branch, so the constructor arguments must
        // match the mode. Modes 0 and 1 need the check activity, and any other value needs the
        // task detail activity. The dialog and button index pass through unchanged.
        switch (this.mode) {
            case 0:
                RqHcSichaActivity.confirmEmployeeDelete((RqHcSichaActivity) this.activity, (EmployeeVO) this.data, dialogInterface, i);
                return;
            case 1:
                RqHcSichaActivity.onRestoreDraftConfirmed((RqHcSichaActivity) this.activity, (String) this.data, dialogInterface, i);
                return;
            default:
                RqHcTaskDetailActivity.onEmployeeDeleteConfirmed((RqHcTaskDetailActivity) this.activity, (EmployeeVO) this.data, dialogInterface, i);
                return;
        }
    }
}
