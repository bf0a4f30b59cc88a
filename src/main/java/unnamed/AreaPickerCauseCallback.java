/*
 * Serves AreaPickerViewCauseDialog as both an item-click listener and a list-loaded callback. Each
 * event is forwarded, with the captured dialog and RecyclerView, to a static dialog method. One
 * kind drives both methods, but clicks and loads use different numbers. So an instance built for a
 * load kind still sends any click to onJieDaoPicked.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.CaseAdapter;
import com.norvotec.jd831.bean.CauseEntity;
import com.norvotec.jd831.widget.AreaPickerViewCauseDialog;

import java.util.List;

/**
 * Item-click and list-loaded callbacks for AreaPickerViewCauseDialog;
 * {@code kind} selects the handler.
 */
public final class AreaPickerCauseCallback implements CaseAdapter.OnItemClickListener, AreaPickerViewCauseDialog.OnResult {

    public final int kind;
    public final AreaPickerViewCauseDialog dialog;
    public final RecyclerView recyclerView;

    public AreaPickerCauseCallback(AreaPickerViewCauseDialog dialog, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(CauseEntity causeEntity, int i) {
        // Kinds 2 to 4 pick province, city or area. Every other value, including 0, 1, 6 and 7,
        // reaches onJieDaoPicked.
        switch (kind) {
            case 2: AreaPickerViewCauseDialog.onProvincePicked(dialog, recyclerView, causeEntity, i); break;
            case 3: AreaPickerViewCauseDialog.onCityPicked(dialog, recyclerView, causeEntity, i); break;
            case 4: AreaPickerViewCauseDialog.onAreaPicked(dialog, recyclerView, causeEntity, i); break;
            default: AreaPickerViewCauseDialog.onJieDaoPicked(dialog, recyclerView, causeEntity, i); break;
        }
    }

    @Override
    public void onSuccess(List list) {
        // Kinds 0, 1, 6 and 7 have their own loaders. Any other value, 2 to 5 included, goes to
        // onSheQuLoaded.
        switch (kind) {
            case 0: AreaPickerViewCauseDialog.onCityLoaded(dialog, recyclerView, list); break;
            case 1: AreaPickerViewCauseDialog.onJieDaoLoaded(dialog, recyclerView, list); break;
            case 6: AreaPickerViewCauseDialog.onAreaLoaded(dialog, recyclerView, list); break;
            case 7: AreaPickerViewCauseDialog.onAddressLoaded(dialog, recyclerView, list); break;
            default: AreaPickerViewCauseDialog.onSheQuLoaded(dialog, recyclerView, list); break;
        }
    }
}
