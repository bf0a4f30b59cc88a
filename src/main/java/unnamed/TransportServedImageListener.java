/*
 * Image-add listener for TransportServedActivity that starts one of six photo captures on the
 * stored activity, chosen by an index fixed at construction.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.TransportServedActivity;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class TransportServedImageListener implements ImageAddUtil.OnImageAddListener {
    public final int index;
    public final TransportServedActivity activity;

    public TransportServedImageListener(TransportServedActivity transportServedActivity, int index) {
        this.index = index;
        this.activity = transportServedActivity;
    }

    @Override
    public final void onAdd() {
        // Indexes 0 through 4 map to the named photo handlers in order; 5 and any other unmatched
        // value, negatives included, start takeReceiverPhoto.
        switch (this.index) {
            case 0:
                TransportServedActivity.takeZmzPhoto(this.activity);
                return;
            case 1:
                TransportServedActivity.takeBmzPhoto(this.activity);
                return;
            case 2:
                TransportServedActivity.takeZpzPhoto(this.activity);
                return;
            case 3:
                TransportServedActivity.takeQdPhoto(this.activity);
                return;
            case 4:
                TransportServedActivity.takeWbzPhoto(this.activity);
                return;
            default:
                TransportServedActivity.takeReceiverPhoto(this.activity);
                return;
        }
    }
}
