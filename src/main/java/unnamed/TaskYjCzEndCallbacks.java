/*
 * One object implements the time-picker, image-add and dialog-result callbacks for a single task
 * screen, forwarding each event with that screen to a matching static handler. It keeps no state
 * beside the screen, so the three callbacks may fire in any order.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.yujing.TaskYjCzEndActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class TaskYjCzEndCallbacks implements OnTimeSelectListener, ImageAddUtil.OnImageAddListener, DialogUtils.OnResult {
    public final TaskYjCzEndActivity activity;

    public TaskYjCzEndCallbacks(TaskYjCzEndActivity taskYjCzEndActivity) {
        this.activity = taskYjCzEndActivity;
    }

    @Override
    public final void onAdd() {
        TaskYjCzEndActivity.onAddImage(this.activity);
    }

    @Override
    public final void onSuccess(String str, String str2) {
        TaskYjCzEndActivity.onDialogResult(this.activity, str, str2);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        TaskYjCzEndActivity.onTimeSelected(this.activity, date, view);
    }
}
