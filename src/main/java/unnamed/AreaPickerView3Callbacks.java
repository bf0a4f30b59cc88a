/*
 * Routes list-item clicks and list-load results for AreaPickerView3Dialog back into that dialog's
 * static handlers, passing along the dialog and RecyclerView captured at construction. One class
 * serves both ProvinceAdapter.OnItemClickListener and AreaPickerView3Dialog.OnResult, and the
 * final type field picks which handler a callback reaches.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

public final class AreaPickerView3Callbacks implements ProvinceAdapter.OnItemClickListener, AreaPickerView3Dialog.OnResult {
    /**
     * Both callbacks read this field, but each switch uses its own set of codes. A value that
     * means something to one callback falls to the other callback's default branch.
     */
    public final int type;
    public final AreaPickerView3Dialog dialog;
    public final RecyclerView recyclerView;

    public AreaPickerView3Callbacks(AreaPickerView3Dialog dialog, RecyclerView recyclerView, int type) {
        this.type = type;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override // com.norvotec.jd831.adapter.ProvinceAdapter.OnItemClickListener
    public final void onItemClick(AreaEntity areaEntity, int i) {
        // Codes 0, 5 and 6 pick the city, province and Jie handlers; any other value, such as 4,
        // reaches onAreaItemPicked.
        switch (this.type) {
            case 0:
                AreaPickerView3Dialog.onCityItemPicked(this.dialog, this.recyclerView, areaEntity, i);
                return;
            case 5:
                AreaPickerView3Dialog.onProvinceItemPicked(this.dialog, this.recyclerView, areaEntity, i);
                return;
            case 6:
                AreaPickerView3Dialog.onJieItemPicked(this.dialog, this.recyclerView, areaEntity, i);
                return;
            default:
                AreaPickerView3Dialog.onAreaItemPicked(this.dialog, this.recyclerView, areaEntity, i);
                return;
        }
    }

    @Override // com.norvotec.jd831.widget.AreaPickerView3Dialog.OnResult
    public final void onSuccess(List list) {
        // Codes 1 to 4 pick the SheQu, JieDao, address and city lists; any other value, including
        // 0, reaches showAreaList.
        switch (this.type) {
            case 1:
                AreaPickerView3Dialog.showSheQuList(this.dialog, this.recyclerView, list);
                return;
            case 2:
                AreaPickerView3Dialog.showJieDaoList(this.dialog, this.recyclerView, list);
                return;
            case 3:
                AreaPickerView3Dialog.showAddressList(this.dialog, this.recyclerView, list);
                return;
            case 4:
                AreaPickerView3Dialog.showCityList(this.dialog, this.recyclerView, list);
                return;
            default:
                AreaPickerView3Dialog.showAreaList(this.dialog, this.recyclerView, list);
                return;
        }
    }
}
