/*
 * Lets one class stand in for many dialog and data callbacks across the app. It implements seven
 * listener interfaces and forwards each callback to a static method on the screen or adapter that
 * created it. actionId fixes the destination, target is the receiving object, and argument is the
 * dialog, string or entity that destination needs. Three onSuccess overloads are entered through
 * different interfaces, so each id is meaningful in only one of them. An id that reaches another
 * overload lands in that overload's default branch.
 */
package unnamed;

import com.norvotec.jd831.bean.MenuItem;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.sewage.WsDwAddActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceAddActivity;
import com.norvotec.jd831.ui.works.sign.SignAddActivity;
import com.norvotec.jd831.ui.works.talk.TalkAddActivity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.works.task.HeChaSureActivity;
import com.norvotec.jd831.ui.works.task.PersonVerifyDetailCheckActivity;
import com.norvotec.jd831.ui.works.task.TaskCareTransferActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.works.task.TaskJdbListActivity;
import com.norvotec.jd831.ui.works.task.TaskMuBiaoActivity;
import com.norvotec.jd831.ui.works.transport.add.TransportPermitEditActivity;
import com.norvotec.jd831.ui.works.tuoshi.TuoShiDetailAddActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitAddActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduAddActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduInfoActivity;
import com.norvotec.jd831.ui.works.visit.XuanChuanLanAddActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoAddActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoFragment;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoNewActivity;
import com.norvotec.jd831.ui.works.weifa.WeiFaFanZuiAddActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanTypeActivity;
import com.norvotec.jd831.ui.works.xieyi.YanWeiFanAddActivity;
import com.norvotec.jd831.ui.works.yidi.YiDiSerSureInfoActivity;
import com.norvotec.jd831.ui.works.yidi.YiDiSerSureMdListActivity;
import com.norvotec.jd831.ui.works.ywjc.adapter.MenuGridAdapter;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.BaseMenuDialog;
import com.norvotec.jd831.widget.BaseStringSelectDialog;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.List;

