/*
 * Serves TaskMuBiaoEditActivity as both image-add listener and two-string dialog result. Each call
 * forwards the captured activity and its arguments to a static activity method picked by the kind,
 * and the two methods number their cases independently.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.TaskMuBiaoEditActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

/** Dialog and image-add callbacks for TaskMuBiaoEditActivity; {@code kind} selects the handler. */
public final class TaskMuBiaoCallback implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {

    public final int kind;
    public final TaskMuBiaoEditActivity activity;

    public TaskMuBiaoCallback(TaskMuBiaoEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        // Only kind 3 calls showVideoDialog; 0, 1, 2 and all other values call showHdPhotoDialog.
        switch (kind) {
            case 3: TaskMuBiaoEditActivity.showVideoDialog(activity); break;
            default: TaskMuBiaoEditActivity.showHdPhotoDialog(activity); break;
        }
    }

    @Override
    public void onSuccess(String videoPath, String coverPath) {
        // Kind 0 picks the HD image source and kind 1 the video source. Every other value, 3
        // included, picks the item image source.
        switch (kind) {
            case 0: TaskMuBiaoEditActivity.chooseHdImageSource(activity, videoPath, coverPath); break;
            case 1: TaskMuBiaoEditActivity.chooseVideoSource(activity, videoPath, coverPath); break;
            default: TaskMuBiaoEditActivity.chooseItemImageSource(activity, videoPath, coverPath); break;
        }
    }
}
