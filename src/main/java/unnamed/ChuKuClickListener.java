/*
 * Lets one listener class serve seven buttons of a single ChuKuActivity: each instance fixes an
 * action code, and onClick forwards the click and its view to the matching static handler on that
 * activity.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.ChuKuActivity;

public final class ChuKuClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 5 map to the warehouse, goods, date, submit, receiver and add-row handlers; 6 and
     * every other value go to the scan handler.
     */
    public final int action;
    public final ChuKuActivity activity;

    public ChuKuClickListener(ChuKuActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChuKuActivity.onSelectWarehouseClick(this.activity, view);
                return;
            case 1:
                ChuKuActivity.onSelectGoodsClick(this.activity, view);
                return;
            case 2:
                ChuKuActivity.onSelectDateClick(this.activity, view);
                return;
            case 3:
                ChuKuActivity.onSubmitClick(this.activity, view);
                return;
            case 4:
                ChuKuActivity.onSelectReceiverClick(this.activity, view);
                return;
            case 5:
                ChuKuActivity.onAddRowClick(this.activity, view);
                return;
            default:
                ChuKuActivity.onScanClick(this.activity, view);
                return;
        }
    }
}
