/*
 * Image-add listener whose mode picks the permission request made on the activity when the add
 * slot is tapped: 0 for photos, 1 for recording video, and any other value for capturing video.
 * The mode is fixed at construction, so each instance always asks for the same kind.
 */
package unnamed;

import com.norvotec.jd831.ui.works.sewage.TaskWsHhTwoAddActivity;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class TaskWsHhTwoAddCallback implements ImageAddUtil.OnImageAddListener {
    public final int mode;
    public final TaskWsHhTwoAddActivity activity;

    public TaskWsHhTwoAddCallback(TaskWsHhTwoAddActivity it, int mode) {
        this.mode = mode;
        this.activity = it;
    }

    @Override
    public final void onAdd() {
        switch (this.mode) {
            case 0: TaskWsHhTwoAddActivity.requestPhotoPermissions(this.activity); break;
            case 1: TaskWsHhTwoAddActivity.requestRecordVideoPermissions(this.activity); break;
            default: TaskWsHhTwoAddActivity.requestCaptureVideoPermissions(this.activity);
        }
    }
}
