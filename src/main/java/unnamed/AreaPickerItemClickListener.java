/*
 * Routes ProvinceAdapter item clicks to one of two AreaPickerViewAllDialog handlers, chosen by the
 * action code given with the dialog at construction. The clicked AreaEntity and its position are
 * passed through unchanged.
 */
package unnamed;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewAllDialog;

public final class AreaPickerItemClickListener implements ProvinceAdapter.OnItemClickListener {
    public final int action;
    public final AreaPickerViewAllDialog dialog;

    public AreaPickerItemClickListener(AreaPickerViewAllDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // com.norvotec.jd831.adapter.ProvinceAdapter.OnItemClickListener
    public final void onItemClick(AreaEntity areaEntity, int i) {
        // Only 0 selects onAreaItemClick; every other code goes to onSubAreaItemClick.
        switch (this.action) {
            case 0:
                AreaPickerViewAllDialog.onAreaItemClick(this.dialog, areaEntity, i);
                return;
            default:
                AreaPickerViewAllDialog.onSubAreaItemClick(this.dialog, areaEntity, i);
                return;
        }
    }
}
