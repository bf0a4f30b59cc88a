/*
 * Click listener shared by ten activities. Each activity is stored under the common type
 * XBaseActivity together with a kind; on click it is cast back to the concrete class that kind
 * names and passed with the clicked view to that class's static onViewClick.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuInfoActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuLiangBiaoActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuListActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuLvlActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuNewInfoActivity;
import com.norvotec.jd831.ui.works.jidu.PingLowLvlActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterListActivity;
import com.norvotec.jd831.ui.works.jidu.RiskAssessmentListActivity;
import com.norvotec.jd831.ui.works.jidu.YearKaoInfoActivity;
import com.norvotec.jd831.ui.works.jidu.YearKaoListActivity;

public final class PingGuClickListener implements View.OnClickListener {

  /**
   * Index into the switch: 0 PingGuInfoActivity, 1 PingGuLiangBiaoActivity, 2 PingGuListActivity,
   * 3 PingGuLvlActivity, 4 PingGuNewInfoActivity, 5 PingLowLvlActivity, 6 QuarterListActivity, 7
   * RiskAssessmentListActivity, 8 YearKaoInfoActivity, and anything else YearKaoListActivity.
   */
  public final int kind;
  public final XBaseActivity activity;

  /**
   * kind and activity must agree, and nothing checks this at construction; e.g. a
   * QuarterListActivity with kind 6 works, but with kind 0 the cast in onClick throws
   * ClassCastException on the first click.
   */
  public PingGuClickListener(XBaseActivity xBaseActivity, int kind) {
    this.kind = kind;
    this.activity = xBaseActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        PingGuInfoActivity.onViewClick((PingGuInfoActivity) this.activity, view);
        return;
      case 1:
        PingGuLiangBiaoActivity.onViewClick((PingGuLiangBiaoActivity) this.activity, view);
        return;
      case 2:
        PingGuListActivity.onViewClick((PingGuListActivity) this.activity, view);
        return;
      case 3:
        PingGuLvlActivity.onViewClick((PingGuLvlActivity) this.activity, view);
        return;
      case 4:
        PingGuNewInfoActivity.onViewClick((PingGuNewInfoActivity) this.activity, view);
        return;
      case 5:
        PingLowLvlActivity.onViewClick((PingLowLvlActivity) this.activity, view);
        return;
      case 6:
        QuarterListActivity.onViewClick((QuarterListActivity) this.activity, view);
        return;
      case 7:
        RiskAssessmentListActivity.onViewClick((RiskAssessmentListActivity) this.activity, view);
        return;
      case 8:
        YearKaoInfoActivity.onViewClick((YearKaoInfoActivity) this.activity, view);
        return;
      // Default takes kind 9 and every value outside 0..8, including negatives.
      default:
        YearKaoListActivity.onViewClick((YearKaoListActivity) this.activity, view);
        return;
    }
  }
}
