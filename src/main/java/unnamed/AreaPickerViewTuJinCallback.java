/*
 * Sends area list results and adapter item clicks to static handlers on the TuJin area picker
 * dialog, along with the dialog and recycler view captured at construction. The id alone picks the
 * handler: ids 0, 1, 2 and 6 are named for list results, and 3, 4 and 5 for item clicks. Each
 * interface method has its own default branch, so an id falls back differently depending on which
 * callback fires.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewTuJinDialog;

import java.util.List;

public final class AreaPickerViewTuJinCallback implements AreaPickerViewTuJinDialog.OnResult, ProvinceAdapter.OnItemClickListener {
    public final AreaPickerViewTuJinDialog dialog;
    public final RecyclerView recyclerView;
    // Selects which handler this callback forwards to.
    public final int id;

    public AreaPickerViewTuJinCallback(AreaPickerViewTuJinDialog dialog, RecyclerView recyclerView, int id) {
        this.id = id;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onSuccess(List list) {
        // Any id outside 0, 1, 2 and 6 goes to onAreaListReceivedFromCreate. This means ids 3, 4
        // and 5 would land there if this object were handed a list.
        switch (this.id) {
            case 0:
                AreaPickerViewTuJinDialog.onProvinceListReceived(this.dialog, this.recyclerView, list);
                return;
            case 1:
                AreaPickerViewTuJinDialog.onJieListReceivedFromCreate(this.dialog, this.recyclerView, list);
                return;
            case 2:
                AreaPickerViewTuJinDialog.onCityListReceivedFromCreate(this.dialog, this.recyclerView, list);
                return;
            case 6:
                AreaPickerViewTuJinDialog.onSheQuListReceivedFromCreate(this.dialog, this.recyclerView, list);
                return;
            default:
                AreaPickerViewTuJinDialog.onAreaListReceivedFromCreate(this.dialog, this.recyclerView, list);
                return;
        }
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        // Any id outside 3, 4 and 5 counts as a province item pick, including id 0, which
        // onSuccess uses for province lists.
        switch (this.id) {
            case 3:
                AreaPickerViewTuJinDialog.onCityItemPickedFromCreate(this.dialog, this.recyclerView, areaEntity, i);
                return;
            case 4:
                AreaPickerViewTuJinDialog.onAreaItemPickedFromCreate(this.dialog, this.recyclerView, areaEntity, i);
                return;
            case 5:
                AreaPickerViewTuJinDialog.onJieItemPickedFromCreate(this.dialog, this.recyclerView, areaEntity, i);
                return;
            default:
                AreaPickerViewTuJinDialog.onProvinceItemPickedFromCreate(this.dialog, this.recyclerView, areaEntity, i);
                return;
        }
    }
}
