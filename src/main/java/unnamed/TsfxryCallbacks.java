/*
 * Serves every callback that TsfxryListActivity's filters use from one class: a ZeRenRen pick, a
 * two-string dialog result, an area picker's two lists and list deliveries.
 */
package unnamed;

import com.norvotec.jd831.ui.user.TsfxryListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ZeRenRenUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

/**
 * TsfxryListActivity 筛选用到的各种回调(责任人、弹窗结果、区域、字典数据)。
 * onSuccess(List) 中 kind 为 3 时走字典列表,其余走区域列表。
 */
public final class TsfxryCallbacks implements ZeRenRenUtils.OnZeRenRenSelectedListener,
        DialogUtils.OnResult,
        AreaPickerView3Dialog.AreaPickerViewCallback,
        FactoryUtils.OnAreaListDataCallback,
        FactoryUtils.OnZiDianDataCallback {

    public final TsfxryListActivity activity;
    public final int kind;

    public TsfxryCallbacks(TsfxryListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Three of the four methods ignore kind, and the id card number and name pass through
     * unchanged.
     */
    @Override
    public final void onSelected(String idCardNo, String name) {
        TsfxryListActivity.onZeRenRenSelected(activity, idCardNo, name);
    }

    @Override
    public final void onSuccess(String date, String time) {
        TsfxryListActivity.onDateRangeSelected(activity, date, time);
    }

    @Override
    public final void onSuccess(List list) {
        // One onSuccess(List) serves every interface here that delivers a list, so kind is the
        // only thing that tells them apart. An instance meant for the area list must not use kind
        // 3.
        switch (kind) {
            case 3: TsfxryListActivity.onLevelListLoaded(activity, list); break;
            default: TsfxryListActivity.onAreaSelected(activity, list); break;
        }
    }

    @Override
    public final void callback(List date, List time) {
        TsfxryListActivity.onAreaPicked(activity, date, time);
    }
}
