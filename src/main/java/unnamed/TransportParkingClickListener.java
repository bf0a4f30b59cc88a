/*
 * Click listener for TransportParkingActivity that sends each click, with the activity and the
 * clicked view, to one of four static view handlers chosen by kind.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportParkingActivity;

public final class TransportParkingClickListener implements View.OnClickListener {

  public final int kind;
  public final TransportParkingActivity activity;

  public TransportParkingClickListener(TransportParkingActivity transportParkingActivity, int kind) {
    this.kind = kind;
    this.activity = transportParkingActivity;
  }

  @Override
  public final void onClick(View view) {
    // kind 0, 1 and 2 select the first three handlers; 3 and every other value, negatives
    // included, select onFourthViewClick.
    switch (this.kind) {
      case 0:
        TransportParkingActivity.onFirstViewClick(this.activity, view);
        return;
      case 1:
        TransportParkingActivity.onSecondViewClick(this.activity, view);
        return;
      case 2:
        TransportParkingActivity.onThirdViewClick(this.activity, view);
        return;
      default:
        TransportParkingActivity.onFourthViewClick(this.activity, view);
        return;
    }
  }
}
