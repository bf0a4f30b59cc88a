/*
 * Click listener for views inside an AlertDialog, shared by four transport screens. It stores only
 * the dialog, not a screen instance, and passes the dialog and clicked view to a static handler
 * chosen by kind.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.norvotec.jd831.ui.works.transport.QiYeTransportFragment;
import com.norvotec.jd831.ui.works.transport.TransportDetailActivity;
import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;
import com.norvotec.jd831.ui.works.transport.TransportRecordActivity;

public final class TransportDialogClickListener implements View.OnClickListener {

  public final int kind;
  public final AlertDialog dialog;

  public TransportDialogClickListener(AlertDialog alertDialog, int kind) {
    this.kind = kind;
    this.dialog = alertDialog;
  }

  @Override
  public final void onClick(View view) {
    // 0 and 1 go to the two QiYeTransportFragment handlers, 2 to TransportDetailActivity, 3 to
    // TransportInfoActivity, and 4 to TransportRecordActivity's first handler.
    switch (this.kind) {
      case 0:
        QiYeTransportFragment.onDialogFirstClick(this.dialog, view);
        return;
      case 1:
        QiYeTransportFragment.onDialogSecondClick(this.dialog, view);
        return;
      case 2:
        TransportDetailActivity.onDialogClick(this.dialog, view);
        return;
      case 3:
        TransportInfoActivity.onDialogClick(this.dialog, view);
        return;
      case 4:
        TransportRecordActivity.onDialogFirstClick(this.dialog, view);
        return;
      // Default covers kind 5 and any value outside 0..4, sending it to TransportRecordActivity's
      // second handler.
      default:
        TransportRecordActivity.onDialogSecondClick(this.dialog, view);
        return;
    }
  }
}
