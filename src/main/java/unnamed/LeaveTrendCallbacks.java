/*
 * Implements three unrelated callback interfaces in one object, each forwarding to its own static
 * handler on the same LeaveTrendTstgActivity; no action code is needed because the method invoked
 * already tells the interfaces apart.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.task.LeaveTrendTstgActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class LeaveTrendCallbacks implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult, OnTimeSelectListener {
    public final LeaveTrendTstgActivity activity;

    public LeaveTrendCallbacks(LeaveTrendTstgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String first, String second) {
        LeaveTrendTstgActivity.onDialogResult(this.activity, first, second);
    }

    @Override
    public final void onAdd() {
        LeaveTrendTstgActivity.onImageAdd(this.activity);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // The picked Date and the picker's view are passed on unchanged, with no formatting here.
        LeaveTrendTstgActivity.onTimeSelected(this.activity, date, view);
    }
}
