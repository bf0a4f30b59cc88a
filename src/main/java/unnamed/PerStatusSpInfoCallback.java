/*
 * Receives two result callbacks for PerStatusSpInfoActivity and forwards each to a static method
 * there. The two onSuccess overloads differ only by argument type. A PeopleInfoEntity goes to
 * bindUserInfo, and a String result goes to handleSpAction.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.task.PerStatusSpInfoActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class PerStatusSpInfoCallback implements FactoryUtils.OnPeoInfoDataCallback, TaskApprovalFactory.OnTaskShenPiCallback {
    public final PerStatusSpInfoActivity activity;

    public PerStatusSpInfoCallback(PerStatusSpInfoActivity perStatusSpInfoActivity) {
        this.activity = perStatusSpInfoActivity;
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        PerStatusSpInfoActivity.bindUserInfo(this.activity, peopleInfoEntity);
    }

    @Override
    public final void onSuccess(String result) {
        PerStatusSpInfoActivity.handleSpAction(this.activity, result);
    }
}
