/*
 * Handles item clicks from a ProvinceAdapter inside AreaPickerViewCustomDialog, passing the
 * clicked AreaEntity and its position to one of two dialog methods chosen by mode.
 */
package unnamed;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewCustomDialog;

public final class ProvinceItemClickListener implements ProvinceAdapter.OnItemClickListener {
    public final int mode;
    public final AreaPickerViewCustomDialog dialog;

    public ProvinceItemClickListener(AreaPickerViewCustomDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int position) {
        // Mode 0 handles the nationwide choice and every other mode a community pick; position is
        // forwarded exactly as the adapter reports it.
        switch (this.mode) {
            case 0:
                AreaPickerViewCustomDialog.onNationwideSelected(this.dialog, areaEntity, position);
                return;
            default:
                AreaPickerViewCustomDialog.onCommunityPicked(this.dialog, areaEntity, position);
                return;
        }
    }
}
