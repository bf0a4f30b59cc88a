/*
 * Connects the sewage unit add screen to seven callback interfaces: area picking, dictionary and
 * area-list data, two-string dialog results, activity results, image add and map touch. Most
 * methods ignore mode and call one activity handler. Only the two-string result and the list
 * callback branch on it, so the same mode value selects both routes.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.amap.api.maps.AMap;
import com.norvotec.jd831.ui.works.newsewage.WsDwAddNewActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

public final class WsDwAddNewListener implements AreaPickerViewDialog.AreaPickerViewCallback, FactoryUtils.OnZiDianDataCallback, DialogUtils.OnResult, ActivityResultCallback, ImageAddUtil.OnImageAddListener, AMap.OnMapTouchListener, FactoryUtils.OnAreaListDataCallback {
    public final int mode;
    public final WsDwAddNewActivity activity;

    public WsDwAddNewListener(WsDwAddNewActivity wsDwAddNewActivity, int mode) {
        this.mode = mode;
        this.activity = wsDwAddNewActivity;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerViewDialog.AreaPickerViewCallback
    public final void callback(List list, List list2) {
        // Both lists from the area picker are passed together to the activity.
        WsDwAddNewActivity.onAreaSelected(this.activity, list, list2);
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // Adding an image always opens the image picker, whatever the mode.
        WsDwAddNewActivity.openImagePicker(this.activity);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result object is cast to ActivityResult and handled as the outcome of a video
        // recording.
        WsDwAddNewActivity.onVideoRecordResult(this.activity, (ActivityResult) obj);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Mode 2 handles a video add choice. Any other mode handles an image add choice.
        switch (this.mode) {
            case 2:
                WsDwAddNewActivity.onVideoAddChoice(this.activity, str, str2);
                return;
            default:
                WsDwAddNewActivity.onImageAddChoice(this.activity, str, str2);
                return;
        }
    }

    @Override // com.amap.api.maps.AMap.OnMapTouchListener
    public final void onTouch(MotionEvent motionEvent) {
        // Every touch on the map is forwarded as it arrives.
        WsDwAddNewActivity.onAMapTouched(this.activity, motionEvent);
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnAreaListDataCallback
    public final void onSuccess(List list) {
        // This one method serves both OnZiDianDataCallback and OnAreaListDataCallback, because
        // both declare onSuccess(List). Mode 1 shows the Cyd type dialog and 6 applies area data.
        // Every other value applies the basic area list.
        switch (this.mode) {
            case 1:
                WsDwAddNewActivity.showCydTypeDialog(this.activity, list);
                return;
            case 6:
                WsDwAddNewActivity.applyAreaData(this.activity, list);
                return;
            default:
                WsDwAddNewActivity.applyBasicAreaList(this.activity, list);
                return;
        }
    }
}
