package unnamed;

import com.norvotec.jd831.ui.works.transport.TransportSignalLostActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.List;

public final class TransportSignalLostCallback implements FactoryUtils.OnZiDianDataCallback, ImageAddUtil.OnImageAddListener {
    public final int kind;
    public final TransportSignalLostActivity activity;

    public TransportSignalLostCallback(TransportSignalLostActivity transportSignalLostActivity, int kind) {
        this.kind = kind;
        this.activity = transportSignalLostActivity;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // Kinds 1 and 2 pick onAddImage and onAddExtraImage; kind 0 and any unlisted value reach
        // onAddRemarkImage.
        switch (this.kind) {
            case 1:
                TransportSignalLostActivity.onAddImage(this.activity);
                break;
            case 2:
                TransportSignalLostActivity.onAddExtraImage(this.activity);
                break;
            default:
                TransportSignalLostActivity.onAddRemarkImage(this.activity);
                break;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        // The dictionary callback ignores kind, so every instance forwards the list to
        // onLossReasonsLoaded.
        TransportSignalLostActivity.onLossReasonsLoaded(this.activity, list);
    }
}
