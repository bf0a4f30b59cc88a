/*
 * onAdd forwards to TaskPlaceZzEditActivity.showPhotoChooser and a dialog's two-string result to
 * chooseImageSource; the activity reference is the only state kept, and neither method branches.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.TaskPlaceZzEditActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

// Image add and dialog result callback for TaskPlaceZzEditActivity
public final class TaskPlaceZzEditCallback implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {
    public final TaskPlaceZzEditActivity activity;

    public TaskPlaceZzEditCallback(TaskPlaceZzEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        TaskPlaceZzEditActivity.showPhotoChooser(activity);
    }

    @Override
    public void onSuccess(String str, String str2) {
        TaskPlaceZzEditActivity.chooseImageSource(activity, str, str2);
    }
}
