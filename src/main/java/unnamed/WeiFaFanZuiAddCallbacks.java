/*
 * Collects five WeiFaFanZuiAddActivity callbacks in one object, each forwarding its event to a
 * static handler on the activity with its arguments unchanged. There is no kind field, so the
 * method that runs depends only on which interface the caller invokes. The two onSuccess overloads
 * differ only by parameter type: a List for dictionary data and two Strings for a dialog result.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.weifa.WeiFaFanZuiAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewCauseDialog;

import java.util.Date;
import java.util.List;

/**
 * WeiFaFanZuiAddActivity 的回调合并:照片添加、时间选择、字典数据、弹窗结果、区域多选。
 */
public final class WeiFaFanZuiAddCallbacks implements ImageAddUtil.OnImageAddListener,
        OnTimeSelectListener,
        FactoryUtils.OnZiDianDataCallback,
        DialogUtils.OnResult,
        AreaPickerViewCauseDialog.AreaPickerViewCallback {

    public final WeiFaFanZuiAddActivity activity;

    public WeiFaFanZuiAddCallbacks(WeiFaFanZuiAddActivity activity) {
        this.activity = activity;
    }

    /** ImageAddUtil.OnImageAddListener.onAdd */
    @Override
    public final void onAdd() {
        // A photo add only shows a dialog here; no camera or permission call is made in this
        // method.
        WeiFaFanZuiAddActivity.showPhotoDialog(activity);
    }

    /** OnTimeSelectListener.onTimeSelect */
    @Override
    public final void onTimeSelect(Date date, View v) {
        WeiFaFanZuiAddActivity.onDatePicked(activity, date, v);
    }

    /** FactoryUtils.OnZiDianDataCallback.onSuccess(list) */
    @Override
    public final void onSuccess(List list) {
        WeiFaFanZuiAddActivity.showRiskLevelDialog(activity, list);
    }

    /** DialogUtils.OnResult.onSuccess(code, name) */
    @Override
    public final void onSuccess(String code, String name) {
        WeiFaFanZuiAddActivity.showPhotoSourceChoice(activity, code, name);
    }

    /** AreaPickerViewCauseDialog.AreaPickerViewCallback.callback(codes, names) */
    @Override
    public final void callback(List date, List time) {
        // The two lists reach applyCaseTypeSelection in the order received.
        WeiFaFanZuiAddActivity.applyCaseTypeSelection(activity, date, time);
    }
}
