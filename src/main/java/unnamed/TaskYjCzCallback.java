/*
 * DialogUtils result callback for a TaskYjCzActivity that keeps one LocalMedia. When the dialog
 * returns its two strings, it passes the activity, the media and both strings to
 * onRealPathMediaChosen for index 0, or to onMediaPathChosen for any other index.
 */
package unnamed;

import com.norvotec.jd831.ui.works.yujing.TaskYjCzActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

public final class TaskYjCzCallback implements DialogUtils.OnResult {
    public final int index;
    public final TaskYjCzActivity activity;
    public final LocalMedia media;

    public TaskYjCzCallback(TaskYjCzActivity activity, LocalMedia media, int index) {
        this.index = index;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onSuccess(String type, String url) {
        switch (this.index) {
            case 0: {
                TaskYjCzActivity.onRealPathMediaChosen(this.activity, this.media, type, url);
                break;
            }
            default: {
                TaskYjCzActivity.onMediaPathChosen(this.activity, this.media, type, url);
                break;
            }
        }
    }
}
