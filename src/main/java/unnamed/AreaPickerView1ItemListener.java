/*
 * Routes area-list events of AreaPickerView1Dialog to the dialog's static handlers, passing along
 * the dialog and list view this listener was built with. One class serves two interfaces:
 * onItemClick handles a tapped row and onSuccess handles a delivered list. In each, the kind fixed
 * at construction picks the handler, and a kind not named in a switch falls to its default branch.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerView1Dialog;

import java.util.List;

/**
 * AreaPickerView1Dialog 各级区域列表的 item 点击与数据回传,kind 决定调用哪个处理方法。
 */
public final class AreaPickerView1ItemListener implements ProvinceAdapter.OnItemClickListener,
        AreaPickerView1Dialog.OnResult {

    public final AreaPickerView1Dialog dialog;
    public final RecyclerView recyclerView;
    public final int kind;

    public AreaPickerView1ItemListener(AreaPickerView1Dialog dialog, RecyclerView recyclerView, int kind) {
        this.dialog = dialog;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AreaEntity adapter, int data) {
        // Kinds 0, 1 and 4 have their own handlers, and any other kind, such as 2, goes to
        // onCitySelected. The clicked AreaEntity and the int are passed through unchanged.
        switch (kind) {
            case 0:
                AreaPickerView1Dialog.onProvinceSelected(dialog, recyclerView, adapter, data);
                break;
            case 1:
                AreaPickerView1Dialog.onStreetSelected(dialog, recyclerView, adapter, data);
                break;
            case 4:
                AreaPickerView1Dialog.onAreaSelected(dialog, recyclerView, adapter, data);
                break;
            default:
                AreaPickerView1Dialog.onCitySelected(dialog, recyclerView, adapter, data);
                break;
        }
    }

    @Override
    public final void onSuccess(List date) {
        switch (kind) {
            case 2: AreaPickerView1Dialog.loadStreetList(dialog, recyclerView, date); break;
            case 3: AreaPickerView1Dialog.initProvinceList(dialog, recyclerView, date); break;
            case 5: AreaPickerView1Dialog.loadCityList(dialog, recyclerView, date); break;
            case 6: AreaPickerView1Dialog.loadAreaList(dialog, recyclerView, date); break;
            default: AreaPickerView1Dialog.loadCommunityList(dialog, recyclerView, date); break;
        }
    }
}
