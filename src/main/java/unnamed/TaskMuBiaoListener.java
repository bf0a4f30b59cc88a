/*
 * Ties image-add and two-string dialog callbacks to the task target activity. The mode fixes which
 * pick flow each callback follows.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.TaskMuBiaoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class TaskMuBiaoListener implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult {
    public final int mode;
    public final TaskMuBiaoActivity activity;

    public TaskMuBiaoListener(TaskMuBiaoActivity taskMuBiaoActivity, int mode) {
        this.mode = mode;
        this.activity = taskMuBiaoActivity;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // Mode 0 opens the photo dialog for images. Every other mode, including 2 and 3, opens the
        // dialog for video.
        switch (this.mode) {
            case 0:
                TaskMuBiaoActivity.showHdImgPhotoDialog(this.activity);
                return;
            default:
                TaskMuBiaoActivity.showHdVideoPhotoDialog(this.activity);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Mode 2 picks a video and 3 an image. Modes 0, 1 and all other values choose an item
        // image, so an instance built with mode 0 for onAdd sends a dialog result to the
        // item-image handler.
        switch (this.mode) {
            case 2:
                TaskMuBiaoActivity.chooseHdVideo(this.activity, str, str2);
                return;
            case 3:
                TaskMuBiaoActivity.chooseHdImage(this.activity, str, str2);
                return;
            default:
                TaskMuBiaoActivity.chooseItemImage(this.activity, str, str2);
                return;
        }
    }
}
