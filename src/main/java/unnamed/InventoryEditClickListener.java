/*
 * Click listener for InventoryEditActivity. Mode 0 calls the camera handler and any other mode
 * calls the confirm handler, each with the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.warehouse.InventoryEditActivity;

public final class InventoryEditClickListener implements View.OnClickListener {
    public final int mode;
    public final InventoryEditActivity activity;

    public InventoryEditClickListener(InventoryEditActivity it, int mode) {
        this.mode = mode;
        this.activity = it;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: InventoryEditActivity.onCameraClick(this.activity, view); break;
            default: InventoryEditActivity.onSureClick(this.activity, view);
        }
    }
}
