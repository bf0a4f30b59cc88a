/*
 * Connects a BaseZiDianDialog's confirm callback to TaskHistoryApprovalActivity. It carries the
 * dialog captured at construction because onSuccess takes no arguments, and type lets one class
 * serve three handlers on that screen.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.TaskHistoryApprovalActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class TaskHistoryDataListener    implements BaseZiDianDialog.OnClickDataListener {

    public final int type;
    public final TaskHistoryApprovalActivity activity;
    public final BaseZiDianDialog dialog;

    public TaskHistoryDataListener(TaskHistoryApprovalActivity taskHistoryApprovalActivity, BaseZiDianDialog baseZiDianDialog, int type) {
        this.type = type;
        this.activity = taskHistoryApprovalActivity;
        this.dialog = baseZiDianDialog;
    }

    @Override
    public final void onSuccess() {
        // 0 calls f, 1 calls i, and any other value calls e.
        switch (this.type) {
            case 0:
                TaskHistoryApprovalActivity.f(this.activity, this.dialog);
                return;
            case 1:
                TaskHistoryApprovalActivity.i(this.activity, this.dialog);
                return;
            default:
                TaskHistoryApprovalActivity.e(this.activity, this.dialog);
                return;
        }
    }
}
