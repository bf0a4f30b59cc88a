/*
 * Sends item clicks from a province adapter and list results from the area picker dialog to static
 * methods on that dialog. Each call passes the dialog and the one recycler view bound at
 * construction. One instance can serve either role, and the id decides which handler runs. The two
 * switches use separate id sets, so an id meant for item clicks and one meant for list results
 * reach different handlers through the same kind of object.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.video.AreaPickerView6Dialog;

import java.util.List;

public final class AreaPickerView6Callback implements ProvinceAdapter.OnItemClickListener, AreaPickerView6Dialog.OnResult {
    public final AreaPickerView6Dialog dialog;
    public final RecyclerView recyclerView;
    // Selects which handler this callback forwards to.
    public final int id;

    public AreaPickerView6Callback(AreaPickerView6Dialog dialog, RecyclerView recyclerView, int id) {
        this.id = id;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        // Ids 0, 3 and 4 map to named handlers. Any other id, such as 1 or 6, goes to
        // onJieDaoSelected.
        switch (this.id) {
            case 0:
                AreaPickerView6Dialog.onAreaSelected(this.dialog, this.recyclerView, areaEntity, i);
                return;
            case 3:
                AreaPickerView6Dialog.onProvinceSelected(this.dialog, this.recyclerView, areaEntity, i);
                return;
            case 4:
                AreaPickerView6Dialog.onCitySelected(this.dialog, this.recyclerView, areaEntity, i);
                return;
            default:
                AreaPickerView6Dialog.onJieDaoSelected(this.dialog, this.recyclerView, areaEntity, i);
                return;
        }
    }

    @Override
    public final void onSuccess(List list) {
        // Ids 1, 2, 5 and 7 bind named lists. Any other value goes to bindSheQuList, including ids
        // 0, 3 and 4 that onItemClick uses, so each instance must be built with the id meant for
        // the role it is registered in.
        switch (this.id) {
            case 1:
                AreaPickerView6Dialog.bindCityList(this.dialog, this.recyclerView, list);
                return;
            case 2:
                AreaPickerView6Dialog.bindAreaList(this.dialog, this.recyclerView, list);
                return;
            case 5:
                AreaPickerView6Dialog.bindAddressList(this.dialog, this.recyclerView, list);
                return;
            case 7:
                AreaPickerView6Dialog.bindJieDaoList(this.dialog, this.recyclerView, list);
                return;
            default:
                AreaPickerView6Dialog.bindSheQuList(this.dialog, this.recyclerView, list);
                return;
        }
    }
}
