/*
 * Binds a list adapter, one item and its position into a click listener, then hands the click back
 * to a static method of that adapter. The adapter and data are stored as Object so one class
 * serves both adapter types.
 */
package unnamed;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.norvotec.jd831.ui.common.maps.MapMockPickerAdapter;
import com.norvotec.jd831.ui.works.ywjc.adapter.FydtAdapter;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FuYaoListEntity;

/**
 * 列表项点击,带上数据与位置交给对应 adapter。
 * kind 0=MapMockPickerAdapter / 其余=FydtAdapter
 */
public final class MapPickerPoiClickListener implements View.OnClickListener {

    public final Object adapter;
    public final Object data;
    public final int position;
    public final int kind;

    /**
     * The argument order differs from the field order: position and kind come before data.
     */
    public MapPickerPoiClickListener(Object adapter, int position, int kind, Object data) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The casts run on each click, so adapter and data must match kind. Kind 0 needs
        // MapMockPickerAdapter with PoiItem, and any other value needs FydtAdapter with
        // FuYaoListEntity.
        switch (kind) {
            case 0:
                MapMockPickerAdapter.onRelationIconClicked((MapMockPickerAdapter) adapter, (PoiItem) data, position, v);
                break;
            default:
                FydtAdapter.invokeItemClick((FydtAdapter) adapter, (FuYaoListEntity) data, position, v);
                break;
        }
    }
}
