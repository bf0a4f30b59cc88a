/*
 * Acts as four listener types for one KucunAddActivity and holds no state beyond it. Image-add
 * taps, camera paths, loaded code-name lists and picked dates with their views each go unchanged
 * to a matching static handler on the activity. Because one instance fills every role, the same
 * object can be handed to the image adder, the camera helper, the factory loader and the time
 * picker.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.ywjc.kucun.KucunAddActivity;
import com.norvotec.jd831.utils.CameraUtil;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

public final class KucunAddCallback implements ImageAddUtil.OnImageAddListener, CameraUtil.OnCameraResultListener, OnTimeSelectListener, FactoryUtils.OnCodeNameDataCallback {
    public final KucunAddActivity activity;

    public KucunAddCallback(KucunAddActivity it) {
        this.activity = it;
    }

    @Override
    public final void onAdd() {
        KucunAddActivity.handleAddImage(this.activity);
    }

    @Override
    public final void onCameraResult(String path) {
        KucunAddActivity.handleCameraResult(this.activity, path);
    }

    @Override
    public final void onSuccess(List list) {
        KucunAddActivity.handleCodeNameList(this.activity, list);
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        KucunAddActivity.handleTimePicked(this.activity, date, v);
    }
}
