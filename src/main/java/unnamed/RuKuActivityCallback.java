/*
 * Adapter implementing two selection-dialog listeners and a time-picker listener for RuKuActivity,
 * forwarding each event with its arguments unchanged to the activity's static handlers along with
 * the stored activity.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiAdapter;
import com.norvotec.jd831.ui.works.qiye.v2.RuKuActivity;
import com.norvotec.jd831.widget.RongQiSelectDialog;
import com.norvotec.jd831.widget.ShjlSelectDialog;

import java.util.Date;

public final class RuKuActivityCallback implements RongQiSelectDialog.OnRongQiSelectListener,
    ShjlSelectDialog.OnShjlSelectListener, OnTimeSelectListener {

  public final RuKuActivity activity;

  public RuKuActivityCallback(RuKuActivity activity) {
    this.activity = activity;
  }

  /**
   * onSelect is overloaded: this int-only form routes to onIndexSelect, while the form that also
   * carries a RongQiItem routes to onRongQiItemSelect.
   */
  @Override
  public final void onSelect(int position) {
    RuKuActivity.onIndexSelect(activity, position);
  }

  @Override
  public final void onTimeSelect(Date date, View view) {
    RuKuActivity.onDateSelect(activity, date, view);
  }

  @Override
  public final void onSelect(int position, RongQiAdapter.RongQiItem rongQiItem) {
    RuKuActivity.onRongQiItemSelect(activity, position, rongQiItem);
  }
}
