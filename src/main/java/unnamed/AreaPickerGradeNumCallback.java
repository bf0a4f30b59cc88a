/*
 * One class serves two dialogs. As a list-load result, it passes the loaded list to the Num
 * dialog. As an item-click listener, it passes the clicked area and position to the Grade dialog.
 * The mode and an untyped target go with both calls. Target is cast to RecyclerView on load and to
 * ProvinceAdapter on click, so it must match the role the instance is registered for.
 */
package unnamed;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewGradeDialog;
import com.norvotec.jd831.widget.AreaPickerViewNumDialog;

import java.util.List;

public final class AreaPickerGradeNumCallback implements ProvinceAdapter.OnItemClickListener, AreaPickerViewNumDialog.OnResult {
    public final int mode;
    public final Object target;
    public final Dialog dialog;

    public AreaPickerGradeNumCallback(int mode, Dialog dialog, Object target) {
        this.dialog = dialog;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSuccess(List ziDianList) {
        AreaPickerViewNumDialog.onAreaListLoaded((AreaPickerViewNumDialog) this.dialog, this.mode, (RecyclerView) this.target, ziDianList);
    }

    @Override
    public final void onItemClick(AreaEntity item, int position) {
        AreaPickerViewGradeDialog.onAreaItemClick((AreaPickerViewGradeDialog) this.dialog, this.mode, (ProvinceAdapter) this.target, item, position);
    }
}
