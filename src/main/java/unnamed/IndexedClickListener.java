/*
 * Serves as a shared click listener for many unrelated screens. Each instance pairs a target
 * object with an index. On a click, the target is cast to the type that the index expects and
 * forwarded, with the clicked view, to a static handler on that type. Indexes 0 to 26 address
 * activities, 27 addresses a Runnable handed to TagFlowHelper, and any other value addresses a
 * task approval callback. Because the target is typed Object, nothing checks the pairing when the
 * listener is built.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.warehouse.WareHouseListActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceAlarmActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceListSlotActivity;
import com.norvotec.jd831.ui.works.tuoshi.TstgFkDetailActivity;
import com.norvotec.jd831.ui.works.tuoshi.TuoShiDetailInfoActivity;
import com.norvotec.jd831.ui.works.tuoshi.TuoShiDetailListActivity;
import com.norvotec.jd831.ui.works.weifa.WeiFaFanZuiActivity;
import com.norvotec.jd831.ui.works.weifa.WeiFaFanZuiDetailActivity;
import com.norvotec.jd831.ui.works.xieyi.ResidenceChangeActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanCheXiaoActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanListActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanTypeActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanXieYiInfoActivity;
import com.norvotec.jd831.ui.works.xieyi.XieYiShuListActivity;
import com.norvotec.jd831.ui.works.xieyi.YanWeiFanListActivity;
import com.norvotec.jd831.ui.works.xieyi.YanXieYiShiShiListActivity;
import com.norvotec.jd831.ui.works.yidi.YiDiSerSureMdListActivity;
import com.norvotec.jd831.ui.works.yujing.DuJiaYjInfoActivity;
import com.norvotec.jd831.ui.works.yujing.YjChuZhiInfoActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwryAddActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwryDetailActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwryListActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FyjlListActivity;
import com.norvotec.jd831.ui.works.ywjc.fyry.UrineListActivity;
import com.norvotec.jd831.ui.works.ywjc.gzrygl.GzryAddActivity;
import com.norvotec.jd831.ui.works.ywjc.gzrygl.GzryglListActivity;
import com.norvotec.jd831.ui.works.ywjc.ruku.RkjlListActivity;
import com.norvotec.jd831.utils.TagFlowHelper;
import com.norvotec.jd831.utils.TaskApprovalFactory;

// Dispatches a click to the handler selected by index.
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Chooses both the handler and the cast applied to target, so it must agree with the target's
     * actual class.
     */
    public final int index;
    /**
     * Held as Object so that one field can carry a target of any type. The click path recovers the
     * real type by casting.
     */
    public final Object target;

    public IndexedClickListener(final Object target, final int index) {
        super();
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(final android.view.View view) {
        // A wrong pairing fails with ClassCastException at click time, not at construction. For
        // example, index 3 with a WareHouseListActivity target throws inside the cast to
        // TstgFkDetailActivity. A null target passes any cast and reaches the handler as null.
        switch (this.index) {
            // Cases 0 to 5 reach screens in the warehouse, sampledevice and tuoshi packages.
            case 0:
                WareHouseListActivity.onAddClicked((WareHouseListActivity) this.target, view);
                break;
            case 1:
                SampleDeviceAlarmActivity.handleSaveClick((SampleDeviceAlarmActivity) this.target, view);
                break;
            case 2:
                SampleDeviceListSlotActivity.onSaveClick((SampleDeviceListSlotActivity) this.target, view);
                break;
            case 3:
                TstgFkDetailActivity.onEditClick((TstgFkDetailActivity) this.target, view);
                break;
            case 4:
                TuoShiDetailInfoActivity.onDeleteClicked((TuoShiDetailInfoActivity) this.target, view);
                break;
            case 5:
                TuoShiDetailListActivity.onAddClicked((TuoShiDetailListActivity) this.target, view);
                break;
            // 6 and 7 go to the weifa screens, and 8 to 15 go to the xieyi screens.
            case 6:
                WeiFaFanZuiActivity.forwardFabClick((WeiFaFanZuiActivity) this.target, view);
                break;
            case 7:
                WeiFaFanZuiDetailActivity.forwardEditClick((WeiFaFanZuiDetailActivity) this.target, view);
                break;
            case 8:
                ResidenceChangeActivity.onRevokeClick((ResidenceChangeActivity) this.target, view);
                break;
            case 9:
                WeiFanCheXiaoActivity.handleViewClick((WeiFanCheXiaoActivity) this.target, view);
                break;
            case 10:
                WeiFanListActivity.handleViewClick((WeiFanListActivity) this.target, view);
                break;
            case 11:
                WeiFanTypeActivity.submitClick((WeiFanTypeActivity) this.target, view);
                break;
            case 12:
                WeiFanXieYiInfoActivity.onCancelClick((WeiFanXieYiInfoActivity) this.target, view);
                break;
            case 13:
                XieYiShuListActivity.handleViewClick((XieYiShuListActivity) this.target, view);
                break;
            case 14:
                YanWeiFanListActivity.handleFabClick((YanWeiFanListActivity) this.target, view);
                break;
            case 15:
                YanXieYiShiShiListActivity.handleSaveClick((YanXieYiShiShiListActivity) this.target, view);
                break;
            // 16 to 18 reach the yidi and yujing screens, and 19 to 26 reach the ywjc screens.
            case 16:
                YiDiSerSureMdListActivity.showTypeDialog((YiDiSerSureMdListActivity) this.target, view);
                break;
            case 17:
                DuJiaYjInfoActivity.postEventAndFinish((DuJiaYjInfoActivity) this.target, view);
                break;
            case 18:
                YjChuZhiInfoActivity.onCallButtonClick((YjChuZhiInfoActivity) this.target, view);
                break;
            case 19:
                YwryAddActivity.onSubmitClick((YwryAddActivity) this.target, view);
                break;
            case 20:
                YwryDetailActivity.onFabClick((YwryDetailActivity) this.target, view);
                break;
            case 21:
                YwryListActivity.onFabClick((YwryListActivity) this.target, view);
                break;
            case 22:
                FyjlListActivity.onDateContainerClick((FyjlListActivity) this.target, view);
                break;
            case 23:
                UrineListActivity.onFabClick((UrineListActivity) this.target, view);
                break;
            case 24:
                GzryAddActivity.showZhiwuDialog((GzryAddActivity) this.target, view);
                break;
            case 25:
                GzryglListActivity.handleFabClick((GzryglListActivity) this.target, view);
                break;
            case 26:
                RkjlListActivity.onFabClicked((RkjlListActivity) this.target, view);
                break;
            // Here the target may be any Runnable rather than an activity. TagFlowHelper receives
            // it together with the view.
            case 27:
                TagFlowHelper.runOnClick((Runnable) this.target, view);
                break;
            // Every index outside 0 to 27, negatives included, treats the target as an
            // OnTaskShenPiCallback. A stray index therefore throws here unless the target
            // implements that interface.
            default:
                TaskApprovalFactory.notifyCallbackClick((TaskApprovalFactory.OnTaskShenPiCallback) this.target, view);
                break;
        }
    }
}
