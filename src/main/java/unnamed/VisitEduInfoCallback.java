/*
 * Implements both a people-info data callback and a task approval callback for
 * VisitEduInfoActivity; the two onSuccess overloads are told apart only by parameter type.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.visit.VisitEduInfoActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

// People info and approval callback for VisitEduInfoActivity
public final class VisitEduInfoCallback implements FactoryUtils.OnPeoInfoDataCallback, TaskApprovalFactory.OnTaskShenPiCallback {
    public final VisitEduInfoActivity activity;

    public VisitEduInfoCallback(VisitEduInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        VisitEduInfoActivity.bindPeopleInfo(activity, peopleInfoEntity);
    }

    /**
     * The approval callback's single string is passed to handleAction as is.
     */
    @Override
    public void onSuccess(String str) {
        VisitEduInfoActivity.handleAction(activity, str);
    }
}
