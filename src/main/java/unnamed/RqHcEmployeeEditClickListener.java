/*
 * Click listener for two buttons of RqHcEmployeeEditActivity. It passes the activity and the
 * clicked view to a static handler picked by kind.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.RqHcEmployeeEditActivity;

public final class RqHcEmployeeEditClickListener implements View.OnClickListener {
    public final int kind;
    public final RqHcEmployeeEditActivity activity;

    public RqHcEmployeeEditClickListener(RqHcEmployeeEditActivity rqHcEmployeeEditActivity, int kind) {
        this.kind = kind;
        this.activity = rqHcEmployeeEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 reaches onBackClick, and any other value reaches onSaveClick.
        switch (this.kind) {
            case 0:
                RqHcEmployeeEditActivity.onBackClick(this.activity, view);
                return;
            default:
                RqHcEmployeeEditActivity.onSaveClick(this.activity, view);
                return;
        }
    }
}
