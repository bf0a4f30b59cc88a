/*
 * Lets WeiFanAddActivity register one object for four callbacks: date picks, image-add requests,
 * people-info loads and dialog result pairs. There is no mode, so each callback always reaches
 * exactly one static handler. The same instance can be passed everywhere these listener types are
 * needed.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

/**
 * Callbacks forwarding picker, image, people-info and dialog results to WeiFanAddActivity.
 */
public final class WeiFanAddCallbacks
        implements OnTimeSelectListener,
                   ImageAddUtil.OnImageAddListener,
                   FactoryUtils.OnPeoInfoDataCallback,
                   DialogUtils.OnResult {

    public final WeiFanAddActivity activity;

    public WeiFanAddCallbacks(WeiFanAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The view given by the picker is forwarded along with the date.
        WeiFanAddActivity.dispatchDatePicked(activity, date, v);
    }

    @Override
    public void onAdd() {
        WeiFanAddActivity.dispatchPhotoDialog(activity);
    }

    @Override
    public void onSuccess(PeopleInfoEntity list) {
        // Receives a single PeopleInfoEntity, not a list, and forwards it.
        WeiFanAddActivity.dispatchPeopleInfo(activity, list);
    }

    @Override
    public void onSuccess(String sid, String name) {
        // sid and name pass through unchanged.
        WeiFanAddActivity.dispatchPickChoice(activity, sid, name);
    }
}
