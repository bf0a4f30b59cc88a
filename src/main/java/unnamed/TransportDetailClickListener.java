/*
 * Click listener for TransportDetailActivity's actions. The mode fixed at construction selects one
 * of seven handlers, each given the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportDetailActivity;

public final class TransportDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final TransportDetailActivity activity;

    public TransportDetailClickListener(TransportDetailActivity it, int mode) {
        this.mode = mode;
        this.activity = it;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: TransportDetailActivity.onScanClick(this.activity, view); break;
            case 1: TransportDetailActivity.onEditClick(this.activity, view); break;
            case 2: TransportDetailActivity.onShareClick(this.activity, view); break;
            case 3: TransportDetailActivity.onDeleteClick(this.activity, view); break;
            case 4: TransportDetailActivity.onPhotoClick(this.activity, view); break;
            case 5: TransportDetailActivity.onLocateClick(this.activity, view); break;
            // Mode 6, and any mode outside 0 to 5, runs the save handler.
            default: TransportDetailActivity.onSaveClick(this.activity, view);
        }
    }
}
