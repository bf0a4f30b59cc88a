/*
 * Routes item clicks and load results for AreaPickerViewQuDialog into its static handlers, handing
 * over the dialog and RecyclerView stored at construction; the final type field selects the
 * handler for both callbacks.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewQuDialog;

import java.util.List;

public final class AreaPickerViewQuCallbacks implements AreaPickerViewQuDialog.OnResult, ProvinceAdapter.OnItemClickListener {
    /**
     * The two switches read this with separate code sets. For example, type 2 selects
     * onAreaItemSelected on a click, but used as an OnResult it falls to onJieListLoaded.
     */
    public final int type;
    public final AreaPickerViewQuDialog dialog;
    public final RecyclerView recyclerView;

    public AreaPickerViewQuCallbacks(AreaPickerViewQuDialog dialog, RecyclerView recyclerView, int type) {
        this.type = type;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override // com.norvotec.jd831.adapter.ProvinceAdapter.OnItemClickListener
    public final void onItemClick(AreaEntity areaEntity, int i) {
        // Only 2 and 4 are matched here; every other value, including 0, 1 and 3, goes to
        // onJieItemSelected.
        switch (this.type) {
            case 2:
                AreaPickerViewQuDialog.onAreaItemSelected(this.dialog, this.recyclerView, areaEntity, i);
                return;
            case 4:
                AreaPickerViewQuDialog.onProvinceItemSelected(this.dialog, this.recyclerView, areaEntity, i);
                return;
            default:
                AreaPickerViewQuDialog.onJieItemSelected(this.dialog, this.recyclerView, areaEntity, i);
                return;
        }
    }

    @Override // com.norvotec.jd831.widget.AreaPickerViewQuDialog.OnResult
    public final void onSuccess(List list) {
        // Codes 0, 1 and 3 pick the She, area and address lists; any other value, such as 2 or 4,
        // goes to onJieListLoaded.
        switch (this.type) {
            case 0:
                AreaPickerViewQuDialog.onSheListLoaded(this.dialog, this.recyclerView, list);
                return;
            case 1:
                AreaPickerViewQuDialog.onAreaListLoaded(this.dialog, this.recyclerView, list);
                return;
            case 3:
                AreaPickerViewQuDialog.onAddressListLoaded(this.dialog, this.recyclerView, list);
                return;
            default:
                AreaPickerViewQuDialog.onJieListLoaded(this.dialog, this.recyclerView, list);
                return;
        }
    }
}
