/*
 * Lets TaskJdbListActivity receive the results of two pickers through one object. The area
 * picker's two lists go to forwardXzqhSelected, and the chosen person's two strings go to
 * forwardZeRenRenSelected. Both are passed unchanged, and no kind code is used.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.TaskJdbListActivity;
import com.norvotec.jd831.utils.ZeRenRenUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

public final class TaskJdbCallbacks implements AreaPickerViewDialog.AreaPickerViewCallback, ZeRenRenUtils.OnZeRenRenSelectedListener {
    public final TaskJdbListActivity activity;

    public TaskJdbCallbacks(TaskJdbListActivity taskJdbListActivity) {
        this.activity = taskJdbListActivity;
    }

    @Override
    public final void callback(List list, List list2) {
        TaskJdbListActivity.forwardXzqhSelected(this.activity, list, list2);
    }

    @Override
    public final void onSelected(String str, String str2) {
        TaskJdbListActivity.forwardZeRenRenSelected(this.activity, str, str2);
    }
}
