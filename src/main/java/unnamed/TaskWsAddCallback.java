package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.sewage.TaskWsAddActivity;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

/**
 * One selector drives both callbacks: onAdd tests 0 and onTimeSelect tests 2 and 3. A value meant
 * for one callback falls into the other's default branch.
 */
public final class TaskWsAddCallback implements ImageAddUtil.OnImageAddListener, OnTimeSelectListener {
    // Picks which handler of the activity each callback forwards to
    public final int selector;
    public final TaskWsAddActivity activity;

    public TaskWsAddCallback(TaskWsAddActivity taskWsAddActivity, int i) {
        this.selector = i;
        this.activity = taskWsAddActivity;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        int i = this.selector;
        TaskWsAddActivity taskWsAddActivity = this.activity;
        // Only 0 adds images. Any other value, 2 and 3 included, adds video.
        if (i == 0) {
            TaskWsAddActivity.onImageAdd(taskWsAddActivity);
        } else {
            TaskWsAddActivity.onVideoAdd(taskWsAddActivity);
        }
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        int i = this.selector;
        TaskWsAddActivity taskWsAddActivity = this.activity;
        // 2 is the start time and 3 the end time. Any other value, 0 and 1 included, goes to the
        // task time handler.
        if (i == 2) {
            TaskWsAddActivity.onStartTimeSelect(taskWsAddActivity, date, view);
        } else if (i != 3) {
            TaskWsAddActivity.onTaskTimeSelect(taskWsAddActivity, date, view);
        } else {
            TaskWsAddActivity.onEndTimeSelect(taskWsAddActivity, date, view);
        }
    }
}
