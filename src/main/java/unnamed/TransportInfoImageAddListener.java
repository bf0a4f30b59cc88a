/*
 * Image-add callback for TransportInfoActivity. onAdd carries no arguments, so type is the only
 * thing that tells the handlers apart, letting one class serve four call sites.
 */
package unnamed;

import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;
import com.norvotec.jd831.utils.ImageAddUtil;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class TransportInfoImageAddListener    implements ImageAddUtil.OnImageAddListener {

    public final int type;
    public final TransportInfoActivity activity;

    public TransportInfoImageAddListener(TransportInfoActivity transportInfoActivity, int type) {
        this.type = type;
        this.activity = transportInfoActivity;
    }

    @Override
    public final void onAdd() {
        // 0 calls C, 1 calls h, 2 calls D, and any other value calls A.
        switch (this.type) {
            case 0:
                TransportInfoActivity.C(this.activity);
                return;
            case 1:
                TransportInfoActivity.h(this.activity);
                return;
            case 2:
                TransportInfoActivity.D(this.activity);
                return;
            default:
                TransportInfoActivity.A(this.activity);
                return;
        }
    }
}
