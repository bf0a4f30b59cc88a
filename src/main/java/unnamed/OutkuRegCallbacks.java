/*
 * Acts as the shared callback object for several helpers of one OutkuRegActivity: image-add,
 * list-data and dialog results each forward to a static handler on that activity. Only the
 * two-string dialog result reads action, so each dialog that needs its own handler needs a
 * separate instance with its own code.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.OutkuRegActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

public final class OutkuRegCallbacks implements FactoryUtils.OnHxpDataResult, FactoryUtils.OnStringDataResult, DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {
    /**
     * Read only by the two-string onSuccess: 1 is type, 2 unit, 3 warehouse, 4 purpose; 0, 5 and
     * every other value go to the time handler.
     */
    public final int action;
    public final OutkuRegActivity activity;

    public OutkuRegCallbacks(OutkuRegActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onAdd() {
        OutkuRegActivity.onImageAdd(this.activity);
    }

    /**
     * This list form of onSuccess ignores action, so every instance hands lists to the same
     * handler.
     */
    @Override
    public final void onSuccess(List list) {
        OutkuRegActivity.onDataListResult(this.activity, list);
    }

    @Override
    public final void onSuccess(String first, String second) {
        switch (this.action) {
            case 1:
                OutkuRegActivity.onTypeSelected(this.activity, first, second);
                return;
            case 2:
                OutkuRegActivity.onUnitSelected(this.activity, first, second);
                return;
            case 3:
                OutkuRegActivity.onWarehouseSelected(this.activity, first, second);
                return;
            case 4:
                OutkuRegActivity.onPurposeSelected(this.activity, first, second);
                return;
            default:
                OutkuRegActivity.onTimeSelected(this.activity, first, second);
                return;
        }
    }
}
