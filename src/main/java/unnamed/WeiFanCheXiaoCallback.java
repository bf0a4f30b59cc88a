/*
 * Forwards two events to WeiFanCheXiaoActivity. An image-add tap goes to its add handler, and a
 * dialog result's type and path go unchanged to its result handler.
 */
package unnamed;

import com.norvotec.jd831.ui.works.xieyi.WeiFanCheXiaoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

public final class WeiFanCheXiaoCallback implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {
    public final WeiFanCheXiaoActivity activity;

    public WeiFanCheXiaoCallback(WeiFanCheXiaoActivity it) {
        this.activity = it;
    }

    @Override
    public final void onAdd() {
        WeiFanCheXiaoActivity.handleImageAdd(this.activity);
    }

    @Override
    public final void onSuccess(String type, String path) {
        WeiFanCheXiaoActivity.handleResultSelected(this.activity, type, path);
    }
}
