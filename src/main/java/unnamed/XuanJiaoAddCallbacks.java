/*
 * Combines dictionary-data, code-name-data and time picker callbacks for XuanJiaoAddActivity in
 * one class, with a single kind code that each method reads separately. The list callback uses
 * kinds 0 and 1 and defaults to the lb dialog. The time callback uses kind 2 for the start time
 * and defaults to the end time.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.visit.XuanJiaoAddActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.Date;
import java.util.List;

public final class XuanJiaoAddCallbacks implements FactoryUtils.OnZiDianDataCallback, OnTimeSelectListener, FactoryUtils.OnCodeNameDataCallback {
    public final XuanJiaoAddActivity activity;
    public final int kind;

    public XuanJiaoAddCallbacks(XuanJiaoAddActivity xuanJiaoAddActivity, int kind) {
        this.kind = kind;
        this.activity = xuanJiaoAddActivity;
    }

    /**
     * Both list interfaces share this onSuccess(List) signature, so one method serves both. A kind
     * of 2 used here would open the lb dialog.
     */
    @Override
    public final void onSuccess(List list) {
        switch (this.kind) {
            case 0:
                XuanJiaoAddActivity.showHdTypeDialog(this.activity, list);
                return;
            case 1:
                XuanJiaoAddActivity.showHdFangDialog(this.activity, list);
                return;
            default:
                XuanJiaoAddActivity.showHdLbDialog(this.activity, list);
                return;
        }
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // For example, an instance with kind 0 used as a time listener would set the end time,
        // because only kind 2 selects the start time.
        switch (this.kind) {
            case 2:
                XuanJiaoAddActivity.applyKsTime(this.activity, date, view);
                return;
            default:
                XuanJiaoAddActivity.applyJsTime(this.activity, date, view);
                return;
        }
    }
}
