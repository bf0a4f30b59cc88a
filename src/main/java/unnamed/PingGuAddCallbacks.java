/*
 * Gives PingGuAddActivity one object that answers four callback types: time picks, image-add
 * requests, people-info loads and dialog results. Only onTimeSelect reads the mode. The other
 * three always forward to a single handler each.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.jidu.PingGuAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class PingGuAddCallbacks
        implements OnTimeSelectListener,
                   ImageAddUtil.OnImageAddListener,
                   FactoryUtils.OnPeoInfoDataCallback,
                   DialogUtils.OnResult {

    public final int mode;
    public final PingGuAddActivity activity;

    public PingGuAddCallbacks(PingGuAddActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        // Every add request goes to forwardPhotoChoice, whatever the mode.
        PingGuAddActivity.forwardPhotoChoice(activity);
    }

    @Override
    public void onSuccess(PeopleInfoEntity list) {
        // Receives one PeopleInfoEntity, not a list, and forwards it as is.
        PingGuAddActivity.forwardPeopleInfo(activity, list);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Mode 0 sets the Ks time and 1 the Js time; any other value, such as 2 or 5, sets the Pg
        // time.
        switch (mode) {
            case 0: PingGuAddActivity.forwardKsTimePicked(activity, date, v); break;
            case 1: PingGuAddActivity.forwardJsTimePicked(activity, date, v); break;
            default: PingGuAddActivity.forwardPgTimePicked(activity, date, v); break;
        }
    }

    @Override
    public void onSuccess(String sid, String name) {
        // A dialog result pair goes to forwardPictureChoice regardless of mode.
        PingGuAddActivity.forwardPictureChoice(activity, sid, name);
    }
}
