/*
 * Click listener that forwards a click on a TaskHistoryApprovalActivity view to one of three
 * static helpers chosen by actionId. Each helper receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.task.TaskHistoryApprovalActivity;

public final class TaskHistoryApprovalClickListener
implements View.OnClickListener {
    public final int actionId;
    public final TaskHistoryApprovalActivity activity;

    public TaskHistoryApprovalClickListener(TaskHistoryApprovalActivity taskHistoryApprovalActivity, int actionId) {
        this.actionId = actionId;
        this.activity = taskHistoryApprovalActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to h, 1 goes to g, and every other id, such as 2 or -1, goes to j.
        if (this.actionId != 0) {
            if (this.actionId != 1) {
                TaskHistoryApprovalActivity.j(this.activity, view);
                return;
            }
            TaskHistoryApprovalActivity.g(this.activity, view);
            return;
        }
        TaskHistoryApprovalActivity.h(this.activity, view);
    }
}
