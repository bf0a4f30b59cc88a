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

/**
 * One listener class serves ten activity types. kind must match the real class of activity,
 * because each case casts it. A mismatch throws ClassCastException on the click, not when the
 * listener is built.
 */
public final class PingGuClickListener implements View.OnClickListener {

  public final int kind;
  public final XBaseActivity activity;

  public PingGuClickListener(XBaseActivity xBaseActivity, int i) {
    this.kind = i;
    this.activity = xBaseActivity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    XBaseActivity xBaseActivity = this.activity;
    // Cases 0 to 8 are explicit. Any other value, including a negative one, is treated as
    // YearKaoListActivity and cast to that type.
    switch (i) {
      case 0:
        PingGuInfoActivity.onViewClick((PingGuInfoActivity) xBaseActivity, view);
        return;
      case 1:
        PingGuLiangBiaoActivity.onViewClick((PingGuLiangBiaoActivity) xBaseActivity, view);
        return;
      case 2:
        PingGuListActivity.onViewClick((PingGuListActivity) xBaseActivity, view);
        return;
      case 3:
        PingGuLvlActivity.onViewClick((PingGuLvlActivity) xBaseActivity, view);
        return;
      case 4:
        PingGuNewInfoActivity.onViewClick((PingGuNewInfoActivity) xBaseActivity, view);
        return;
      case 5:
        PingLowLvlActivity.onViewClick((PingLowLvlActivity) xBaseActivity, view);
        return;
      case 6:
        QuarterListActivity.onViewClick((QuarterListActivity) xBaseActivity, view);
        return;
      case 7:
        RiskAssessmentListActivity.onViewClick((RiskAssessmentListActivity) xBaseActivity, view);
        return;
      case 8:
        YearKaoInfoActivity.onViewClick((YearKaoInfoActivity) xBaseActivity, view);
        return;
      default:
        YearKaoListActivity.onViewClick((YearKaoListActivity) xBaseActivity, view);
        return;
    }
  }
}
