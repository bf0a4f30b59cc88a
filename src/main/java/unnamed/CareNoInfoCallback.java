package unnamed;

import com.norvotec.jd831.ui.works.care.CareNoInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class CareNoInfoCallback implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {
    public final CareNoInfoActivity activity;

    public CareNoInfoCallback(CareNoInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // Takes no arguments, so the activity alone decides how an image is added.
        CareNoInfoActivity.onAddImage(this.activity);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String result, String extra) {
        CareNoInfoActivity.onChooseImageResult(this.activity, result, extra);
    }
}
