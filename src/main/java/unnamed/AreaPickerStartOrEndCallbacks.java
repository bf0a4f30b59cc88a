/*
 * Serves an AreaPickerViewStartOrEndDialog both as the adapter's item-click listener and as a
 * list-load result, and passes the dialog and its RecyclerView to a static handler on that dialog.
 * One callbackIndex picks the handler in both methods, so the same value can send a click and a
 * loaded list to different levels; for example, index 0 selects a town on click but loads an area
 * list on success.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewStartOrEndDialog;
import com.norvotec.jd831.widget.AreaPickerViewTuJinDialog;

import java.util.List;

public final class AreaPickerStartOrEndCallbacks implements ProvinceAdapter.OnItemClickListener, AreaPickerViewTuJinDialog.OnResult {

    /**
     * Click side: 0, 4 and 5 have their own handlers, and every other value goes to the city
     * handler. Load side: 1, 2, 3 and 6 have their own handlers, and every other value goes to the
     * area handler.
     */
    public final int callbackIndex;

    public final AreaPickerViewStartOrEndDialog dialog;

    public final RecyclerView recyclerView;

    public AreaPickerStartOrEndCallbacks(AreaPickerViewStartOrEndDialog dialog, RecyclerView recyclerView, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int n) {
        switch (this.callbackIndex) {
            case 0: {
                AreaPickerViewStartOrEndDialog.onTownItemSelected(this.dialog, this.recyclerView, areaEntity, n);
                return;
            }
            case 4: {
                AreaPickerViewStartOrEndDialog.onAreaItemSelected(this.dialog, this.recyclerView, areaEntity, n);
                return;
            }
            case 5: {
                AreaPickerViewStartOrEndDialog.onProvinceItemSelected(this.dialog, this.recyclerView, areaEntity, n);
                return;
            }
        }
        AreaPickerViewStartOrEndDialog.onCityItemSelected(this.dialog, this.recyclerView, areaEntity, n);
    }

    @Override
    public final void onSuccess(List list) {
        int n = this.callbackIndex;
        switch (n) {
            case 1: {
                AreaPickerViewStartOrEndDialog.onProvinceListLoaded(this.dialog, this.recyclerView, list);
                return;
            }
            case 3: {
                AreaPickerViewStartOrEndDialog.onTownListLoaded(this.dialog, this.recyclerView, list);
                return;
            }
            case 6: {
                AreaPickerViewStartOrEndDialog.onCountyListLoaded(this.dialog, this.recyclerView, list);
                return;
            }
        }
        // Reuses n as a flag: index 2 becomes 1 and reaches onCityListLoaded, while any other
        // unmatched index, such as 0, 4 or 5, becomes 0 and falls through to onAreaListLoaded.
        n = n == 2 ? 1 : 0;
        if (n != 0) {
            AreaPickerViewStartOrEndDialog.onCityListLoaded(this.dialog, this.recyclerView, list);
            return;
        }
        AreaPickerViewStartOrEndDialog.onAreaListLoaded(this.dialog, this.recyclerView, list);
    }
}
