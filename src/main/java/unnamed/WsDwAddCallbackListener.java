/*
 * Forwards area picker selections and list data for WsDwAddActivity. The picker callback ignores
 * type. onSuccess(List) serves every implemented interface that declares it and picks one of three
 * handlers by type.
 */
package unnamed;

import com.norvotec.jd831.ui.works.sewage.WsDwAddActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class WsDwAddCallbackListener    implements FactoryUtils.OnAreaListDataCallback, AreaPickerViewDialog.AreaPickerViewCallback, FactoryUtils.OnZiDianDataCallback {

    public final int type;
    public final WsDwAddActivity activity;

    public WsDwAddCallbackListener(WsDwAddActivity wsDwAddActivity, int type) {
        this.type = type;
        this.activity = wsDwAddActivity;
    }

    @Override
    public final void callback(List list, List list2) {
        WsDwAddActivity.i(this.activity, list, list2);
    }

    @Override
    public final void onSuccess(List list) {
        // 0 calls h, 1 calls f, and any other value, such as 2, calls e.
        switch (this.type) {
            case 0:
                WsDwAddActivity.h(this.activity, list);
                return;
            case 1:
                WsDwAddActivity.f(this.activity, list);
                return;
            default:
                WsDwAddActivity.e(this.activity, list);
                return;
        }
    }
}
