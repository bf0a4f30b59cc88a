/*
 * Click listener that hands a stored dialog and the clicked view to one of two list adapters'
 * static dismiss handlers. Kind 0 picks TransportHomeRecordAdapter; anything else picks
 * TransportRecordAdapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.norvotec.jd831.ui.works.transport.adapter.TransportHomeRecordAdapter;
import com.norvotec.jd831.ui.works.transport.adapter.TransportRecordAdapter;

public final class RecordAdapterClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Captured when the listener is built, so the click acts on that dialog instance.
     */
    public final AlertDialog dialog;

    public RecordAdapterClickListener(AlertDialog alertDialog, int kind) {
        this.kind = kind;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                TransportHomeRecordAdapter.dismissDialog(dialog, view);
                break;
            default:
                TransportRecordAdapter.dismissDialog(dialog, view);
                break;
        }
    }
}
