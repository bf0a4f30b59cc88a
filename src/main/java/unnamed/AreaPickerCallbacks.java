package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewAllDialog;

import java.util.List;

/**
 * One object handles both item clicks and list results. Both methods read the same actionId but
 * recognise different sets of ids, so one instance is meant for one of the two callbacks.
 */
public final class AreaPickerCallbacks
implements ProvinceAdapter.OnItemClickListener,
AreaPickerViewAllDialog.OnResult {
    public final int actionId;
    public final AreaPickerViewAllDialog dialog;
    public final RecyclerView recyclerView;

    public AreaPickerCallbacks(AreaPickerViewAllDialog areaPickerViewAllDialog, RecyclerView recyclerView, int actionId) {
        this.actionId = actionId;
        this.dialog = areaPickerViewAllDialog;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int position) {
        int actionId = this.actionId;
        RecyclerView recyclerView = this.recyclerView;
        AreaPickerViewAllDialog areaPickerViewAllDialog = this.dialog;
        // Item clicks recognise 0, 2 and 5. Ids 1, 3 and 4 are used by onSuccess. A click carrying
        // one of them goes to the fallback like any other value.
        if (actionId != 0) {
            if (actionId != 2) {
                if (actionId != 5) {
                    AreaPickerViewAllDialog.l(areaPickerViewAllDialog, recyclerView, areaEntity, position);
                    return;
                }
                AreaPickerViewAllDialog.e(areaPickerViewAllDialog, recyclerView, areaEntity, position);
                return;
            }
            AreaPickerViewAllDialog.g(areaPickerViewAllDialog, recyclerView, areaEntity, position);
            return;
        }
        AreaPickerViewAllDialog.m(areaPickerViewAllDialog, recyclerView, areaEntity, position);
    }

    @Override
    public final void onSuccess(List list) {
        int actionId = this.actionId;
        RecyclerView recyclerView = this.recyclerView;
        AreaPickerViewAllDialog areaPickerViewAllDialog = this.dialog;
        // Id 0 and the fallback call the same method with the same arguments. Id 0 therefore
        // behaves exactly like 2, 5 or any unlisted id here. Only 1, 3 and 4 differ.
        if (actionId != 0) {
            if (actionId != 1) {
                if (actionId != 3) {
                    if (actionId != 4) {
                        AreaPickerViewAllDialog.c(areaPickerViewAllDialog, recyclerView, list);
                        return;
                    }
                    AreaPickerViewAllDialog.k(areaPickerViewAllDialog, recyclerView, list);
                    return;
                }
                AreaPickerViewAllDialog.h(areaPickerViewAllDialog, recyclerView, list);
                return;
            }
            AreaPickerViewAllDialog.a(areaPickerViewAllDialog, recyclerView, list);
            return;
        }
        AreaPickerViewAllDialog.c(areaPickerViewAllDialog, recyclerView, list);
    }
}
