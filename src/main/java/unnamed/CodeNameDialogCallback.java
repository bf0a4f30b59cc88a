/*
 * Handles a confirm click from a code/name picker dialog on a task screen by passing both the
 * activity and the dialog to one of two static handlers, chosen by the kind fixed at construction.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.TaskCsxjInfoActivity;
import com.norvotec.jd831.widget.CodeNameDialog;

public final class CodeNameDialogCallback implements CodeNameDialog.OnClickDataListener {
    /**
     * 0 selects onXjqkPicked; any other value, not just 1, selects onCshGkfsPicked.
     */
    public final int kind;
    public final TaskCsxjInfoActivity activity;
    public final CodeNameDialog dialog;

    public CodeNameDialogCallback(TaskCsxjInfoActivity activity, CodeNameDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                TaskCsxjInfoActivity.onXjqkPicked(activity, dialog);
                break;
            default:
                TaskCsxjInfoActivity.onCshGkfsPicked(activity, dialog);
                break;
        }
    }
}
