package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.jidu.PingGuNewInfoActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

/**
 * Both callbacks are named onSuccess and differ only by parameter type. The entity fills the
 * person view; the string is an action.
 */
public final class PingGuNewInfoCallbacks implements FactoryUtils.OnPeoInfoDataCallback, TaskApprovalFactory.OnTaskShenPiCallback {

    public final PingGuNewInfoActivity activity;

    public PingGuNewInfoCallbacks(PingGuNewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        PingGuNewInfoActivity.showPeopleInfo(this.activity, peopleInfoEntity);
    }

    @Override
    public final void onSuccess(String string) {
        PingGuNewInfoActivity.handleAction(this.activity, string);
    }
}
