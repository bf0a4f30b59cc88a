/*
 * Passes item clicks and loaded lists from an AreaPickerViewQuDialog to two static methods on that
 * dialog, along with the dialog, RecyclerView and AreaEntity captured at construction. There is no
 * switch, so each interface method has exactly one target.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewQuDialog;

import java.util.List;

public final class AreaPickerViewQuDialogCallback implements AreaPickerViewQuDialog.OnResult,
        ProvinceAdapter.OnItemClickListener {
    public final AreaPickerViewQuDialog dialog;
    public final RecyclerView view;
    public final AreaEntity entity;

    public AreaPickerViewQuDialogCallback(AreaPickerViewQuDialog dialog, RecyclerView view, AreaEntity entity) {
        this.dialog = dialog;
        this.view = view;
        this.entity = entity;
    }

    @Override
    public void onItemClick(AreaEntity item, int position) {
        AreaPickerViewQuDialog.onCityItemSelected(dialog, entity, view, item, position);
    }

    @Override
    public void onSuccess(List names) {
        AreaPickerViewQuDialog.onCityListLoaded(dialog, view, entity, names);
    }

    /**
     * A second constructor that takes the entity and view parameters in swapped order; it sets the
     * same three fields, so both constructors build equivalent callbacks.
     */
    public AreaPickerViewQuDialogCallback(AreaPickerViewQuDialog dialog, AreaEntity entity, RecyclerView view) {
        this.dialog = dialog;
        this.entity = entity;
        this.view = view;
    }
}
