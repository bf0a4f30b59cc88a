/*
 * Click listener for QrCodeActivity: actionId 0 calls closeActivity, and any other value calls
 * toggleLight.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.common.QrCodeActivity;

public final class QrCodeClickListener
implements View.OnClickListener {
    public final int actionId;
    public final QrCodeActivity activity;

    public QrCodeClickListener(QrCodeActivity qrCodeActivity, int actionId) {
        this.actionId = actionId;
        this.activity = qrCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special, so ids such as 1, 2 or -1 all call toggleLight.
        if (this.actionId != 0) {
            QrCodeActivity.toggleLight(this.activity, view);
            return;
        }
        QrCodeActivity.closeActivity(this.activity, view);
    }
}
