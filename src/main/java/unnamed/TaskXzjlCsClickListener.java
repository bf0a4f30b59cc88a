/*
 * Routes taps on TaskXzjlCsInfoActivity views to one of four static handlers by the type fixed at
 * construction, always passing the activity and the tapped view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.task.TaskXzjlCsInfoActivity;

public final class TaskXzjlCsClickListener implements View.OnClickListener {
    public final int type;
    public final TaskXzjlCsInfoActivity activity;

    public TaskXzjlCsClickListener(TaskXzjlCsInfoActivity taskXzjlCsInfoActivity, int type) {
        this.type = type;
        this.activity = taskXzjlCsInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is onSubmitClick, 1 is onDelayDateClick and 2 is onReasonClick; any other value, such
        // as 3, reaches onShowDatePickerClick.
        switch (this.type) {
            case 0:
                TaskXzjlCsInfoActivity.onSubmitClick(this.activity, view);
                return;
            case 1:
                TaskXzjlCsInfoActivity.onDelayDateClick(this.activity, view);
                return;
            case 2:
                TaskXzjlCsInfoActivity.onReasonClick(this.activity, view);
                return;
            default:
                TaskXzjlCsInfoActivity.onShowDatePickerClick(this.activity, view);
                return;
        }
    }
}
