/*
 * A single adapter object that answers seven callback interfaces for many form activities. Each
 * instance holds an activity, one data object and an action code, and whichever callback fires
 * forwards them to a static method on the matching activity class. Only the no-argument onSuccess
 * and onSuccess(String, String) branch on the action code; onSuccess(List) always goes to
 * WsDwAddNewActivity and onResult always goes to SingleSyNewActivity. The creator must pair the
 * action code with the right activity subclass and data type, because every branch casts both
 * fields and a mismatch throws ClassCastException when the callback arrives.
 */
package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotec.jd831.bean.WsDwDetailEntity;
import com.norvotec.jd831.bean.WyYbBhBean;
import com.norvotec.jd831.ui.works.car.KaUrineListActivity;
import com.norvotec.jd831.ui.works.car.KaUrineSyAddActivity;
import com.norvotec.jd831.ui.works.car.KkJcAddActivity;
import com.norvotec.jd831.ui.works.care.CareInfoErrorActivity;
import com.norvotec.jd831.ui.works.guankong.GuanKongListItemActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaAddActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkAddActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuNewAddActivity;
import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuAddActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineAddActivity;
import com.norvotec.jd831.ui.works.mdjf.MdjfAddActivity;
import com.norvotec.jd831.ui.works.newsewage.SingleSyNewActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwAddNewActivity;
import com.norvotec.jd831.ui.works.punish.PunishAddActivity;
import com.norvotec.jd831.ui.works.punish.ViolationAddActivity;
import com.norvotec.jd831.ui.works.qiye.YzdYsxcAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.region.PersonAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.WareHouseAddActivity;
import com.norvotec.jd831.ui.works.report.PerWeiReportActivity;
import com.norvotec.jd831.ui.works.report.WeiReportAddActivity;
import com.norvotec.jd831.ui.works.sewage.PiLiangSyActivity;
import com.norvotec.jd831.ui.works.sewage.ShouYangAddActivity;
import com.norvotec.jd831.ui.works.sewage.SingleSyActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsHhTwoAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.TimeSyncUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.List;

public final class MultiCallbackDispatcher implements CodeNameDialog.OnClickDataListener, DialogUtils.OnResult, BaseZiDianDialog.OnClickDataListener, BaseStringSelectDialog.OnClickDataListener, BaseWorkDialog.OnClickDataListener, TimeSyncUtils.TimeCalibrationCallback, FactoryUtils.OnZiDianDataCallback {
    public final int action;
    public final AppCompatActivity activity;
    /**
     * This is the payload handed to the target method. Depending on which callback and action code
     * fire, it is a selection dialog, a String, a WyYbBhBean, a Dialog or a WsDwDetailEntity.
     */
    public final Object data;

    /**
     * The activity must be the concrete subclass that the action's branch expects. For example,
     * action 6 needs a HeChaGkAddActivity with a BaseWorkDialog as data.
     */
    public MultiCallbackDispatcher(AppCompatActivity appCompatActivity, Object data, int action) {
        this.action = action;
        this.activity = appCompatActivity;
        this.data = data;
    }

