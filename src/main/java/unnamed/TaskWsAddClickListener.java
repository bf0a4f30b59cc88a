/*
 * Routes a view click to one of two static handlers on TaskWsAddActivity, chosen by the selector
 * set at construction, passing the activity and the clicked view along.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.sewage.TaskWsAddActivity;

public final class TaskWsAddClickListener implements View.OnClickListener {
    // Picks which click handler of the activity is called
    public final int selector;
    public final TaskWsAddActivity activity;

    public TaskWsAddClickListener(TaskWsAddActivity taskWsAddActivity, int selector) {
        this.selector = selector;
        this.activity = taskWsAddActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches onPrimaryClick; every other value goes to onSecondaryClick.
        if (this.selector != 0) {
            TaskWsAddActivity.onSecondaryClick(this.activity, view);
        } else {
            TaskWsAddActivity.onPrimaryClick(this.activity, view);
        }
    }
}
