/*
 * Dialog result listener for TaskMuBiaoActivity that holds one LocalMedia item from construction.
 * It passes that item and the two result strings to one of two static upload handlers, chosen by
 * the index.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.TaskMuBiaoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

public final class TaskMuBiaoResultListener implements DialogUtils.OnResult {
    public final int index;
    public final TaskMuBiaoActivity activity;
    public final LocalMedia media;

    public TaskMuBiaoResultListener(TaskMuBiaoActivity taskMuBiaoActivity, LocalMedia localMedia, int index) {
        this.index = index;
        this.activity = taskMuBiaoActivity;
        this.media = localMedia;
    }

    @Override
    public final void onSuccess(String str, String str2) {
        // Index 0 calls uploadMediaRealPath and any other value uploadMediaPath; both receive the
        // same media item captured when the listener was built.
        switch (this.index) {
            case 0:
                TaskMuBiaoActivity.uploadMediaRealPath(this.activity, this.media, str, str2);
                return;
            default:
                TaskMuBiaoActivity.uploadMediaPath(this.activity, this.media, str, str2);
                return;
        }
    }
}
