/*
 * Gathers three RegisterActivity callbacks into one object: an input-filter hit, a dictionary list
 * load and a multi-level area pick. Each method only forwards to a static handler on the activity.
 * There is no kind field, so one instance can be registered for all three.
 */
package unnamed;

import com.norvotec.jd831.ui.user.RegisterActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.AreaPickerViewGradeDialog;

import java.util.List;

/**
 * RegisterActivity 的回调合并:输入过滤、字典数据、区域多选。
 */
public final class RegisterCallbacks implements StrUtils.OnInputFilterListener,
        FactoryUtils.OnZiDianDataCallback,
        AreaPickerViewGradeDialog.AreaPickerViewCallback {

    public final RegisterActivity activity;

    public RegisterCallbacks(RegisterActivity activity) {
        this.activity = activity;
    }

    /** StrUtils.OnInputFilterListener.onFiltered */
    @Override
    public final void onFiltered() {
        RegisterActivity.showChineseNameTip(activity);
    }

    /** FactoryUtils.OnZiDianDataCallback.onSuccess(list) */
    @Override
    public final void onSuccess(List list) {
        RegisterActivity.showIdentityDialog(activity, list);
    }

    /** AreaPickerViewGradeDialog.AreaPickerViewCallback.callback(codes, names) */
    @Override
    public final void callback(List date, List time) {
        // The lists named date and time are passed to onAreaPicked in the order received.
        RegisterActivity.onAreaPicked(activity, date, time);
    }
}
