/*
 * One click listener that serves twenty click handlers across adapters, view holders, activities,
 * a dialog helper and a Snackbar. The constructor stores an integer selector plus two untyped
 * objects. On each click the selector picks a branch, which casts target and argument to the types
 * it expects and calls a static handler with them and the clicked view. Callers must pair each
 * kind with matching objects, because a mismatch shows up only at click time as a
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lannelix.base.utils.XDialogUtils;
import com.norvotec.jd831.bean.MenuItem;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.bean.SampleEntity;
import com.norvotec.jd831.bean.WFFZDetailsEntity;
import com.norvotec.jd831.constants.DeviceControlType;
import com.norvotec.jd831.constants.DeviceLogType;
import com.norvotec.jd831.ui.works.lixian.adapter.OfflinePlaceChoiceListHolder;
import com.norvotec.jd831.ui.works.newsewage.WsDwAddNewActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.SampleListHolder;
import com.norvotec.jd831.ui.works.qiye.adapter.YzdYsxcListHolder;
import com.norvotec.jd831.ui.works.qiye.entity.YzdYsxcListEntity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaEditActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceDetailActivity;
import com.norvotec.jd831.ui.works.transport.adapter.AbnormalAdapter;
import com.norvotec.jd831.ui.works.transport.adapter.RegulationAdapter;
import com.norvotec.jd831.ui.works.transport.adapter.TransportPermitAdapter;
import com.norvotec.jd831.ui.works.transport.model.RegulationItem;
import com.norvotec.jd831.ui.works.transport.model.TransportPermitData;
import com.norvotec.jd831.ui.works.transport.model.WarningItem;
import com.norvotec.jd831.ui.works.weifa.WeiFaFanZuiListHolder;
import com.norvotec.jd831.ui.works.ywjc.adapter.MenuGridAdapter;
import com.norvotec.jd831.ui.works.ywjc.baosun.BaosunRecordBean;
import com.norvotec.jd831.ui.works.ywjc.baosun.adapter.BaoSunRecordAdapter;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwwczlryBean;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.adapter.MedicationRecordAdapter;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.adapter.YwryDetailListHolder;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FuYaoListEntity;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.adapter.FuyaojiluRecordAdapter;
import com.norvotec.jd831.ui.works.ywjc.kucun.adapter.KucunRecordAdapter;
import com.norvotec.jd831.ui.works.ywjc.kucun.adapter.KucunRecordBean;
import com.norvotec.jd831.ui.works.ywjc.ruku.RukuRecordBean;
import com.norvotec.jd831.ui.works.ywjc.ruku.adapter.InventoryRecordAdapter;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Second input to the handler. Depending on kind it is a click listener, a Context, a Dialog,
     * a String, a device log or control type, or a list entity or bean.
     */
    public final Object argument;
    public final int kind;
    /**
     * Receiver of the call. Depending on kind it is a Snackbar, an XDialogUtils result callback, a
     * view holder, an adapter or an activity.
     */
    public final Object target;

    public ViewClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Runs the wrapped listener before dismissing the Snackbar. If that listener throws,
            // the dismiss call is skipped.
            case 0:
                ((View.OnClickListener) this.argument).onClick(view);
                ((Snackbar) this.target).dismiss();
                return;
            case 1:
                // Here target is the XDialogUtils result callback, and argument is the Context
                // handed to openSettingsClick.
                XDialogUtils.openSettingsClick((XDialogUtils.OnResult) this.target, (Context) this.argument, view);
                return;
            case 2:
                // Target is an OfflinePlaceChoiceListHolder.ViewHolder, and argument is the
                // PlacceAreaListEntity bound to that row.
                OfflinePlaceChoiceListHolder.ViewHolder.forwardBindClick((OfflinePlaceChoiceListHolder.ViewHolder) this.target, (PlacceAreaListEntity) this.argument, view);
                return;
            case 3:
                // Argument is the Dialog that dismissSampleDialog receives along with the
                // activity.
                WsDwAddNewActivity.dismissSampleDialog((WsDwAddNewActivity) this.target, (Dialog) this.argument, view);
                return;
            case 4:
                SampleListHolder.ViewHolder.handleSendClick((SampleListHolder.ViewHolder) this.target, (SampleEntity) this.argument, view);
                return;
            case 5:
                YzdYsxcListHolder.ViewHolder.openDetailActivity((YzdYsxcListHolder.ViewHolder) this.target, (YzdYsxcListEntity) this.argument, view);
                return;
            case 6:
                // The argument is passed to forwardPhotoPreview as a String.
                AreaEditActivity.forwardPhotoPreview((AreaEditActivity) this.target, (String) this.argument, view);
                return;
            case 7:
                // Kinds 7 and 8 use the same activity type but differ in argument: a DeviceLogType
                // for 7 and a DeviceControlType for 8.
                SampleDeviceDetailActivity.deviceLogClick((SampleDeviceDetailActivity) this.target, (DeviceLogType) this.argument, view);
                return;
            case 8:
                SampleDeviceDetailActivity.deviceControlClick((SampleDeviceDetailActivity) this.target, (DeviceControlType) this.argument, view);
                return;
            case 9:
                // Kinds 9 and 10 target the adapter itself rather than a ViewHolder.
                AbnormalAdapter.dispatchItemClick((AbnormalAdapter) this.target, (WarningItem) this.argument, view);
                return;
            case 10:
                RegulationAdapter.dispatchItemClick((RegulationAdapter) this.target, (RegulationItem) this.argument, view);
                return;
            case 11:
                // Target is TransportPermitAdapter.ViewHolder, although the static method is
                // declared on TransportPermitAdapter.
                TransportPermitAdapter.openPermitPhoto((TransportPermitAdapter.ViewHolder) this.target, (TransportPermitData) this.argument, view);
                return;
            case 12:
                WeiFaFanZuiListHolder.ViewHolder.onItemClick((WeiFaFanZuiListHolder.ViewHolder) this.target, (WFFZDetailsEntity) this.argument, view);
                return;
            case 13:
                // Target is the MenuGridAdapter itself, and argument is the MenuItem that
                // invokeMenuItemClick receives.
                MenuGridAdapter.invokeMenuItemClick((MenuGridAdapter) this.target, (MenuItem) this.argument, view);
                return;
            case 14:
                BaoSunRecordAdapter.ViewHolder.openPhoto((BaoSunRecordAdapter.ViewHolder) this.target, (BaosunRecordBean) this.argument, view);
                return;
            case 15:
                MedicationRecordAdapter.ViewHolder.openRecordDetail((MedicationRecordAdapter.ViewHolder) this.target, (YwwczlryBean) this.argument, view);
                return;
            case 16:
                // Kinds 16 and 17 both take a FuYaoListEntity but expect holders from different
                // adapters.
                YwryDetailListHolder.ViewHolder.openVideo((YwryDetailListHolder.ViewHolder) this.target, (FuYaoListEntity) this.argument, view);
                return;
            case 17:
                FuyaojiluRecordAdapter.ViewHolder.playVideo((FuyaojiluRecordAdapter.ViewHolder) this.target, (FuYaoListEntity) this.argument, view);
                return;
            case 18:
                KucunRecordAdapter.ViewHolder.onItemClick((KucunRecordAdapter.ViewHolder) this.target, (KucunRecordBean) this.argument, view);
                return;
            // Reached by 19 and by any value outside 0 to 18. In every such case, target and
            // argument must be an InventoryRecordAdapter.ViewHolder and a RukuRecordBean.
            default:
                InventoryRecordAdapter.ViewHolder.onAvatarClick((InventoryRecordAdapter.ViewHolder) this.target, (RukuRecordBean) this.argument, view);
                return;
        }
    }
}
