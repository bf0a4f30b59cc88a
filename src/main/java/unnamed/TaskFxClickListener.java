/*
 * Uses one click-listener class for three controls of a TaskFxInfoActivity, choosing edit, delete
 * or back by the action code given at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.task.TaskFxInfoActivity;

public final class TaskFxClickListener implements View.OnClickListener {
    /**
     * 0 is edit and 1 is delete; 2 and every other value fall to the back handler.
     */
    public final int action;
    public final TaskFxInfoActivity activity;

    public TaskFxClickListener(TaskFxInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TaskFxInfoActivity.onEditClick(this.activity, view);
                return;
            case 1:
                TaskFxInfoActivity.onDeleteClick(this.activity, view);
                return;
            default:
                TaskFxInfoActivity.onBackClick(this.activity, view);
                return;
        }
    }
}
