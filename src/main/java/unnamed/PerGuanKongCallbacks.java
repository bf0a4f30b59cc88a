/*
 * Serves as the one callback object for a PerGuanKongSureActivity across five interfaces: area
 * picker, image add, people-info load, dialog result and area-list load. Each callback forwards
 * its arguments to its own static handler on the activity, and the three onSuccess overloads are
 * told apart only by their parameter types.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.task.PerGuanKongSureActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

public final class PerGuanKongCallbacks implements FactoryUtils.OnPeoInfoDataCallback, ImageAddUtil.OnImageAddListener, DialogUtils.OnResult, FactoryUtils.OnAreaListDataCallback, AreaPickerViewDialog.AreaPickerViewCallback {
    public final PerGuanKongSureActivity activity;

    public PerGuanKongCallbacks(PerGuanKongSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(List list, List otherList) {
        PerGuanKongSureActivity.onAreaPicked(this.activity, list, otherList);
    }

    @Override
    public final void onAdd() {
        PerGuanKongSureActivity.onImageAdd(this.activity);
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        PerGuanKongSureActivity.onPeopleInfoLoaded(this.activity, peopleInfoEntity);
    }

    @Override
    public final void onSuccess(String first, String second) {
        PerGuanKongSureActivity.onDialogResult(this.activity, first, second);
    }

    /**
     * Of the three onSuccess overloads, this is the one taking a single List, and it feeds the
     * area-list handler.
     */
    @Override
    public final void onSuccess(List list) {
        PerGuanKongSureActivity.onAreaListLoaded(this.activity, list);
    }
}
