/*
 * Click listener for a TransportGuideActivity that picks one of four static play methods by index
 * and passes the activity and the clicked View. 0 calls playDelivery1, 1 calls playDelivery2, 2
 * calls playTransport, and any other value, including 3, calls playReceive.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportGuideActivity;

public final class TransportGuideClickListener implements View.OnClickListener {
    /**
     * Values above 3 or below 0 all land on playReceive.
     */
    public final int index;
    public final TransportGuideActivity activity;

    public TransportGuideClickListener(TransportGuideActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.index) {
            case 0: {
                TransportGuideActivity.playDelivery1(this.activity, v);
                break;
            }
            case 1: {
                TransportGuideActivity.playDelivery2(this.activity, v);
                break;
            }
            case 2: {
                TransportGuideActivity.playTransport(this.activity, v);
                break;
            }
            default: {
                TransportGuideActivity.playReceive(this.activity, v);
                break;
            }
        }
    }
}
