/*
 * Receives the two strings a dialog returns and forwards them to one of two result handlers on the
 * task info screen. The activity and a media item captured at construction are passed along with
 * them.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.TaskCsxjInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

public final class TaskCsxjMediaCallback implements DialogUtils.OnResult {
    public final int type;
    public final TaskCsxjInfoActivity activity;
    public final LocalMedia media;

    public TaskCsxjMediaCallback(TaskCsxjInfoActivity taskCsxjInfoActivity, LocalMedia localMedia, int type) {
        this.type = type;
        this.activity = taskCsxjInfoActivity;
        this.media = localMedia;
    }

    @Override
    public final void onSuccess(String str, String str2) {
        // 0 selects the first result handler; all other values select the second.
        switch (this.type) {
            case 0:
                TaskCsxjInfoActivity.onFirstMediaResult(this.activity, this.media, str, str2);
                return;
            default:
                TaskCsxjInfoActivity.onSecondMediaResult(this.activity, this.media, str, str2);
                return;
        }
    }
}
