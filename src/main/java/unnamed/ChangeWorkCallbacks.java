/*
 * Adapts three unrelated callbacks into static handler calls on one ChangeWorkActivity: an area
 * pick, an IP-based location result and a DialogUtils string pair. Each method forwards its
 * arguments unchanged, with the stored activity first. There is no type switch, so one instance
 * can be registered for all three roles.
 */
package unnamed;

import com.lannelix.base.net.LocationIpEntity;
import com.lannelix.base.utils.XLocationMagUtil;
import com.norvotec.jd831.ui.works.ChangeWorkActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.AreaPickerView1Dialog;

import java.util.List;

public final class ChangeWorkCallbacks implements XLocationMagUtil.OnLocationIpEntityCallback, DialogUtils.OnResult, AreaPickerView1Dialog.AreaPickerViewCallback {
    /**
     * This is a strong reference, so the activity stays reachable for as long as any of these
     * callbacks is still registered.
     */
    public final ChangeWorkActivity activity;

    public ChangeWorkCallbacks(ChangeWorkActivity activity) {
        this.activity = activity;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerView1Dialog.AreaPickerViewCallback
    public final void callback(List list, List list2) {
        ChangeWorkActivity.handleAreaPicked(this.activity, list, list2);
    }

    @Override // com.lannelix.base.utils.XLocationMagUtil.OnLocationIpEntityCallback
    public final void onResult(LocationIpEntity locationIpEntity) {
        ChangeWorkActivity.handleLocationByIp(this.activity, locationIpEntity);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        ChangeWorkActivity.handleCheckWorkCache(this.activity, str, str2);
    }
}
