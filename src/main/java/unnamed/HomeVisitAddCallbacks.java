/*
 * Implements several callback interfaces of the home visit add screen in one class and forwards
 * each event, with the held activity, to a static method on it. Callbacks whose handlers depend on
 * the situation are told apart by mode. The others ignore mode and each goes to one fixed handler.
 * So the same mode value decides the route for whichever callback method the instance is
 * registered on.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.visit.HomeVisitAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

/** HomeVisitAddActivity 内部多个接口回调合一，mode 决定转发目标 */
public final class HomeVisitAddCallbacks implements
        ImageAddUtil.OnImageAddListener,
        FactoryUtils.OnPeoInfoDataCallback,
        AreaPickerViewDialog.AreaPickerViewCallback,
        DialogUtils.OnResult,
        FactoryUtils.OnWorksDataCallback,
        FactoryUtils.OnZiDianDataCallback,
        OnTimeSelectListener,
        FactoryUtils.OnAreaListDataCallback {
    /**
     * Values read: 0 in the add callback, 4 in the value and key callback, and 6, 7 and 9 to 12 in
     * the list callback; any other value takes each method's default branch.
     */
    public final int mode;
    public final HomeVisitAddActivity activity;
    public HomeVisitAddCallbacks(HomeVisitAddActivity activity, int mode) { this.mode = mode; this.activity = activity; }

    @Override
    public final void callback(List areaIds, List someLabel) {
        HomeVisitAddActivity.onAreaSelected(activity, areaIds, someLabel);
    }

    @Override
    public final void onAdd() {
        switch (mode) {
            case 0: HomeVisitAddActivity.showVideoPhotoDialog(activity); break;
            default: HomeVisitAddActivity.showImagePhotoDialog(activity); break;
        }
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        HomeVisitAddActivity.fillPeopleInfo(activity, peopleInfoEntity);
    }

    @Override
    public final void onTimeSelect(java.util.Date date, View view) {
        HomeVisitAddActivity.onDateSelected(activity, date, view);
    }

    @Override
    public final void onSuccess(String value, String key) {
        // Mode 4 routes to the video choice; every other mode, including 0, treats the choice as a
        // photo.
        switch (mode) {
            case 4:  HomeVisitAddActivity.handleVideoChoice(activity, value, key); break;
            default: HomeVisitAddActivity.handlePhotoChoice(activity, value, key); break;
        }
    }

    @Override
    public final void onSuccess(List data) {
        // Mode 8 is not listed, so it and any value outside 6, 7 and 9 to 12 reach the default
        // area text handler.
        switch (mode) {
            case 6:  HomeVisitAddActivity.showWorkDialog(activity, data); break;
            case 7:  HomeVisitAddActivity.showTypeDialog(activity, data); break;
            case 9:  HomeVisitAddActivity.applyProvinceList(activity, data); break;
            case 10: HomeVisitAddActivity.applyCityList(activity, data); break;
            case 11: HomeVisitAddActivity.applyDistrictList(activity, data); break;
            case 12: HomeVisitAddActivity.applyTownAreaList(activity, data); break;
            default: HomeVisitAddActivity.applyAreaText(activity, data); break;
        }
    }
}
