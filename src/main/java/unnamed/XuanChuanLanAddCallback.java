/*
 * Single callback for XuanChuanLanAddActivity covering image adding, two-string dialog results,
 * area picking and area list loading. Each interface method forwards its arguments to a different
 * static activity method, and the object holds no state beyond the activity. An image add shows
 * the photo dialog, and the two-string result is handled as the image source choice.
 */
package unnamed;

import com.norvotec.jd831.ui.works.visit.XuanChuanLanAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

public final class XuanChuanLanAddCallback implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult, AreaPickerViewDialog.AreaPickerViewCallback, FactoryUtils.OnAreaListDataCallback {
    public final XuanChuanLanAddActivity activity;

    public XuanChuanLanAddCallback(XuanChuanLanAddActivity xuanChuanLanAddActivity) {
        this.activity = xuanChuanLanAddActivity;
    }

    @Override
    public final void callback(List list, List otherList) {
        XuanChuanLanAddActivity.loadCodeAreaName(this.activity, list, otherList);
    }

    @Override
    public final void onAdd() {
        XuanChuanLanAddActivity.showPhotoDialogFor(this.activity);
    }

    @Override
    public final void onSuccess(String first, String second) {
        XuanChuanLanAddActivity.handleImageSourceChoice(this.activity, first, second);
    }

    @Override
    public final void onSuccess(List list) {
        XuanChuanLanAddActivity.showAreaListText(this.activity, list);
    }
}
