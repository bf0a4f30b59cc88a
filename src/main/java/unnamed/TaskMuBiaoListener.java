package unnamed;

import com.norvotec.jd831.ui.works.task.TaskMuBiaoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

/**
 * One mode serves two interfaces with different ranges: onAdd singles out 0, and onSuccess singles
 * out 2 and 3.
 */
public final class TaskMuBiaoListener implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult {
    public final int mode;
    public final TaskMuBiaoActivity activity;

    public TaskMuBiaoListener(TaskMuBiaoActivity taskMuBiaoActivity, int i) {
        this.mode = i;
        this.activity = taskMuBiaoActivity;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        int i = this.mode;
        TaskMuBiaoActivity taskMuBiaoActivity = this.activity;
        // Any mode but 0 opens the video dialog, including modes meant for onSuccess.
        switch (i) {
            case 0:
                TaskMuBiaoActivity.showHdImgPhotoDialog(taskMuBiaoActivity);
                return;
            default:
                TaskMuBiaoActivity.showHdVideoPhotoDialog(taskMuBiaoActivity);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        int i = this.mode;
        TaskMuBiaoActivity taskMuBiaoActivity = this.activity;
        // Modes 0, 1 and any unknown value fall through to the item-image handler.
        switch (i) {
            case 2:
                TaskMuBiaoActivity.chooseHdVideo(taskMuBiaoActivity, str, str2);
                return;
            case 3:
                TaskMuBiaoActivity.chooseHdImage(taskMuBiaoActivity, str, str2);
                return;
            default:
                TaskMuBiaoActivity.chooseItemImage(taskMuBiaoActivity, str, str2);
                return;
        }
    }
}
