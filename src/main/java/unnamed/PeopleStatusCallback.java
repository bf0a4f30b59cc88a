/*
 * Receives two kinds of asynchronous result for one PeopleStatusInfoActivity: a task approval
 * message and a dictionary list. Each goes to a static handler of the activity. The two onSuccess
 * overloads differ only in parameter type, String versus List, and that is how each interface
 * reaches its own method.
 */
package unnamed;

import com.norvotec.jd831.ui.user.edit.PeopleStatusInfoActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import java.util.List;

public final class PeopleStatusCallback implements TaskApprovalFactory.OnTaskShenPiCallback, FactoryUtils.OnZiDianDataCallback {
    public final PeopleStatusInfoActivity activity;

    public PeopleStatusCallback(PeopleStatusInfoActivity peopleStatusInfoActivity) {
        this.activity = peopleStatusInfoActivity;
    }

    @Override // com.norvotec.jd831.utils.TaskApprovalFactory.OnTaskShenPiCallback
    public final void onSuccess(String msg) {
        PeopleStatusInfoActivity.handleActionEvent(this.activity, msg);
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        PeopleStatusInfoActivity.showSelectDialog(this.activity, list);
    }
}
