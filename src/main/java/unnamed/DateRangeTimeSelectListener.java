/*
 * Time-picker callback that applies a chosen Date to a pair of TextViews through DialogUtils.
 * Index 0 uses applyBaoBeiTimeSelection and any other index uses applyBaoBeiStartTime.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.utils.DialogUtils;

import java.util.Date;

public final class DateRangeTimeSelectListener implements OnTimeSelectListener {
    public final int index;
    /**
     * Both text views are handed unchanged to the DialogUtils method, and which one is written is
     * decided there.
     */
    public final TextView view1;
    public final TextView view2;

    public DateRangeTimeSelectListener(TextView firstView, TextView secondView, int index) {
        this.index = index;
        this.view1 = firstView;
        this.view2 = secondView;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        switch (this.index) {
            default: {
                DialogUtils.applyBaoBeiStartTime(this.view1, this.view2, date, view);
                return;
            }
            // Only index 0 reaches the call after the switch.
            case 0: 
        }
        DialogUtils.applyBaoBeiTimeSelection(this.view1, this.view2, date, view);
    }
}
