/*
 * Time-picker callback that passes the chosen Date, the picker view and a
 * DialogUtils.OnDateSelectedListener to a static helper on one of two task activities. Index 0
 * goes to TaskFxInfoActivity.notifyDateSelected, and any other index goes to
 * TaskXzjlCsInfoActivity.handleRangeDateSelected.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.task.TaskFxInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskXzjlCsInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;

import java.util.Date;

public final class DateTimeSelectListener implements OnTimeSelectListener {
    public final int index;
    public final DialogUtils.OnDateSelectedListener listener;

    public DateTimeSelectListener(DialogUtils.OnDateSelectedListener listener, int index) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        switch (this.index) {
            default: {
                TaskXzjlCsInfoActivity.handleRangeDateSelected(this.listener, date, view);
                return;
            }
            // Case 0 breaks out of the switch, while the default branch returns before the final
            // call.
            case 0: 
        }
        TaskFxInfoActivity.notifyDateSelected(this.listener, date, view);
    }
}
