/*
 * Routes area-picker events to static helpers on AreaPickerViewAllDialog, choosing the helper by
 * the actionId fixed at construction. One instance can serve as a ProvinceAdapter item-click
 * listener or as a dialog result callback, and both paths hand over the stored dialog and
 * RecyclerView with the event data. The two paths test different id sets: item clicks test 0, 2
 * and 5, results test 0, 1, 3 and 4. Any other id falls through to the last branch of each chain.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewAllDialog;

import java.util.List;

public final class AreaPickerCallbacks
implements ProvinceAdapter.OnItemClickListener,
AreaPickerViewAllDialog.OnResult {
    /**
     * Never changes after construction, so every callback on this instance takes the same branch.
     */
    public final int actionId;
    public final AreaPickerViewAllDialog dialog;
    public final RecyclerView recyclerView;

    public AreaPickerCallbacks(AreaPickerViewAllDialog dialog, RecyclerView recyclerView, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int position) {
        // Nested checks act as a switch. 0 goes to m, 2 to g and 5 to e; every other value, for
        // example 1 or 3, ends at l.
        if (this.actionId != 0) {
            if (this.actionId != 2) {
                if (this.actionId != 5) {
                    AreaPickerViewAllDialog.l(this.dialog, this.recyclerView, areaEntity, position);
                    return;
                }
                AreaPickerViewAllDialog.e(this.dialog, this.recyclerView, areaEntity, position);
                return;
            }
            AreaPickerViewAllDialog.g(this.dialog, this.recyclerView, areaEntity, position);
            return;
        }
        AreaPickerViewAllDialog.m(this.dialog, this.recyclerView, areaEntity, position);
    }

    @Override
    public final void onSuccess(List list) {
        // 1 goes to a, 3 to h and 4 to k. Both 0 and any unlisted id, such as 2 or 7, reach c.
        if (this.actionId != 0) {
            if (this.actionId != 1) {
                if (this.actionId != 3) {
                    if (this.actionId != 4) {
                        AreaPickerViewAllDialog.c(this.dialog, this.recyclerView, list);
                        return;
                    }
                    AreaPickerViewAllDialog.k(this.dialog, this.recyclerView, list);
                    return;
                }
                AreaPickerViewAllDialog.h(this.dialog, this.recyclerView, list);
                return;
            }
            AreaPickerViewAllDialog.a(this.dialog, this.recyclerView, list);
            return;
        }
        AreaPickerViewAllDialog.c(this.dialog, this.recyclerView, list);
    }
}
