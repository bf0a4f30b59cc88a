/*
 * Implements the edit screen's area pick, area list, time select, dialog result and image add
 * callbacks in one class. Each event is forwarded with the held activity to a static handler. Each
 * callback method has its own set of mode values, and a value not listed there falls to that
 * method's default branch. The single-list callback ignores mode.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeEditNewActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

/** PeopleTypeEditNewActivity 内部回调合一，mode 决定转发目标 */
public final class PeopleTypeEditCallbacks implements
        DialogUtils.OnResult,
        OnTimeSelectListener,
        AreaPickerViewDialog.AreaPickerViewCallback,
        FactoryUtils.OnAreaListDataCallback,
        ImageAddUtil.OnImageAddListener {
    /**
     * Listed values: 3, 4, 7 and 13 for area picks; 17 and 18 for image add; 0 and 1 for image
     * source; 2, 5, 6 and 8 to 11 for times.
     */
    public final int mode;
    public final PeopleTypeEditNewActivity activity;
    public PeopleTypeEditCallbacks(PeopleTypeEditNewActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    @Override
    public final void callback(List areaIds, List someLabel) {
        // Mode 12 is not listed here, so a listener built with 12 reaches the default area handler
        // from this callback.
        switch (mode) {
            case 3: PeopleTypeEditNewActivity.onWxzAreaPicked(activity, areaIds, someLabel); break;
            case 4: PeopleTypeEditNewActivity.onFxEjgkdPicked(activity, areaIds, someLabel); break;
            case 7: PeopleTypeEditNewActivity.resolveAreaName(activity, areaIds, someLabel); break;
            case 13: PeopleTypeEditNewActivity.onQjEjgkdPicked(activity, areaIds, someLabel); break;
            default: PeopleTypeEditNewActivity.onSkEjgkdPicked(activity, areaIds, someLabel); break;
        }
    }

    @Override
    public final void onAdd() {
        // Modes 17 and 18 pick two photo dialogs; any other mode, such as 19, shows the third.
        switch (mode) {
            case 17: PeopleTypeEditNewActivity.showImgPhotoDialog(activity); break;
            case 18: PeopleTypeEditNewActivity.showJdsPhotoDialog(activity); break;
            default: PeopleTypeEditNewActivity.showZrsPhotoDialog(activity); break;
        }
    }

    @Override
    public final void onSuccess(String value, String key) {
        // Modes 0 and 1 choose two image source handlers; every other mode, for example 19, falls
        // to the general one.
        switch (mode) {
            case 0:  PeopleTypeEditNewActivity.chooseZrsImageSource(activity, value, key); break;
            case 1:  PeopleTypeEditNewActivity.chooseJdsImageSource(activity, value, key); break;
            default: PeopleTypeEditNewActivity.chooseImgSource(activity, value, key); break;
        }
    }

    @Override
    public final void onTimeSelect(java.util.Date date, View view) {
        // Mode 12 is not listed, so it and any value outside 2, 5, 6 and 8 to 11 reach the default
        // time handler.
        switch (mode) {
            case 2: PeopleTypeEditNewActivity.pickRsTime(activity, date, view); break;
            case 5: PeopleTypeEditNewActivity.pickSkBdTime(activity, date, view); break;
            case 6: PeopleTypeEditNewActivity.pickZxTime(activity, date, view); break;
            case 8: PeopleTypeEditNewActivity.pickCsTime(activity, date, view); break;
            case 9: PeopleTypeEditNewActivity.pickWzxTime(activity, date, view); break;
            case 10: PeopleTypeEditNewActivity.pickFxRyTime(activity, date, view); break;
            case 11: PeopleTypeEditNewActivity.pickSkJdTime(activity, date, view); break;
            default: PeopleTypeEditNewActivity.pickSkQjTime(activity, date, view); break;
        }
    }

    @Override
    public final void onSuccess(List areaIds) {
        PeopleTypeEditNewActivity.onZxdAreaPicked(activity, areaIds);
    }
}
