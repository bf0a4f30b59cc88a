/*
 * One object serves as both the list-load result and the item-click listener of the area picker
 * dialog. It forwards each event, with the stored RecyclerView, to a static dialog handler picked
 * by the index fixed at construction. The two methods read that index independently: 1, 3, 4 and 5
 * choose a load handler, 0, 2 and 6 choose a click handler, and any other value falls to the area
 * handler in each. An instance built for loading therefore still answers a click, through the
 * default branch.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerView2Dialog;

import java.util.List;

public final class AreaPickerView2Listener implements ProvinceAdapter.OnItemClickListener, AreaPickerView2Dialog.OnResult {
    // Selects which dialog callback this instance forwards to.
    public final int index;
    public final AreaPickerView2Dialog dialog;
    public final RecyclerView recyclerView;

    public AreaPickerView2Listener(AreaPickerView2Dialog dialog, RecyclerView recyclerView, int index) {
        this.index = index;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerView2Dialog.OnResult
    public final void onSuccess(List list) {
        // Indices 1, 3, 4 and 5 each route to their own loader. Every other value, including click
        // indices such as 0 or 2, reaches onAreaLoaded with the same list.
        switch (this.index) {
            case 1:
                AreaPickerView2Dialog.onJieDaoLoaded(this.dialog, this.recyclerView, list);
                return;
            case 3:
                AreaPickerView2Dialog.onSheQuLoaded(this.dialog, this.recyclerView, list);
                return;
            case 4:
                AreaPickerView2Dialog.onCityLoaded(this.dialog, this.recyclerView, list);
                return;
            case 5:
                AreaPickerView2Dialog.onProvinceLoaded(this.dialog, this.recyclerView, list);
                return;
            default:
                AreaPickerView2Dialog.onAreaLoaded(this.dialog, this.recyclerView, list);
                return;
        }
    }

    @Override // com.norvotec.jd831.adapter.ProvinceAdapter.OnItemClickListener
    public final void onItemClick(AreaEntity areaEntity, int i) {
        // Only 0, 2 and 6 have their own click handler. For example, index 1 routes a click to
        // onAreaItemClicked, with the entity and position i passed on unchanged.
        switch (this.index) {
            case 0:
                AreaPickerView2Dialog.onProvinceItemClicked(this.dialog, this.recyclerView, areaEntity, i);
                return;
            case 2:
                AreaPickerView2Dialog.onJieDaoItemClicked(this.dialog, this.recyclerView, areaEntity, i);
                return;
            case 6:
                AreaPickerView2Dialog.onCityItemClicked(this.dialog, this.recyclerView, areaEntity, i);
                return;
            default:
                AreaPickerView2Dialog.onAreaItemClicked(this.dialog, this.recyclerView, areaEntity, i);
                return;
        }
    }
}
