/*
 * Routes InventoryAddActivity view clicks to the preview, add or sure handler, according to the
 * mode fixed at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.warehouse.InventoryAddActivity;

public final class InventoryAddClickListener implements View.OnClickListener {
    public final InventoryAddActivity owner;
    public final int mode;

    public InventoryAddClickListener(InventoryAddActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Every value other than 0 and 1 ends in onSureClick.
        switch (mode) {
            case 0: InventoryAddActivity.onPreviewClick(owner, v); break;
            case 1: InventoryAddActivity.onAddClick(owner, v); break;
            default: InventoryAddActivity.onSureClick(owner, v); break;
        }
    }
}
