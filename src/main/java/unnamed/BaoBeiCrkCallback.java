/*
 * Serves BaoBeiCrkAddActivity both as a dictionary-data callback and as a time-picker listener.
 * One action code picks the activity handler in either role, and each handler gets the activity
 * plus whatever the callback delivered.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiCrkAddActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.Date;
import java.util.List;

public final class BaoBeiCrkCallback implements FactoryUtils.OnZiDianDataCallback, OnTimeSelectListener {
    public final int action;
    public final BaoBeiCrkAddActivity activity;

    public BaoBeiCrkCallback(BaoBeiCrkAddActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        // Code 2 is the start time; every other code, including 0 and 1, goes to onEndTimePicked.
        switch (this.action) {
            case 2:
                BaoBeiCrkAddActivity.onStartTimePicked(this.activity, date, view);
                return;
            default:
                BaoBeiCrkAddActivity.onEndTimePicked(this.activity, date, view);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        // Codes 0 and 1 pick the two dialog handlers; any other code, 2 included, goes to
        // handleWarehouseList.
        switch (this.action) {
            case 0:
                BaoBeiCrkAddActivity.showReportReasonChoices(this.activity, list);
                return;
            case 1:
                BaoBeiCrkAddActivity.showWarehouseDialog(this.activity, list);
                return;
            default:
                BaoBeiCrkAddActivity.handleWarehouseList(this.activity, list);
                return;
        }
    }
}
