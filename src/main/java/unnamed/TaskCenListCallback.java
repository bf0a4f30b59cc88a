/*
 * Links data loads and task completion to TaskCenListActivity. A loaded dictionary list goes to
 * one of three handlers chosen by mode. A task-complete event reloads the first page.
 */
package unnamed;

import com.norvotec.jd831.adapter.TaskCenListHolder;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class TaskCenListCallback implements FactoryUtils.OnZiDianDataCallback, TaskCenListHolder.OnTaskCompleteListener {
    public final int mode;
    public final TaskCenListActivity activity;

    public TaskCenListCallback(TaskCenListActivity it, int mode) {
        this.mode = mode;
        this.activity = it;
    }

    @Override
    public final void onSuccess(List ziDianList) {
        switch (this.mode) {
            case 0: TaskCenListActivity.onIndexZiDianListLoaded(this.activity, ziDianList); break;
            case 1: TaskCenListActivity.onTopZiDianListLoaded(this.activity, ziDianList); break;
            // Modes other than 0 and 1 take this reload path; for example, mode 2.
            default: TaskCenListActivity.onTopZiDianListReloaded(this.activity, ziDianList);
        }
    }

    @Override
    public final void onTaskComplete() {
        // Ignores mode, so an instance built for any dictionary branch also triggers the same
        // first-page reload.
        TaskCenListActivity.reloadFirstPage(this.activity);
    }
}
