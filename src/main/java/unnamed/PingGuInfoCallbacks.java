/*
 * Serves as both the people-info loader callback and the task approval callback for
 * PingGuInfoActivity, each forwarding to a static activity method. The two onSuccess overloads
 * differ only by parameter type. A PeopleInfoEntity result goes to bindPeopleInfo, while a String
 * message goes to handleNavigationAction.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.jidu.PingGuInfoActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class PingGuInfoCallbacks implements FactoryUtils.OnPeoInfoDataCallback, TaskApprovalFactory.OnTaskShenPiCallback {
    public final PingGuInfoActivity activity;

    public PingGuInfoCallbacks(PingGuInfoActivity pingGuInfoActivity) {
        this.activity = pingGuInfoActivity;
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnPeoInfoDataCallback
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        PingGuInfoActivity.bindPeopleInfo(this.activity, peopleInfoEntity);
    }

    @Override // com.norvotec.jd831.utils.TaskApprovalFactory.OnTaskShenPiCallback
    public final void onSuccess(String msg) {
        PingGuInfoActivity.handleNavigationAction(this.activity, msg);
    }
}
