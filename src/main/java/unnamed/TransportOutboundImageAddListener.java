/*
 * Forwards the photo-add event from TransportOutboundRecordActivity to one of ten static camera
 * methods, chosen by kind. The five slot names zmz, bmz, zpz, qd and wbz each appear twice. Kinds
 * 0 to 4 call the restore method for a slot, and kinds 5 to 9 call the start method, in the same
 * slot order.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.TransportOutboundRecordActivity;
import com.norvotec.jd831.utils.ImageAddUtil;

/**
 * TransportOutboundRecordActivity 各处照片添加的回调,kind 决定调用哪个处理方法。
 */
public final class TransportOutboundImageAddListener implements ImageAddUtil.OnImageAddListener {

    public final TransportOutboundRecordActivity activity;
    public final int kind;

    public TransportOutboundImageAddListener(TransportOutboundRecordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdd() {
        // So kind k and kind k + 5 belong to the same slot: for example, 1 restores bmz and 6
        // starts it. Any value above 8, and any negative value, starts wbz.
        switch (kind) {
            case 0:
                TransportOutboundRecordActivity.restoreZmzCamera(activity);
                break;
            case 1:
                TransportOutboundRecordActivity.restoreBmzCamera(activity);
                break;
            case 2:
                TransportOutboundRecordActivity.restoreZpzCamera(activity);
                break;
            case 3:
                TransportOutboundRecordActivity.restoreQdCamera(activity);
                break;
            case 4:
                TransportOutboundRecordActivity.restoreWbzCamera(activity);
                break;
            case 5:
                TransportOutboundRecordActivity.startZmzCamera(activity);
                break;
            case 6:
                TransportOutboundRecordActivity.startBmzCamera(activity);
                break;
            case 7:
                TransportOutboundRecordActivity.startZpzCamera(activity);
                break;
            case 8:
                TransportOutboundRecordActivity.startQdCamera(activity);
                break;
            default:
                TransportOutboundRecordActivity.startWbzCamera(activity);
                break;
        }
    }
}
