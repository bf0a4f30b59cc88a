package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportDetailActivity;

/**
 * Shared by seven buttons on the transport detail screen; mode, set once in the constructor,
 * selects the handler.
 */
public final class TransportDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final TransportDetailActivity activity;

    public TransportDetailClickListener(TransportDetailActivity it, int mode) {
        this.mode = mode;
        this.activity = it;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TransportDetailActivity it = this.activity;
        switch (mode) {
            case 0: TransportDetailActivity.onScanClick(it, view); break;
            case 1: TransportDetailActivity.onEditClick(it, view); break;
            case 2: TransportDetailActivity.onShareClick(it, view); break;
            case 3: TransportDetailActivity.onDeleteClick(it, view); break;
            case 4: TransportDetailActivity.onPhotoClick(it, view); break;
            case 5: TransportDetailActivity.onLocateClick(it, view); break;
            // Every mode from 6 up, and any negative value, reaches save, so an unexpected mode
            // triggers a save rather than an error.
            default: TransportDetailActivity.onSaveClick(it, view);
        }
    }
}
