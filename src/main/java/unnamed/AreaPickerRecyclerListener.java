/*
 * Single callback object that AreaPickerView6Dialog can hand both to list loaders (OnResult) and
 * to ProvinceAdapter item clicks. Each event is forwarded to a static handler of the dialog,
 * together with the dialog and RecyclerView the listener was built with. Both methods read the
 * same index through their own switch. So index 5 picks the province click handler, but if a list
 * arrives instead it reaches the default sheQu list callback.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerView6Dialog;

import java.util.List;

public final class AreaPickerRecyclerListener implements AreaPickerView6Dialog.OnResult, ProvinceAdapter.OnItemClickListener {
    /**
     * Handler selector whose meaning depends on which callback fires: 3, 5 and 6 matter to clicks,
     * while 0, 1, 2 and 4 matter to loaded lists.
     */
    public final int index;
    public final AreaPickerView6Dialog dialog;
    public final RecyclerView recycler;

    public AreaPickerRecyclerListener(AreaPickerView6Dialog dialog, RecyclerView recycler, int index) {
        this.index = index;
        this.dialog = dialog;
        this.recycler = recycler;
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int n) {
        // Indices other than 3, 5 and 6, including 0, 1, 2 and 4, fall to the city handler.
        switch (this.index) {
            case 5: {
                AreaPickerView6Dialog.onProvinceItemSelected(this.dialog, this.recycler, areaEntity, n);
                break;
            }
            case 6: {
                AreaPickerView6Dialog.onJieItemSelected(this.dialog, this.recycler, areaEntity, n);
                break;
            }
            case 3: {
                AreaPickerView6Dialog.onAreaItemSelected(this.dialog, this.recycler, areaEntity, n);
                break;
            }
            default: {
                AreaPickerView6Dialog.onCityItemSelected(this.dialog, this.recycler, areaEntity, n);
            }
        }
    }

    @Override
    public final void onSuccess(List list) {
        // Indices other than 0, 1, 2 and 4 fall to runSheQuListCallback. For example, a listener
        // built with index 5 or 6 delivers its list there.
        switch (this.index) {
            case 1: {
                AreaPickerView6Dialog.onCityListLoaded(this.dialog, this.recycler, list);
                break;
            }
            case 2: {
                AreaPickerView6Dialog.onAreaListLoaded(this.dialog, this.recycler, list);
                break;
            }
            case 4: {
                AreaPickerView6Dialog.onJieDaoListLoaded(this.dialog, this.recycler, list);
                break;
            }
            case 0: {
                AreaPickerView6Dialog.runProvinceListCallback(this.dialog, this.recycler, list);
                break;
            }
            default: {
                AreaPickerView6Dialog.runSheQuListCallback(this.dialog, this.recycler, list);
            }
        }
    }
}
