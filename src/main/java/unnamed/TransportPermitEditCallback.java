/*
 * Serves as both the date picker listener and the dialog result listener for a
 * TransportPermitEditActivity. Each event is passed, with the stored activity, to a static method
 * on it.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.transport.add.TransportPermitEditActivity;
import com.norvotec.jd831.utils.DialogUtils;

import java.util.Date;

/* Forwards date picker and dialog callbacks to TransportPermitEditActivity; "which" selects the date handler. */
public final class TransportPermitEditCallback implements OnTimeSelectListener, DialogUtils.OnResult {
    public final int which;
    public final TransportPermitEditActivity activity;

    public TransportPermitEditCallback(TransportPermitEditActivity transportPermitEditActivity, int which) {
        this.which = which;
        this.activity = transportPermitEditActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // Note the order: selector 0 is the end date handler, and any other value is the start
        // date handler.
        switch (this.which) {
            case 0:
                TransportPermitEditActivity.onEndDateSelected(this.activity, date, view);
                return;
            default:
                TransportPermitEditActivity.onStartDateSelected(this.activity, date, view);
                return;
        }
    }

    /**
     * The dialog result ignores the selector, so both date variants report image results the same
     * way.
     */
    @Override
    public final void onSuccess(String str, String str2) {
        TransportPermitEditActivity.onImageResult(this.activity, str, str2);
    }
}
