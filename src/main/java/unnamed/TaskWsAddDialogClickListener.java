/*
 * Carries both the activity and the dialog it showed. When a button in that dialog is clicked, the
 * activity's handler therefore receives the dialog it must act on.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.norvotec.jd831.ui.works.sewage.TaskWsAddActivity;

// Click listener for a dialog shown by TaskWsAddActivity
public final class TaskWsAddDialogClickListener implements View.OnClickListener {
    public final TaskWsAddActivity owner;
    public final Dialog dialog;
    public final int mode;

    public TaskWsAddDialogClickListener(TaskWsAddActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 takes the go path; every other value takes the cancel path.
        switch (mode) {
            case 0: TaskWsAddActivity.onDialogGoClicked(owner, dialog, v); break;
            default: TaskWsAddActivity.onDialogCancelClicked(owner, dialog, v); break;
        }
    }
}
