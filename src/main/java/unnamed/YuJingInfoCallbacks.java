/*
 * Combines four listeners for YuJingInfoActivity, so that image add, two-string dialog results,
 * loaded work data and deadline picks each reach one static method on that activity.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.yujing.YuJingInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

public final class YuJingInfoCallbacks implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult, FactoryUtils.OnWorksDataCallback, OnTimeSelectListener {

    /**
     * Read only by onSuccess(String, String): 1 dials the contact phone, and any other value
     * handles a chosen media source. onAdd, onTimeSelect and onSuccess(List) ignore it.
     */
    public final int callbackIndex;

    public final YuJingInfoActivity activity;

    public YuJingInfoCallbacks(YuJingInfoActivity yuJingInfoActivity, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.activity = yuJingInfoActivity;
    }

    @Override
    public final void onAdd() {
        YuJingInfoActivity.showPhotoDialog(this.activity);
    }

    @Override
    public final void onSuccess(String first, String second) {
        switch (this.callbackIndex) {
            case 1: {
                YuJingInfoActivity.dialContactPhone(this.activity, first, second);
                return;
            }
        }
        YuJingInfoActivity.onMediaSourceChosen(this.activity, first, second);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        YuJingInfoActivity.onDeadlineSelected(this.activity, date, view);
    }

    @Override
    public final void onSuccess(List list) {
        // The loaded list goes straight to the work list dialog, whatever the callbackIndex.
        YuJingInfoActivity.showWorkListDialog(this.activity, list);
    }
}
