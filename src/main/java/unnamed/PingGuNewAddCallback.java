/*
 * Implements five listener interfaces for a PingGuNewAddActivity and relays each event, with the
 * activity, to a static method on it. Only the List overload of onSuccess reads the index. The
 * image-add, person-info, time-pick and two-string dialog results each have a single target.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.jidu.PingGuNewAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

public final class PingGuNewAddCallback implements ImageAddUtil.OnImageAddListener,
        FactoryUtils.OnPeoInfoDataCallback, DialogUtils.OnResult,
        FactoryUtils.OnZiDianDataCallback, OnTimeSelectListener {
    public final int index;
    public final PingGuNewAddActivity activity;

    public PingGuNewAddCallback(PingGuNewAddActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        PingGuNewAddActivity.showPhotoDialog(activity);
    }

    @Override
    public void onSuccess(PeopleInfoEntity entity) {
        PingGuNewAddActivity.onPeopleInfoLoaded(activity, entity);
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        PingGuNewAddActivity.onTimePicked(activity, date, view);
    }

    /**
     * The two strings from the DialogUtils result are passed through unchanged and in the same
     * order.
     */
    @Override
    public void onSuccess(String title, String from) {
        PingGuNewAddActivity.onPhotoSourceChosen(activity, title, from);
    }

    /**
     * A loaded list opens a dialog chosen by index: 3 calls showRiskCategoryDialog, 4 calls
     * showTestTypeDialog, and any other value, 0 to 2 included, calls showTestResultDialog.
     */
    @Override
    public void onSuccess(List data) {
        switch (this.index) {
            case 3: {
                PingGuNewAddActivity.showRiskCategoryDialog(this.activity, data);
                break;
            }
            case 4: {
                PingGuNewAddActivity.showTestTypeDialog(this.activity, data);
                break;
            }
            default: {
                PingGuNewAddActivity.showTestResultDialog(this.activity, data);
                break;
            }
        }
    }
}
