/*
 * Forwards a loaded list of areas to one of two area-picker dialogs. The mode chosen at
 * construction decides which dialog's static handler receives the list, together with the stored
 * dialog, entity and RecyclerView.
 */
package unnamed;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewAllDialog;
import com.norvotec.jd831.widget.AreaPickerViewCustomDialog;

import java.util.List;

public final class AreaPickerResultListener implements AreaPickerViewAllDialog.OnResult, AreaPickerViewCustomDialog.OnResult {
    public final int mode;
    public final Dialog dialog;
    public final AreaEntity entity;
    public final RecyclerView recyclerView;

    public AreaPickerResultListener(Dialog dialog, AreaEntity entity, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.entity = entity;
        this.recyclerView = recyclerView;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerViewAllDialog.OnResult
    public final void onSuccess(List list) {
        // Mode 0 goes to the all-areas handler. Every other value goes to the custom dialog's
        // province handler. The stored dialog is cast inside the branch, so its class must match
        // the mode.
        switch (this.mode) {
            case 0:
                AreaPickerViewAllDialog.onAreaListLoaded((AreaPickerViewAllDialog) this.dialog, this.entity, this.recyclerView, list);
                return;
            default:
                AreaPickerViewCustomDialog.onProvinceListLoaded((AreaPickerViewCustomDialog) this.dialog, this.entity, this.recyclerView, list);
                return;
        }
    }
}