    /**
     * Ignores action. The activity must be a WsDwAddNewActivity and data a WsDwDetailEntity; both
     * are passed, with the received list, to applyDetailTypeName.
     */
    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        WsDwAddNewActivity.applyDetailTypeName((WsDwAddNewActivity) this.activity, (WsDwDetailEntity) this.data, list);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String first, String second) {
        // Action 2 sends both strings to KkJcAddActivity with data as a String. Any other code
        // treats the activity as a ShouYangAddActivity and data as a WyYbBhBean.
        switch (this.action) {
            case 2:
                KkJcAddActivity.onSourceChosen((KkJcAddActivity) this.activity, (String) this.data, first, second);
                return;
            default:
                ShouYangAddActivity.removeBhOnValidated((ShouYangAddActivity) this.activity, (WyYbBhBean) this.data, first, second);
                return;
        }
    }

    /**
     * Like onSuccess(List), this path ignores action. It always expects a SingleSyNewActivity with
     * a Dialog as data and forwards the success flag.
     */
    @Override
    public final void onResult(boolean success) {
        SingleSyNewActivity.onSubmitTimeChecked((SingleSyNewActivity) this.activity, (Dialog) this.data, success);
    }

    @Override // com.norvotec.jd831.widget.CodeNameDialog.OnClickDataListener
    public final void onSuccess() {
        // Each case pairs an activity class with the dialog type it casts data to, so data must be
        // that dialog. For example, action 7 with a HeChaGkAddActivity and a BaseZiDianDialog
        // reaches onJfTypeSelected, while the same activity with action 6 needs a BaseWorkDialog.
        // Codes without a case of their own, such as 12, go to the default.
        switch (this.action) {
            case 0:
                KaUrineListActivity.onJgSelected((KaUrineListActivity) this.activity, (CodeNameDialog) this.data);
                return;
            case 1:
                KaUrineSyAddActivity.onCheckTypeSelected((KaUrineSyAddActivity) this.activity, (CodeNameDialog) this.data);
                return;
            // Action 3 is the first case that reads data as a BaseZiDianDialog rather than a
            // CodeNameDialog.
            case 3:
                CareInfoErrorActivity.onMsgTypeSelected((CareInfoErrorActivity) this.activity, (BaseZiDianDialog) this.data);
                return;
            case 4:
                GuanKongListItemActivity.applySelectedStatus((GuanKongListItemActivity) this.activity, (BaseStringSelectDialog) this.data);
                return;
            case 5:
                HeChaAddActivity.callOnClickDialog((HeChaAddActivity) this.activity, (CodeNameDialog) this.data);
                return;
            case 6:
                HeChaGkAddActivity.onWorkSelected((HeChaGkAddActivity) this.activity, (BaseWorkDialog) this.data);
                return;
            case 7:
                HeChaGkAddActivity.onJfTypeSelected((HeChaGkAddActivity) this.activity, (BaseZiDianDialog) this.data);
                return;
            case 8:
                PingGuNewAddActivity.onRiskLevelSelected((PingGuNewAddActivity) this.activity, (BaseStringSelectDialog) this.data);
                return;
            case 9:
                JiduPingGuAddActivity.onQuarterSelected((JiduPingGuAddActivity) this.activity, (CodeNameDialog) this.data);
                return;
            case 10:
                OfflineAddActivity.onInspectionResultSelected((OfflineAddActivity) this.activity, (BaseStringSelectDialog) this.data);
                return;
            case 11:
                MdjfAddActivity.onMdjfTypeSelected((MdjfAddActivity) this.activity, (CodeNameDialog) this.data);
                return;
            case 13:
                // SingleSyNewActivity also receives onResult callbacks, so one activity can hold
                // instances with different data types: a CodeNameDialog here and a Dialog there.
                SingleSyNewActivity.onSysFsPicked((SingleSyNewActivity) this.activity, (CodeNameDialog) this.data);
                return;
            case 14:
                WsDwAddNewActivity.onCydTypeSelected((WsDwAddNewActivity) this.activity, (BaseZiDianDialog) this.data);
                return;
            case 16:
                PunishAddActivity.onCjCsSelected((PunishAddActivity) this.activity, (BaseZiDianDialog) this.data);
                return;
            case 17:
                ViolationAddActivity.applyCodeSelection((ViolationAddActivity) this.activity, (CodeNameDialog) this.data);
                return;
            case 18:
                YzdYsxcAddActivity.applyDialogSelection((YzdYsxcAddActivity) this.activity, (BaseZiDianDialog) this.data);
                return;
            case 19:
                AreaAddActivity.onAreaTypeSelected((AreaAddActivity) this.activity, (BaseZiDianDialog) this.data);
                return;
            // AreaAddActivity has two codes: 19 expects a BaseZiDianDialog and 20 a
            // BaseStringSelectDialog.
            case 20:
                AreaAddActivity.onWarehouseStatusPicked((AreaAddActivity) this.activity, (BaseStringSelectDialog) this.data);
                return;
            // Cases 21 and 22 call the same PersonAddActivity class; the fully qualified name in
            // case 22 resolves to the imported type. They expect a BaseZiDianDialog and a
            // CodeNameDialog respectively.
            case 21:
                PersonAddActivity.onWarehouseStatusSelected((PersonAddActivity) this.activity, (BaseZiDianDialog) this.data);
                return;
            case 22:
                com.norvotec.jd831.ui.works.qiye.v2.region.PersonAddActivity.onCodeSelected((com.norvotec.jd831.ui.works.qiye.v2.region.PersonAddActivity) this.activity,
                        (CodeNameDialog) this.data);
                return;
            case 23:
                WareHouseAddActivity.onOptionSelected((WareHouseAddActivity) this.activity, (BaseStringSelectDialog) this.data);
                return;
            case 24:
                PerWeiReportActivity.applyWgxwSelection((PerWeiReportActivity) this.activity, (BaseZiDianDialog) this.data);
                return;
            case 25:
                WeiReportAddActivity.handleWgxwSelected((WeiReportAddActivity) this.activity, (BaseZiDianDialog) this.data);
                return;
            case 26:
                PiLiangSyActivity.onSendWayPicked((PiLiangSyActivity) this.activity, (CodeNameDialog) this.data);
                return;
            case 28:
                SingleSyActivity.onSendWayChosen((SingleSyActivity) this.activity, (CodeNameDialog) this.data);
                return;
            // Every action code without its own case reaches this branch, so
            // TaskWsHhTwoAddActivity must be the activity whenever such a code is used.
            default:
                TaskWsHhTwoAddActivity.applySfDrsdChoice((TaskWsHhTwoAddActivity) this.activity, (CodeNameDialog) this.data);
                return;
        }
    }
}
