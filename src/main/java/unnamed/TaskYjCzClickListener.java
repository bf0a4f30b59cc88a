/*
 * Click listener for a warning-handling end screen. Kind 0 forwards to the submit handler and any
 * other value to the time-pick handler; each receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.yujing.TaskYjCzEndActivity;

public final class TaskYjCzClickListener implements View.OnClickListener {
    public final int kind;
    public final TaskYjCzEndActivity activity;

    public TaskYjCzClickListener(TaskYjCzEndActivity taskYjCzEndActivity, int kind) {
        this.kind = kind;
        activity = taskYjCzEndActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                TaskYjCzEndActivity.onSubmitClick(activity, view);
                break;
            default:
                TaskYjCzEndActivity.onTimePickClick(activity, view);
                break;
        }
    }
}
