/*
 * Callback for TaskYjCzActivity that serves both a two-string dialog result and an image-add
 * request. Both switch on the same kind field but test different case values.
 */
package unnamed;

import com.norvotec.jd831.ui.works.yujing.TaskYjCzActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class TaskYjCzCallbacks implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {
    public final TaskYjCzActivity activity;
    public final int kind;

    public TaskYjCzCallbacks(TaskYjCzActivity taskYjCzActivity, int kind) {
        this.kind = kind;
        activity = taskYjCzActivity;
    }

    @Override
    public final void onSuccess(String first, String second) {
        // Kind 0 goes to onVideoPickChoice. Any other value, including 2, goes to
        // onImagePickChoice.
        switch (kind) {
            case 0:
                TaskYjCzActivity.onVideoPickChoice(activity, first, second);
                return;
            default:
                TaskYjCzActivity.onImagePickChoice(activity, first, second);
                return;
        }
    }

    @Override
    public final void onAdd() {
        // Only kind 2 reaches onImageAddRequested. Kinds 0, 1 and every other value go to
        // onVideoAddRequested, so the kind must suit whichever interface will fire.
        switch (kind) {
            case 2:
                TaskYjCzActivity.onImageAddRequested(activity);
                return;
            default:
                TaskYjCzActivity.onVideoAddRequested(activity);
                return;
        }
    }
}
