/*
 * Links PeoClaimInfoActivity to an area picker dialog and to FactoryUtils data loads, forwarding
 * each result into a static activity handler.
 */
package unnamed;

import com.norvotec.jd831.ui.user.PeoClaimInfoActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.video.AreaPickerView6Dialog;

import java.util.List;

public final class PeoClaimInfoCallbacks implements AreaPickerView6Dialog.AreaPickerViewCallback, FactoryUtils.OnAreaListDataCallback, FactoryUtils.OnWorksDataCallback {
    public final int type;
    public final PeoClaimInfoActivity activity;

    public PeoClaimInfoCallbacks(PeoClaimInfoActivity peoClaimInfoActivity, int type) {
        this.type = type;
        this.activity = peoClaimInfoActivity;
    }

    /**
     * Ignores type; the picked name and id lists go straight to onAreaPicked.
     */
    @Override // com.norvotec.jd831.widget.video.AreaPickerView6Dialog.AreaPickerViewCallback
    public final void callback(List areaNames, List areaIds) {
        PeoClaimInfoActivity.onAreaPicked(this.activity, areaNames, areaIds);
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnAreaListDataCallback
    public final void onSuccess(List list) {
        // Type 1 sends the loaded list to onAreaLevelsChanged; any other value sends it to
        // showWorkDialog.
        switch (this.type) {
            case 1:
                PeoClaimInfoActivity.onAreaLevelsChanged(this.activity, list);
                return;
            default:
                PeoClaimInfoActivity.showWorkDialog(this.activity, list);
                return;
        }
    }
}
