/*
 * Acts as the single listener for a leave-request form, sending time picks, people-info loads, the
 * add-image tile, area picks and a two-string dialog result each to a static handler on the form
 * activity. Only the time picker reads the kind, to decide whether the picked date fills the start
 * or the end date; the other callbacks ignore it.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.leave.LeaveAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

public final class LeaveAddCallback implements
        OnTimeSelectListener,
        FactoryUtils.OnPeoInfoDataCallback,
        ImageAddUtil.OnImageAddListener,
        AreaPickerViewDialog.AreaPickerViewCallback,
        DialogUtils.OnResult{
    /**
     * 4 means the start-date picker; any other value, 0 included, is treated as the end-date
     * picker.
     */
    public final int kind;
    public final LeaveAddActivity activity;

    public LeaveAddCallback(LeaveAddActivity leaveAddActivity, int kind) {
        this.kind = kind;
        activity = leaveAddActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        switch (kind) {
            case 4:
                LeaveAddActivity.pickStartDate(activity, date, view);
                break;
            default:
                LeaveAddActivity.pickEndDate(activity, date, view);
                break;
        }
    }

    @Override
    public final void onAdd() {
        LeaveAddActivity.showPhotoDialog(activity);
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        LeaveAddActivity.bindPeopleInfo(activity, peopleInfoEntity);
    }

    @Override
    public final void callback(List areaNames, List areaIds) {
        // Names and ids are forwarded together without checks, so the handler sees both lists
        // exactly as the picker produced them.
        LeaveAddActivity.applyAreaSelection(activity, areaNames, areaIds);
    }

    @Override
    public final void onSuccess(String str, String filePath) {
        // The two dialog strings go straight to the image-source handler, in the same order they
        // arrived.
        LeaveAddActivity.chooseImageSource(activity, str, filePath);
    }
}
