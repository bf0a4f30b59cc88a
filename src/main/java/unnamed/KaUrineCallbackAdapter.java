/*
 * Adapts two callback interfaces to static methods on KaUrineListActivity, so an area picker
 * result and a checkpoint data load both land on the same activity instance.
 */
package unnamed;

import com.norvotec.jd831.ui.works.car.KaUrineListActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

public final class KaUrineCallbackAdapter implements FactoryUtils.OnKaKouDataResult, AreaPickerView3Dialog.AreaPickerViewCallback {
    public final KaUrineListActivity activity;

    public KaUrineCallbackAdapter(KaUrineListActivity kaUrineListActivity) {
        this.activity = kaUrineListActivity;
    }

    /**
     * Area picker result: the name list and the ID list go to onAreaSelected in the order they
     * arrive.
     */
    @Override
    public final void callback(List areaNames, List areaIds) {
        KaUrineListActivity.onAreaSelected(this.activity, areaNames, areaIds);
    }

    /**
     * Data-load result: the list is forwarded as is to onKaKouListReady.
     */
    @Override
    public final void onSuccess(List list) {
        KaUrineListActivity.onKaKouListReady(this.activity, list);
    }
}
