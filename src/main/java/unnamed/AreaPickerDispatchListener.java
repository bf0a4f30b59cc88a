/*
 * Acts as both the data-loaded callback and the item-click listener of a multi-level area picker
 * dialog, forwarding each event with the dialog and the RecyclerView captured at construction. One
 * type integer selects the level for both callbacks, but each callback checks its own set of
 * values: onSuccess matches 0, 2, 4 and 7, and onItemClick matches 1, 3 and 5. An instance
 * therefore makes sense in only one of the two roles.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerView5Dialog;

import java.util.List;

public final class AreaPickerDispatchListener implements AreaPickerView5Dialog.OnResult, ProvinceAdapter.OnItemClickListener {
    public final int type;
    public final AreaPickerView5Dialog dialog;
    /**
     * List view handed unchanged to every forwarded handler together with the event data.
     */
    public final RecyclerView recyclerView;

    public AreaPickerDispatchListener(AreaPickerView5Dialog dialog, RecyclerView recyclerView, int type) {
        this.type = type;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerView5Dialog.OnResult
    public final void onSuccess(List list) {
        // Any type other than 0, 2, 4 or 7 lands on the fifth-level handler. For example, an
        // instance built with type 1 for item clicks would send a load result there.
        switch (this.type) {
            case 0:
                AreaPickerView5Dialog.onFirstLevelLoaded(this.dialog, this.recyclerView, list);
                return;
            case 2:
                AreaPickerView5Dialog.onSecondLevelLoaded(this.dialog, this.recyclerView, list);
                return;
            case 4:
                AreaPickerView5Dialog.onThirdLevelLoaded(this.dialog, this.recyclerView, list);
                return;
            case 7:
                AreaPickerView5Dialog.onFourthLevelLoaded(this.dialog, this.recyclerView, list);
                return;
            default:
                AreaPickerView5Dialog.onFifthLevelLoaded(this.dialog, this.recyclerView, list);
                return;
        }
    }

    @Override
    public final void onItemClick(AreaEntity areaEntity, int i) {
        // Any value outside 1, 3 and 5 goes to the fourth-level handler. This includes 0, 2, 4 and
        // 7, which onSuccess treats as distinct levels.
        switch (this.type) {
            case 1:
                AreaPickerView5Dialog.onFirstLevelItemClick(this.dialog, this.recyclerView, areaEntity, i);
                return;
            case 3:
                AreaPickerView5Dialog.onSecondLevelItemClick(this.dialog, this.recyclerView, areaEntity, i);
                return;
            case 5:
                AreaPickerView5Dialog.onThirdLevelItemClick(this.dialog, this.recyclerView, areaEntity, i);
                return;
            default:
                AreaPickerView5Dialog.onFourthLevelItemClick(this.dialog, this.recyclerView, areaEntity, i);
                return;
        }
    }
}
