package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseAddActivity;

import java.util.Date;

public final class QuarterBaseTimeListener implements OnTimeSelectListener {
   public final int kind;
   public final QuarterBaseAddActivity activity;

   public QuarterBaseTimeListener(QuarterBaseAddActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onTimeSelect(Date date, View view) {
      int kind = this.kind;
      QuarterBaseAddActivity activity = this.activity;
      // Kind 0 sets the report year from the picked date. Any other value sets the report date
      // instead.
      switch(kind) {
      case 0:
         QuarterBaseAddActivity.setReportYearFromPicker(activity, date, view);
         return;
      default:
         QuarterBaseAddActivity.setReportDateFromPicker(activity, date, view);
      }
   }
}
