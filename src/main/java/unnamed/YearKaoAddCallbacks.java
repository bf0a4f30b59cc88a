/*
 * Implements the image add, person info, dialog result and time select callbacks of the add
 * screen, forwarding each to a static method on the held activity. Only time selection reads mode;
 * the other three callbacks each have one fixed target.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.jidu.YearKaoAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

/** YearKaoAddActivity 内部多个接口回调合一，mode 决定转发目标 */
public final class YearKaoAddCallbacks implements
        ImageAddUtil.OnImageAddListener,
        FactoryUtils.OnPeoInfoDataCallback,
        DialogUtils.OnResult,
        OnTimeSelectListener {
    /**
     * Time picks read 3 and 4 for two fields; every other value, including 0, reaches the third
     * time handler.
     */
    public final int mode;
    public final YearKaoAddActivity activity;
    public YearKaoAddCallbacks(YearKaoAddActivity activity, int mode) { this.mode = mode; this.activity = activity; }

    @Override
    public final void onAdd() {
        YearKaoAddActivity.showPhotoDialog(activity);
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        YearKaoAddActivity.onPeopleInfoLoaded(activity, peopleInfoEntity);
    }

    @Override
    public final void onTimeSelect(java.util.Date date, View view) {
        switch (mode) {
            case 3:  YearKaoAddActivity.onKsTimePicked(activity, date, view); break;
            case 4:  YearKaoAddActivity.onJsTimePicked(activity, date, view); break;
            default: YearKaoAddActivity.onPgTimePicked(activity, date, view); break;
        }
    }

    @Override
    public final void onSuccess(String value, String key) {
        // Ignores mode, so any instance registered as a dialog result listener treats the result
        // as a photo source choice.
        YearKaoAddActivity.onPhotoSourceChosen(activity, value, key);
    }
}
