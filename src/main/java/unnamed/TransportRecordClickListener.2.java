package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportRecordActivity;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class TransportRecordClickListener    implements View.OnClickListener {

    public final int type;
    public final TransportRecordActivity activity;

    public TransportRecordClickListener(TransportRecordActivity transportRecordActivity, int i) {
        this.type = i;
        this.activity = transportRecordActivity;
    }

    /**
     * Click dispatcher. The type is fixed when the listener is built, and the clicked view is
     * passed on.
     */
    @Override
    public final void onClick(View view) {
        int i = this.type;
        TransportRecordActivity transportRecordActivity = this.activity;
        // 0, 1 and 2 run o, k and g; anything else, including negatives, runs i.
        switch (i) {
            case 0:
                TransportRecordActivity.o(transportRecordActivity, view);
                return;
            case 1:
                TransportRecordActivity.k(transportRecordActivity, view);
                return;
            case 2:
                TransportRecordActivity.g(transportRecordActivity, view);
                return;
            default:
                TransportRecordActivity.i(transportRecordActivity, view);
                return;
        }
    }
}
