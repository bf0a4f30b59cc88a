/*
 * Hands either a loaded PeopleInfoEntity or the string from an OnTaskShenPiCallback back to
 * YearKaoInfoActivity through its static handlers. The two onSuccess overloads are told apart by
 * parameter type.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.jidu.YearKaoInfoActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class YearKaoInfoCallbacks implements FactoryUtils.OnPeoInfoDataCallback, TaskApprovalFactory.OnTaskShenPiCallback {
    public final int type;
    public final YearKaoInfoActivity activity;

    public YearKaoInfoCallbacks(YearKaoInfoActivity yearKaoInfoActivity, int type) {
        this.type = type;
        this.activity = yearKaoInfoActivity;
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnPeoInfoDataCallback
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        // 0 sends the entity to onPeopleInfoLoaded; any other value sends it to onUserDataFetched.
        switch (this.type) {
            case 0:
                YearKaoInfoActivity.onPeopleInfoLoaded(this.activity, peopleInfoEntity);
                return;
            default:
                YearKaoInfoActivity.onUserDataFetched(this.activity, peopleInfoEntity);
                return;
        }
    }

    /**
     * Ignores type, so every instance forwards the string to onActionSelected.
     */
    @Override // com.norvotec.jd831.utils.TaskApprovalFactory.OnTaskShenPiCallback
    public final void onSuccess(String str) {
        YearKaoInfoActivity.onActionSelected(this.activity, str);
    }
}
