/*
 * Adapts the numbered area picker dialog to two callback interfaces, with no selector. Every
 * loaded list goes to the dialog's address-list handler and every item click goes to its
 * province-click handler. Both calls pass the RecyclerView given at construction, so one instance
 * stays tied to a single list view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewNumDialog;
import com.norvotec.jd831.widget.adapter.ProvinceNumAdapter;

import java.util.List;

public final class AreaPickerViewNumListener implements ProvinceNumAdapter.OnItemClickListener, AreaPickerViewNumDialog.OnResult {
    public final AreaPickerViewNumDialog dialog;
    public final RecyclerView recyclerView;

    public AreaPickerViewNumListener(AreaPickerViewNumDialog dialog, RecyclerView recyclerView) {
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerViewNumDialog.OnResult
    public final void onSuccess(List list) {
        AreaPickerViewNumDialog.onAddressListLoaded(this.dialog, this.recyclerView, list);
    }

    @Override // com.norvotec.jd831.widget.adapter.ProvinceNumAdapter.OnItemClickListener
    public final void onItemClick(AreaEntity areaEntity, int i) {
        // The clicked entity and its adapter position are passed through as received.
        AreaPickerViewNumDialog.onProvinceItemClicked(this.dialog, this.recyclerView, areaEntity, i);
    }
}
