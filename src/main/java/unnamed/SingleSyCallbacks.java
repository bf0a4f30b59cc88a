/*
 * Joins SingleSyActivity's photo-add and time-pick callbacks in one object that forwards each
 * event to a static handler on the activity.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.sewage.SingleSyActivity;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

/**
 * SingleSyActivity 的回调合并:照片添加与时间选择。
 */
public final class SingleSyCallbacks implements ImageAddUtil.OnImageAddListener,
        OnTimeSelectListener {

    public final SingleSyActivity activity;

    public SingleSyCallbacks(SingleSyActivity activity) {
        this.activity = activity;
    }

    /** ImageAddUtil.OnImageAddListener.onAdd */
    @Override
    public final void onAdd() {
        // Adding a photo goes first to the camera permission request; nothing is captured in this
        // method.
        SingleSyActivity.requestCameraPermission(activity);
    }

    /** OnTimeSelectListener.onTimeSelect */
    @Override
    public final void onTimeSelect(Date date, View v) {
        // The picked date and the picker's view are passed on unchanged.
        SingleSyActivity.onTimePicked(activity, date, v);
    }
}
