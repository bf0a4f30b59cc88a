package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.AreaPickerViewCustomDialog;

import java.util.List;

public final class AreaPickerCustomCallback implements AreaPickerViewCustomDialog.OnResult, ProvinceAdapter.OnItemClickListener {
    public final int kind;
    public final AreaPickerViewCustomDialog dialog;
    public final RecyclerView recyclerView;

    public AreaPickerCustomCallback(AreaPickerViewCustomDialog dialog, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerViewCustomDialog.OnResult
    public final void onSuccess(List list) {
        // Kinds 0 and 5 select the city and area loaders; any other kind, such as 1, lands on
        // onCommunityListLoaded.
        switch (this.kind) {
            case 0:
                AreaPickerViewCustomDialog.onCityListLoaded(this.dialog, this.recyclerView, list);
                break;
            case 5:
                AreaPickerViewCustomDialog.onAreaListLoaded(this.dialog, this.recyclerView, list);
                break;
            default:
                AreaPickerViewCustomDialog.onCommunityListLoaded(this.dialog, this.recyclerView, list);
                break;
        }
    }

    @Override // com.norvotec.jd831.adapter.ProvinceAdapter.OnItemClickListener
    public final void onItemClick(AreaEntity areaEntity, int position) {
        // Kinds 1, 2 and 3 map to city, area and street clicks; kind 0 or any unlisted value, for
        // example 5, goes to onProvinceItemClick.
        switch (this.kind) {
            case 1:
                AreaPickerViewCustomDialog.onCityItemClick(this.dialog, this.recyclerView, areaEntity, position);
                break;
            case 2:
                AreaPickerViewCustomDialog.onAreaItemClick(this.dialog, this.recyclerView, areaEntity, position);
                break;
            case 3:
                AreaPickerViewCustomDialog.onStreetItemClick(this.dialog, this.recyclerView, areaEntity, position);
                break;
            default:
                AreaPickerViewCustomDialog.onProvinceItemClick(this.dialog, this.recyclerView, areaEntity, position);
                break;
        }
    }
}
