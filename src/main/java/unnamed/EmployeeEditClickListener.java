/*
 * Forwards clicks on the employee edit screen to the activity. Kind 0 goes to the back handler, 1
 * to the superior field handler, and every other value to submit.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.EmployeeEditActivity;

public final class EmployeeEditClickListener implements View.OnClickListener {
    public final EmployeeEditActivity activity;
    public final int kind;

    public EmployeeEditClickListener(EmployeeEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EmployeeEditActivity.onBackClicked(this.activity, view);
                return;
            case 1:
                EmployeeEditActivity.onSuperiorFieldClicked(this.activity, view);
                return;
            // A kind outside 0 and 1 therefore submits instead of failing, so any new kind needs
            // its own case above this one.
            default:
                EmployeeEditActivity.onSubmitClicked(this.activity, view);
                return;
        }
    }
}
