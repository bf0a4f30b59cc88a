/*
 * Adapter implementing three listener interfaces (time picker, code-name data, camera result) that
 * forwards each event unchanged to a static handler on KucunDetailActivity, along with the
 * activity given at construction. It keeps no other state, so one instance can serve all three
 * sources.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.ywjc.kucun.KucunDetailActivity;
import com.norvotec.jd831.utils.CameraUtil;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.Date;
import java.util.List;

public final class KucunDetailCallback implements OnTimeSelectListener,
    FactoryUtils.OnCodeNameDataCallback, CameraUtil.OnCameraResultListener {

  public final KucunDetailActivity activity;

  public KucunDetailCallback(KucunDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * path is passed through as received, with no null or empty check here.
   */
  @Override
  public final void onCameraResult(String path) {
    KucunDetailActivity.handleCameraResult(activity, path);
  }

  @Override
  public final void onSuccess(List list) {
    KucunDetailActivity.handleCodeNameData(activity, list);
  }

  @Override
  public final void onTimeSelect(Date date, View view) {
    KucunDetailActivity.handleTimeSelect(activity, date, view);
  }
}
