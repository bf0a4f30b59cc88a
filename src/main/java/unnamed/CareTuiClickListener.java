/*
 * Binds a click to one BagaTjsBean row of CareInfoListAdapter and forwards the adapter, that row
 * and the clicked view to one of two static navigation methods, picked by mode.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.CareInfoListAdapter;
import com.norvotec.jd831.bean.CareTuiListEntity;

public final class CareTuiClickListener implements View.OnClickListener {
    public final int mode;
    public final CareInfoListAdapter adapter;
    public final CareTuiListEntity.BagaTjsBean bean;

    public CareTuiClickListener(CareInfoListAdapter adapter, CareTuiListEntity.BagaTjsBean bean, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 goes to navigateToNoInfo; any other mode value goes to navigateToAddPolicy.
        switch (this.mode) {
            case 0:
                CareInfoListAdapter.navigateToNoInfo(this.adapter, this.bean, view);
                return;
            default:
                CareInfoListAdapter.navigateToAddPolicy(this.adapter, this.bean, view);
                return;
        }
    }
}
