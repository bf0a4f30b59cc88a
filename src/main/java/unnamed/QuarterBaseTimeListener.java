/*
 * Time-picker listener for QuarterBaseAddActivity. Kind 0 sends the picked date and the picker's
 * view to setReportYearFromPicker, and every other kind sends them to setReportDateFromPicker.
 * Each picker needs its own instance built with the matching kind.
 */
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
      switch(this.kind) {
      case 0:
         QuarterBaseAddActivity.setReportYearFromPicker(this.activity, date, view);
         return;
      default:
         QuarterBaseAddActivity.setReportDateFromPicker(this.activity, date, view);
      }
   }
}