public final class MultiTargetCallbackDispatcher
implements BaseZiDianDialog.OnClickDataListener,
CodeNameDialog.OnClickDataListener,
DialogUtils.OnResult,
BaseWorkDialog.OnClickDataListener,
BaseMenuDialog.OnClickDataListener,
BaseStringSelectDialog.OnClickDataListener,
FactoryUtils.OnAreaListDataCallback {
    /**
     * Ids 2 and 11 belong to the two-string form, and the other numbered cases belong to the
     * no-argument form.
     */
    public final int actionId;
    /**
     * Its runtime type must match the class named in the selected case; otherwise the cast fails
     * when the callback fires.
     */
    public final Object target;
    /**
     * Its type depends on the branch taken. It is the producing dialog in the no-argument form, a
     * String for ids 2 and 11, a MenuItem in the two-string default, and a PeopleInfoEntity in the
     * list form.
     */
    public final Object argument;

    /**
     * Unlike the other dispatchers in this package, this constructor takes actionId as its first
     * parameter.
     */
    public MultiTargetCallbackDispatcher(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onSuccess() {
        // There are no cases for 2 and 11. Those ids, plus any negative id or any id above 26,
        // reach default, which requires a YiDiSerSureMdListActivity target and a CodeNameDialog
        // argument.
        switch (this.actionId) {
            case 0: {
                WsDwAddActivity.onCydTypeChosen((WsDwAddActivity)this.target, (BaseZiDianDialog)this.argument);
                return;
            }
            case 1: {
                SampleDeviceAddActivity.onJianCheTypeSelected((SampleDeviceAddActivity)this.target, (CodeNameDialog)this.argument);
                return;
            }
            // Ids 3, 15 and 17 all call an onWorkerChosen with a BaseWorkDialog. Only the cast
            // target decides which activity receives the call.
            case 3: {
                TalkAddActivity.onWorkerChosen((TalkAddActivity)this.target, (BaseWorkDialog)this.argument);
                return;
            }
            case 4: {
                TalkInfoActivity.forwardSignTypeSelected((TalkInfoActivity)this.target, (CodeNameDialog)this.argument);
                return;
            }
            // HeChaSureActivity has two entries: 5 pairs it with a BaseZiDianDialog and 6 with a
            // CodeNameDialog. Swapping the two ids makes the argument cast fail.
            case 5: {
                HeChaSureActivity.onGyqkSelected((HeChaSureActivity)this.target, (BaseZiDianDialog)this.argument);
                return;
            }
            case 6: {
                HeChaSureActivity.onDwQkSelected((HeChaSureActivity)this.target, (CodeNameDialog)this.argument);
                return;
            }
            case 7: {
                PersonVerifyDetailCheckActivity.applyIdTypeSelection((PersonVerifyDetailCheckActivity)this.target, (BaseZiDianDialog)this.argument);
                return;
            }
            case 8: {
                TaskCareTransferActivity.onWfblReasonSelected((TaskCareTransferActivity)this.target, (BaseZiDianDialog)this.argument);
                return;
            }
            case 9: {
                TaskCenListActivity.onPagaTypeSelected((TaskCenListActivity)this.target, (BaseZiDianDialog)this.argument);
                return;
            }
            case 10: {
                TaskJdbListActivity.forwardGkTypeSelected((TaskJdbListActivity)this.target, (BaseMenuDialog)this.argument);
                return;
            }
            case 12: {
                TransportPermitEditActivity.onValidTimesChosen((TransportPermitEditActivity)this.target, (BaseStringSelectDialog)this.argument);
                return;
            }
            case 13: {
                TuoShiDetailAddActivity.onResultSelected((TuoShiDetailAddActivity)this.target, (BaseStringSelectDialog)this.argument);
                return;
            }
            // HomeVisitAddActivity also has two entries: 14 expects a BaseZiDianDialog and 15 a
            // BaseWorkDialog.
            case 14: {
                HomeVisitAddActivity.onJfTypeChosen((HomeVisitAddActivity)this.target, (BaseZiDianDialog)this.argument);
                return;
            }
            case 15: {
                HomeVisitAddActivity.onWorkerChosen((HomeVisitAddActivity)this.target, (BaseWorkDialog)this.argument);
                return;
            }
            // Ids 16 and 18 call handlers with the same name on two info activities, and both pass
            // a CodeNameDialog.
            case 16: {
                HomeVisitInfoActivity.onSignTypeChosen((HomeVisitInfoActivity)this.target, (CodeNameDialog)this.argument);
                return;
            }
            case 17: {
                VisitEduAddActivity.onWorkerChosen((VisitEduAddActivity)this.target, (BaseWorkDialog)this.argument);
                return;
            }
            case 18: {
                VisitEduInfoActivity.onSignTypeChosen((VisitEduInfoActivity)this.target, (CodeNameDialog)this.argument);
                return;
            }
            case 19: {
                XuanChuanLanAddActivity.onXclTypeChosen((XuanChuanLanAddActivity)this.target, (CodeNameDialog)this.argument);
                return;
            }
            case 20: {
                XuanJiaoAddActivity.onHdLbChosen((XuanJiaoAddActivity)this.target, (CodeNameDialog)this.argument);
                return;
            }
            // Ids 21 and 22 reach same-named onLxChosen handlers on a fragment and an activity.
            // The fragment case shows that target need not be an Activity.
            case 21: {
                XuanJiaoInfoFragment.onLxChosen((XuanJiaoInfoFragment)this.target, (BaseZiDianDialog)this.argument);
                return;
            }
            case 22: {
                XuanJiaoInfoNewActivity.onLxChosen((XuanJiaoInfoNewActivity)this.target, (BaseZiDianDialog)this.argument);
                return;
            }
            case 23: {
                WeiFaFanZuiAddActivity.onAjlxChosen((WeiFaFanZuiAddActivity)this.target, (BaseZiDianDialog)this.argument);
                return;
            }
            // Ids 24 and 26 both call onWfTypePicked with a BaseZiDianDialog, but on different
            // activities.
            case 24: {
                WeiFanTypeActivity.onWfTypePicked((WeiFanTypeActivity)this.target, (BaseZiDianDialog)this.argument);
                return;
            }
            // YanWeiFanAddActivity takes 25 with a CodeNameDialog and 26 with a BaseZiDianDialog.
            case 25: {
                YanWeiFanAddActivity.onSfYjPcsPicked((YanWeiFanAddActivity)this.target, (CodeNameDialog)this.argument);
                return;
            }
            case 26: {
                YanWeiFanAddActivity.onWfTypePicked((YanWeiFanAddActivity)this.target, (BaseZiDianDialog)this.argument);
                return;
            }
            default: {
                YiDiSerSureMdListActivity.onQueryTypeSelected((YiDiSerSureMdListActivity)this.target, (CodeNameDialog)this.argument);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(String first, String second) {
        // Only 2 and 11 are listed. Every other id reaches MenuGridAdapter, including ids meant
        // for the no-argument form, and then the target must be a MenuGridAdapter and argument a
        // MenuItem.
        switch (this.actionId) {
            case 2: {
                // The stored String is passed before first and second. Cases 2 and 11 share this
                // argument shape but call different screens.
                SignAddActivity.uploadFileVideo((SignAddActivity)this.target, (String)this.argument, first, second);
                return;
            }
            case 11: {
                TaskMuBiaoActivity.uploadFile((TaskMuBiaoActivity)this.target, (String)this.argument, first, second);
                return;
            }
            default: {
                MenuGridAdapter.invokeFirstRegisterConfirm((MenuGridAdapter)this.target, (MenuItem)this.argument, first, second);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(List list) {
        // There is no switch here, so every id that reaches the list form goes to
        // YiDiSerSureInfoActivity. The target must be that activity and argument a
        // PeopleInfoEntity, whatever actionId holds.
        YiDiSerSureInfoActivity.applyHjdAddress((YiDiSerSureInfoActivity)this.target, (PeopleInfoEntity)this.argument, list);
    }
}
