/*
 * Serves JiduPingGuAddActivity as both a time picker listener and the receiver of loaded person
 * data. Each event is forwarded with its arguments to a static method of the activity.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuAddActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.Date;

/**
 * A single adapter implementing two listener interfaces:
 * - OnTimeSelectListener
 * - FactoryUtils.OnPeoInfoDataCallback
 */
public final class JiduPingGuAddCallbacks implements
    OnTimeSelectListener,
    FactoryUtils.OnPeoInfoDataCallback {

    public final JiduPingGuAddActivity activity;

    public JiduPingGuAddCallbacks(JiduPingGuAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        JiduPingGuAddActivity.onPeopleLoaded(activity, peopleInfoEntity);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // No mode is needed here, since each interface has one method and the callback type alone
        // picks the target.
        JiduPingGuAddActivity.onYearSelected(activity, date, v);
    }
}
