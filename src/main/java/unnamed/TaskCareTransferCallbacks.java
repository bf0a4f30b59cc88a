/*
 * Collects the four callback types that TaskCareTransferActivity needs into one class. Two of the
 * callbacks read the mode and two ignore it. The mode values they test differ, so the same
 * instance can take the Wc path in one callback and the WfWc path in another.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.task.TaskCareTransferActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

/**
 * Callbacks for TaskCareTransferActivity.
 * The mode selects which activity handler a callback is forwarded to.
 */
public final class TaskCareTransferCallbacks
        implements DialogUtils.OnResult,
                   OnTimeSelectListener,
                   FactoryUtils.OnZiDianDataCallback,
                   ImageAddUtil.OnImageAddListener {

    /**
     * The activity that receives every forwarded callback.
     */
    public final TaskCareTransferActivity primary;
    public final int mode;

    public TaskCareTransferCallbacks(TaskCareTransferActivity activity, int mode) {
        this.primary = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String sid, String name) {
        // Only mode 0 selects the WfWc photo source; mode 3, for example, lands in
        // onWcPhotoSourceSelected here.
        switch (mode) {
            case 0:
                TaskCareTransferActivity.onWfWcPhotoSourceSelected(primary, sid, name);
                break;
            default:
                TaskCareTransferActivity.onWcPhotoSourceSelected(primary, sid, name);
                break;
        }
    }

    @Override
    public void onAdd() {
        // Here the WfWc dialog needs mode 3, so mode 0 falls to showWcPhotoDialog.
        switch (mode) {
            case 3:
                TaskCareTransferActivity.showWfWcPhotoDialog(primary);
                break;
            default:
                TaskCareTransferActivity.showWcPhotoDialog(primary);
                break;
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Time picks always go to onBjTimePicked, whatever the mode.
        TaskCareTransferActivity.onBjTimePicked(primary, date, v);
    }

    @Override
    public void onSuccess(List list) {
        // The ZiDian list goes straight to the Wfbl reason dialog, whatever the mode.
        TaskCareTransferActivity.showWfblReasonDialog(primary, list);
    }
}
