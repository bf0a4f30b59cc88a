/*
 * Click listener that carries a TransportDetailActivity and a fixed map coordinate, and on click
 * passes both with the view to one of two location handlers on that activity.
 */
package unnamed;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.norvotec.jd831.ui.works.transport.TransportDetailActivity;

public final class TransportLocationClickListener implements View.OnClickListener {

  public final int kind;
  public final TransportDetailActivity activity;
  /**
   * Captured at construction and final, so a different position needs a new listener.
   */
  public final LatLng latLng;

  public TransportLocationClickListener(TransportDetailActivity transportDetailActivity,
      LatLng latLng, int kind) {
    this.kind = kind;
    this.activity = transportDetailActivity;
    this.latLng = latLng;
  }

  @Override
  public final void onClick(View view) {
    // kind 0 picks onFirstLocationClick; any other value picks onSecondLocationClick.
    switch (this.kind) {
      case 0:
        TransportDetailActivity.onFirstLocationClick(this.activity, this.latLng, view);
        return;
      default:
        TransportDetailActivity.onSecondLocationClick(this.activity, this.latLng, view);
        return;
    }
  }
}
