/*
 * Click listener for two TransportDriverActivity buttons. It forwards the activity and the clicked
 * view to the static handler selected by kind.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportDriverActivity;

public final class TransportDriverClickListener implements View.OnClickListener {
    public final TransportDriverActivity activity;
    public final int kind;

    public TransportDriverClickListener(TransportDriverActivity transportDriverActivity, int kind) {
        this.kind = kind;
        this.activity = transportDriverActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to onAddDriverClick, and any other value goes to onSaveDriverClick.
        switch (this.kind) {
            case 0:
                TransportDriverActivity.onAddDriverClick(this.activity, view);
                return;
            default:
                TransportDriverActivity.onSaveDriverClick(this.activity, view);
                return;
        }
    }
}
