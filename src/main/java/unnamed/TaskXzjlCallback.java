/*
 * Adapter for TaskXzjlCsInfoActivity covering date selection, a string-pair dialog result and
 * image adding; only date selection depends on kind, and the other two callbacks always go to the
 * same handler.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.TaskXzjlCsInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class TaskXzjlCallback implements DialogUtils.OnDateSelectedListener, DialogUtils.OnResult,
    ImageAddUtil.OnImageAddListener {

  public final int kind;
  public final TaskXzjlCsInfoActivity activity;

  public TaskXzjlCallback(TaskXzjlCsInfoActivity taskXzjlCsInfoActivity, int kind) {
    this.kind = kind;
    this.activity = taskXzjlCsInfoActivity;
  }

  @Override
  public final void onAdd() {
    TaskXzjlCsInfoActivity.onImageAdd(activity);
  }

  @Override
  public final void onDateSelected(int year, int month, int dayOfMonth) {
    // kind 0 routes the date to onFirstDateSelected, any other value to onSecondDateSelected;
    // year, month and dayOfMonth pass unchanged with no range check here.
    switch (this.kind) {
      case 0:
        TaskXzjlCsInfoActivity.onFirstDateSelected(this.activity, year, month, dayOfMonth);
        return;
      default:
        TaskXzjlCsInfoActivity.onSecondDateSelected(this.activity, year, month, dayOfMonth);
        return;
    }
  }

  @Override
  public final void onSuccess(String str, String str2) {
    TaskXzjlCsInfoActivity.onDialogResult(activity, str, str2);
  }
}
