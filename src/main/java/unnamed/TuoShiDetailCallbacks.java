/*
 * Implements three result callbacks for TuoShiDetailInfoActivity in one object, each forwarding
 * its data to a static activity method. The method that runs depends only on the overload the
 * caller invokes. A PeopleInfoEntity goes to onUserDataLoaded, a single String to
 * onApprovalAction, and a pair of Strings to confirmDelete. There is no selector field, so one
 * instance serves all three.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.tuoshi.TuoShiDetailInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class TuoShiDetailCallbacks implements DialogUtils.OnResult, TaskApprovalFactory.OnTaskShenPiCallback, FactoryUtils.OnPeoInfoDataCallback {
    public final TuoShiDetailInfoActivity activity;

    public TuoShiDetailCallbacks(TuoShiDetailInfoActivity tuoShiDetailInfoActivity) {
        this.activity = tuoShiDetailInfoActivity;
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnPeoInfoDataCallback
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        TuoShiDetailInfoActivity.onUserDataLoaded(this.activity, peopleInfoEntity);
    }

    @Override // com.norvotec.jd831.utils.TaskApprovalFactory.OnTaskShenPiCallback
    public final void onSuccess(String str) {
        TuoShiDetailInfoActivity.onApprovalAction(this.activity, str);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        TuoShiDetailInfoActivity.confirmDelete(this.activity, str, str2);
    }
}
