/*
 * One adapter object that implements four listener interfaces and forwards each callback,
 * arguments unchanged, to a static handler on HeChaSureActivity, together with the activity it was
 * built with. It holds no other state, so the same instance can be registered with all four
 * sources.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.HeChaSureActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

public final class HeChaSureActivityCallback implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult,
    AreaPickerViewDialog.AreaPickerViewCallback, FactoryUtils.OnZiDianDataCallback {

  public final HeChaSureActivity activity;

  public HeChaSureActivityCallback(HeChaSureActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void callback(List list, List list2) {
    HeChaSureActivity.onAreaPicked(activity, list, list2);
  }

  @Override
  public final void onAdd() {
    HeChaSureActivity.onImageAdd(activity);
  }

  /**
   * The two onSuccess overloads differ only by parameters: the string-pair form routes to
   * onDialogResult, the single-list form to onZiDianData.
   */
  @Override
  public final void onSuccess(String str, String str2) {
    HeChaSureActivity.onDialogResult(activity, str, str2);
  }

  @Override
  public final void onSuccess(List list) {
    HeChaSureActivity.onZiDianData(activity, list);
  }
}
