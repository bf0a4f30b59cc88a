/*
 * Serves an AreaPickerView4Dialog both as the listener for item clicks and as the callback for
 * loaded lists, and passes each event to a static method on that dialog along with the stored
 * dialog and RecyclerView. The index set at construction picks the target, and the two interfaces
 * read it differently. Item clicks use 4, 5 and 6, and send any other value to onProvinceSelected.
 * Loaded lists use 0 to 3, and send any other value to onSheQuListLoaded.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerView4Dialog;

import java.util.List;

public final class AreaPickerView4DialogCallback implements AreaPickerView4Dialog.OnResult,
        ProvinceAdapter.OnItemClickListener {
    /**
     * The same value selects different targets in the two methods. For example, 0 reaches
     * onProvinceSelected on a click but onJieDaoListLoaded when a list loads.
     */
    public final int index;
    public final AreaPickerView4Dialog dialog;
    public final RecyclerView view;

    public AreaPickerView4DialogCallback(AreaPickerView4Dialog dialog, RecyclerView view, int index) {
        this.index = index;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onItemClick(AreaEntity item, int position) {
        switch (this.index) {
            case 4: {
                AreaPickerView4Dialog.onAreaSelected(this.dialog, this.view, item, position);
                break;
            }
            case 5: {
                AreaPickerView4Dialog.onCitySelected(this.dialog, this.view, item, position);
                break;
            }
            case 6: {
                AreaPickerView4Dialog.onJieDaoSelected(this.dialog, this.view, item, position);
                break;
            }
            default: {
                AreaPickerView4Dialog.onProvinceSelected(this.dialog, this.view, item, position);
                break;
            }
        }
    }

    @Override
    public void onSuccess(List names) {
        switch (this.index) {
            case 0: {
                AreaPickerView4Dialog.onJieDaoListLoaded(this.dialog, this.view, names);
                break;
            }
            case 1: {
                AreaPickerView4Dialog.onAreaListLoaded(this.dialog, this.view, names);
                break;
            }
            case 2: {
                AreaPickerView4Dialog.onProvinceListLoaded(this.dialog, this.view, names);
                break;
            }
            case 3: {
                AreaPickerView4Dialog.onCityListLoaded(this.dialog, this.view, names);
                break;
            }
            default: {
                AreaPickerView4Dialog.onSheQuListLoaded(this.dialog, this.view, names);
                break;
            }
        }
    }
}
