/*
 * Serves JigouDetailActivity as both a date picker listener and a code-name data callback. A
 * loaded code-name list goes to the activity to be shown in a dialog. A picked date, along with
 * the view that opened the picker, goes to the start date handler. No kind code is needed because
 * each interface maps to one handler.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.ywjc.jigou.JigouDetailActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.Date;
import java.util.List;

public final class JigouDetailCallbacks implements OnTimeSelectListener, FactoryUtils.OnCodeNameDataCallback {
    public final JigouDetailActivity activity;

    public JigouDetailCallbacks(JigouDetailActivity jigouDetailActivity) {
        this.activity = jigouDetailActivity;
    }

    @Override
    public final void onSuccess(List list) {
        JigouDetailActivity.showCodeNameDialog(this.activity, list);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        JigouDetailActivity.onStartDatePicked(this.activity, date, view);
    }
}
