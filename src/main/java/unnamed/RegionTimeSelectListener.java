/*
 * Forwards a time-picker choice to the start or end handler of RegionManagementAddActivity, along
 * with a Calendar captured when the listener was built.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.qiye.v2.region.RegionManagementAddActivity;

import java.util.Calendar;
import java.util.Date;

public final class RegionTimeSelectListener implements OnTimeSelectListener {
    // Picks which time handler of the activity is called
    public final int selector;
    public final RegionManagementAddActivity activity;
    /**
     * The same Calendar object is handed to every call of this listener.
     */
    public final Calendar calendar;

    public RegionTimeSelectListener(RegionManagementAddActivity regionManagementAddActivity, Calendar calendar, int selector) {
        this.selector = selector;
        this.activity = regionManagementAddActivity;
        this.calendar = calendar;
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        // 0 picks onStartTimeSelect; any other value falls to onEndTimeSelect.
        if (this.selector == 0) {
            RegionManagementAddActivity.onStartTimeSelect(this.activity, this.calendar, date, view);
            return;
        }
        RegionManagementAddActivity.onEndTimeSelect(this.activity, this.calendar, date, view);
    }
}
