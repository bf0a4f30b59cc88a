/*
 * Callback object for RqHcListActivity that implements date, dictionary-data and area-picker
 * interfaces, forwarding each to a static handler on the activity. The index picks between two
 * handlers in the date and dictionary callbacks but is ignored by the area callback.
 */
package unnamed;

import com.norvotec.jd831.ui.works.rqhc.RqHcListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

public final class RqHcListListener implements DialogUtils.OnDateSelectedListener, FactoryUtils.OnZiDianDataCallback, AreaPickerView3Dialog.AreaPickerViewCallback {
    public final int index;
    public final RqHcListActivity activity;

    public RqHcListListener(RqHcListActivity rqHcListActivity, int index) {
        this.index = index;
        this.activity = rqHcListActivity;
    }

    /**
     * Always forwards both area lists to onXzqhPicked, whatever the index.
     */
    @Override
    public final void callback(List list, List otherList) {
        RqHcListActivity.onXzqhPicked(this.activity, list, otherList);
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        // Index 0 sets the end date; any other index sets the start date.
        switch (this.index) {
            default: {
                RqHcListActivity.onDateStartPicked(this.activity, year, month, day);
                return;
            }
            case 0: 
        }
        RqHcListActivity.onDateEndPicked(this.activity, year, month, day);
    }

    @Override
    public final void onSuccess(List list) {
        // Here index 1, not 0, is the special case: it delivers the yjdj list, and every other
        // index delivers the jyzt list.
        switch (this.index) {
            default: {
                RqHcListActivity.onJyztLoaded(this.activity, list);
                return;
            }
            case 1: 
        }
        RqHcListActivity.onYjdjLoaded(this.activity, list);
    }
}
