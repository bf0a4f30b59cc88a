/*
 * Passes a date chosen in a pickerview time picker to one of two static AreaAddActivity handlers,
 * along with the activity and the Calendar captured at construction. Every call gets the same
 * Calendar instance, so if a handler changes it, later picks see the change.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaAddActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * Time select listener for AreaAddActivity.
 * mode 0 = onStartTimePicked, other = onEndTimePicked.
 */
public final class AreaAddTimeSelectListener implements OnTimeSelectListener {

    public final int mode;
    public final AreaAddActivity activity;
    /**
     * Handed unchanged to whichever handler runs; this listener never reads or modifies it.
     */
    public final Calendar calendar;

    public AreaAddTimeSelectListener(AreaAddActivity activity, Calendar calendar, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        switch (mode) {
            case 0:
                AreaAddActivity.onStartTimePicked(activity, calendar, date, v);
                break;
            default:
                AreaAddActivity.onEndTimePicked(activity, calendar, date, v);
                break;
        }
    }
}
