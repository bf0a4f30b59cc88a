/*
 * Forwards a two-string result, along with the LocalMedia captured at construction, to one of two
 * static TaskMuBiaoEditActivity upload handlers. Mode 0 selects uploadMediaRealPath and every
 * other value selects uploadMediaPath. The strings are passed in the order received.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.TaskMuBiaoEditActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Result listener for TaskMuBiaoEditActivity; mode selects the handler.
 */
public final class TaskMuBiaoEditResultListener implements DialogUtils.OnResult {

    public final int mode;
    public final TaskMuBiaoEditActivity activity;
    public final LocalMedia media;

    public TaskMuBiaoEditResultListener(TaskMuBiaoEditActivity activity, LocalMedia media, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onSuccess(String path, String path2) {
        switch (mode) {
            case 0:
                TaskMuBiaoEditActivity.uploadMediaRealPath(activity, media, path, path2);
                break;
            default:
                TaskMuBiaoEditActivity.uploadMediaPath(activity, media, path, path2);
                break;
        }
    }
}
