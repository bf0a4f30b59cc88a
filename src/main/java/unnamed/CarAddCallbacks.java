/*
 * Bundles four listener roles for CarAddActivity into one object: area picker result, image-add
 * request, dialog result and date selection. Each forwards its arguments unchanged to a matching
 * static method of the activity. Only the activity reference is kept, so one instance can be
 * handed to all four sources.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.car.CarAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

/**
 * A single adapter implementing four listener interfaces:
 * - ImageAddUtil.OnImageAddListener
 * - DialogUtils.OnResult
 * - OnTimeSelectListener
 * - AreaPickerViewDialog.AreaPickerViewCallback
 */
public final class CarAddCallbacks implements
    ImageAddUtil.OnImageAddListener,
    DialogUtils.OnResult,
    OnTimeSelectListener,
    AreaPickerViewDialog.AreaPickerViewCallback {

    public final CarAddActivity activity;

    public CarAddCallbacks(CarAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(List list, List list1) {
        // Both lists are raw List types and pass through uncast, so their element types are
        // whatever the picker supplies.
        CarAddActivity.onAreaPicked(activity, list, list1);
    }

    @Override
    public void onAdd() {
        CarAddActivity.showPhotoDialog(activity);
    }

    @Override
    public void onSuccess(String s, String s1) {
        CarAddActivity.onPhotoSourceChosen(activity, s, s1);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        CarAddActivity.onDatePicked(activity, date, v);
    }
}
