/*
 * Serves TaskWsAddActivity as both an add-button and a time-picker listener, with the selector
 * choosing the handler separately in each callback. An instance built with 2 would thus run
 * onVideoAdd if used as an add listener.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.sewage.TaskWsAddActivity;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class TaskWsAddCallback implements ImageAddUtil.OnImageAddListener, OnTimeSelectListener {
    // Picks which handler of the activity each callback forwards to
    public final int selector;
    public final TaskWsAddActivity activity;

    public TaskWsAddCallback(TaskWsAddActivity taskWsAddActivity, int selector) {
        this.selector = selector;
        this.activity = taskWsAddActivity;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // Only 0 runs onImageAdd; every other value, including 2 and 3, runs onVideoAdd.
        if (this.selector == 0) {
            TaskWsAddActivity.onImageAdd(this.activity);
        } else {
            TaskWsAddActivity.onVideoAdd(this.activity);
        }
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        // 2 and 3 pick the start and end handlers; all else, including 0 and 1, goes to
        // onTaskTimeSelect.
        if (this.selector == 2) {
            TaskWsAddActivity.onStartTimeSelect(this.activity, date, view);
        } else if (this.selector != 3) {
            TaskWsAddActivity.onTaskTimeSelect(this.activity, date, view);
        } else {
            TaskWsAddActivity.onEndTimeSelect(this.activity, date, view);
        }
    }
}
