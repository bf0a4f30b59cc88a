/*
 * Serves two callback roles for the area picker dialog with one object. As an adapter item click
 * listener it forwards the chosen entity and its position; as a load result callback it forwards
 * the returned list. Both paths pass the stored dialog and RecyclerView to a static method on
 * AreaPickerViewDialog. The same index chooses the handler in either role.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

// Dispatches item clicks and loaded lists to the dialog handler selected by index.
public final class AreaPickerListener implements ProvinceAdapter.OnItemClickListener, AreaPickerViewDialog.OnResult {
    public final int index;
    public final AreaPickerViewDialog dialog;
    public final RecyclerView list;

    public AreaPickerListener(final AreaPickerViewDialog dialog, final RecyclerView list, final int index) {
        super();
        this.index = index;
        this.dialog = dialog;
        this.list = list;
    }

    /**
     * Only 0, 4 and 6 have their own click handlers. Any other index would reach onEntitySelected,
     * for example 1, which serves as a load callback, if it ever received a click.
     */
    @Override
    public final void onItemClick(final AreaEntity entity, final int position) {
        switch (this.index) {
            case 0:
                AreaPickerViewDialog.selectCity(this.dialog, this.list, entity, position);
                break;
            case 4:
                AreaPickerViewDialog.selectProvince(this.dialog, this.list, entity, position);
                break;
            case 6:
                AreaPickerViewDialog.selectStreet(this.dialog, this.list, entity, position);
                break;
            default:
                AreaPickerViewDialog.onEntitySelected(this.dialog, this.list, entity, position);
                break;
        }
    }

    @Override
    public final void onSuccess(final List data) {
        // The load result indexes are 1, 2, 3 and 5. Click indexes such as 0, 4 and 6, and any
        // other value, land in showEntityList. The raw List passes through without its elements
        // being checked.
        switch (this.index) {
            case 1:
                AreaPickerViewDialog.showCommunityList(this.dialog, this.list, data);
                break;
            case 2:
                AreaPickerViewDialog.showCityList(this.dialog, this.list, data);
                break;
            case 3:
                AreaPickerViewDialog.showAreaList(this.dialog, this.list, data);
                break;
            case 5:
                AreaPickerViewDialog.showAddressList(this.dialog, this.list, data);
                break;
            default:
                AreaPickerViewDialog.showEntityList(this.dialog, this.list, data);
                break;
        }
    }
}
