package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.visit.XuanJiaoAddActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.Date;
import java.util.List;

/**
 * One kind field serves three callback interfaces, so an instance should be created only for the
 * role its kind selects.
 */
public final class XuanJiaoAddCallbacks implements FactoryUtils.OnZiDianDataCallback, OnTimeSelectListener, FactoryUtils.OnCodeNameDataCallback {
    public final XuanJiaoAddActivity activity;
    public final int kind;

    public XuanJiaoAddCallbacks(XuanJiaoAddActivity xuanJiaoAddActivity, int i) {
        this.kind = i;
        this.activity = xuanJiaoAddActivity;
    }

    @Override
    public final void onSuccess(List list) {
        int i = this.kind;
        XuanJiaoAddActivity xuanJiaoAddActivity = this.activity;
        // Kind 0 shows the Hd type dialog and 1 the Hd fang dialog. Any other value, including 2,
        // shows the Hd lb dialog.
        switch (i) {
            case 0:
                XuanJiaoAddActivity.showHdTypeDialog(xuanJiaoAddActivity, list);
                return;
            case 1:
                XuanJiaoAddActivity.showHdFangDialog(xuanJiaoAddActivity, list);
                return;
            default:
                XuanJiaoAddActivity.showHdLbDialog(xuanJiaoAddActivity, list);
                return;
        }
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        int i = this.kind;
        XuanJiaoAddActivity xuanJiaoAddActivity = this.activity;
        // Only kind 2 goes to applyKsTime. Every other kind, including 0 and 1, goes to
        // applyJsTime.
        switch (i) {
            case 2:
                XuanJiaoAddActivity.applyKsTime(xuanJiaoAddActivity, date, view);
                return;
            default:
                XuanJiaoAddActivity.applyJsTime(xuanJiaoAddActivity, date, view);
                return;
        }
    }
}
