/*
 * Bridges two event sources of MapMockPickerActivity to static handlers that take the activity as
 * first argument: marker taps on the map and relation-icon taps in its list adapter. There is no
 * kind, so every instance routes the same way.
 */
package unnamed;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.norvotec.jd831.ui.common.maps.MapMockPickerActivity;
import com.norvotec.jd831.ui.common.maps.MapMockPickerAdapter;

public final class MapMockPickerListener implements AMap.OnMarkerClickListener, MapMockPickerAdapter.OnRelationIconClickListener {
    public final MapMockPickerActivity activity;

    public MapMockPickerListener(MapMockPickerActivity mapMockPickerActivity) {
        this.activity = mapMockPickerActivity;
    }

    @Override // com.amap.api.maps.AMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        // The boolean from handleMarkerClick is returned to the map unchanged, so the activity
        // decides whether the tap counts as handled.
        return MapMockPickerActivity.handleMarkerClick(this.activity, marker);
    }

    @Override // com.norvotec.jd831.ui.common.maps.MapMockPickerAdapter.OnRelationIconClickListener
    public final void onRelationIconClick(PoiItem poiItem, int position) {
        MapMockPickerActivity.openRelationDialogForPoi(this.activity, poiItem, position);
    }
}
