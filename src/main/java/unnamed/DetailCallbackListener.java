/*
 * Handles two callbacks with one listener object. PDF load completion always goes to
 * RegulationDetailActivity, while map info-window clicks are routed by kind to a transport detail
 * or map handler. No activity instance is held, and each target is a static method that receives
 * only the callback argument.
 */
package unnamed;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity;
import com.norvotec.jd831.ui.works.transport.TransportDetailActivity;
import com.norvotec.jd831.ui.works.transport.TransportMapActivity;

public final class DetailCallbackListener implements OnLoadCompleteListener, AMap.OnInfoWindowClickListener {
    public final int kind;

    public DetailCallbackListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void loadComplete(int i) {
        RegulationDetailActivity.onPdfLoaded(i);
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        // 1 and 2 choose the track and point handlers. 0 and every other value go to
        // TransportMapActivity.hideMarkerInfoWindow.
        switch (this.kind) {
            case 1:
                TransportDetailActivity.onTrackInfoWindowClick(marker);
                return;
            case 2:
                TransportDetailActivity.onPointInfoWindowClick(marker);
                return;
            default:
                TransportMapActivity.hideMarkerInfoWindow(marker);
                return;
        }
    }
}
