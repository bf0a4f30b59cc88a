/*
 * Lets one object take two results for a HomeVisitInfoActivity. A loaded PeopleInfoEntity goes to
 * onUserDataLoaded, and the string from the task approval callback goes to onMenuAction. The two
 * onSuccess overloads differ only by parameter type.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class HomeVisitCallbacks implements TaskApprovalFactory.OnTaskShenPiCallback, FactoryUtils.OnPeoInfoDataCallback {

    public final HomeVisitInfoActivity activity;

    public HomeVisitCallbacks(HomeVisitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        HomeVisitInfoActivity.onUserDataLoaded(this.activity, peopleInfoEntity);
    }

    @Override
    public final void onSuccess(String string) {
        HomeVisitInfoActivity.onMenuAction(this.activity, string);
    }
}
