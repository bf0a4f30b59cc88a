/*
 * Puts many callback interfaces behind one class that holds only an untyped target and a mode.
 * Each interface method casts the target to the type its branch needs and calls a static handler.
 * An instance therefore works only for the callbacks it is registered for, with a target class
 * that matches its mode. Item clicks, refresh, the task result and the okhttp factory ignore mode
 * and always use one handler each.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.adapter.FileAllAddAdapter;
import com.norvotec.jd831.adapter.ImageAddAdapter;
import com.norvotec.jd831.adapter.WenJuanNoticeListAdapter;
import com.norvotec.jd831.ui.works.yujing.CarJzYjActivity;
import com.norvotec.jd831.ui.works.yujing.YjChuZhiInfoActivity;
import com.norvotec.jd831.ui.works.ywjc.YwJcActivity;
import com.norvotec.jd831.ui.works.ywjc.adapter.MenuGridAdapter;
import com.norvotec.jd831.ui.works.ywjc.baosun.BaosunAddActivity;
import com.norvotec.jd831.ui.works.ywjc.baosun.BaosunListActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FyjlListActivity;
import com.norvotec.jd831.ui.works.ywjc.gzrygl.GzryAddActivity;
import com.norvotec.jd831.ui.works.ywjc.home.YaoWuWeiChiFragment;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FileAddUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import java.util.Date;

import okhttp3.Call;
import okhttp3.EventListener;

public final class MultiCallbackListener implements DialogUtils.OnResult, OnTimeSelectListener, ImageAddUtil.OnImageAddListener, SwipeRefreshLayout.OnRefreshListener, WenJuanNoticeListAdapter.OnItemClickListener, FileAllAddAdapter.OnImageDeleteListener, ImageAddAdapter.OnImageDeleteListener, TaskApprovalFactory.OnTaskShenPiCallback, EventListener.Factory {
    /**
     * The same number is read by several switches below. For example, mode 4 selects the image-add
     * branch in onAdd but falls to the default in onSuccess and onTimeSelect.
     */
    public final int mode;
    public final Object target;

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Modes 0, 1, 3 and 5 name their handlers. Modes 2, 4 and every other value go to the FYJL
        // list's date-range handler, which then expects the target to be that activity.
        switch (this.mode) {
            case 0:
                CarJzYjActivity.dialPhoneFromLambda((CarJzYjActivity) this.target, str, str2);
                return;
            case 1:
                YjChuZhiInfoActivity.dialPhone((YjChuZhiInfoActivity) this.target, str, str2);
                return;
            case 3:
                MenuGridAdapter.invokeInstitutionInfoConfirm((MenuGridAdapter) this.target, str, str2);
                return;
            case 5:
                BaosunListActivity.onDateRangeChosen((BaosunListActivity) this.target, str, str2);
                return;
            default:
                FyjlListActivity.onDateRangePicked((FyjlListActivity) this.target, str, str2);
                return;
        }
    }

    public MultiCallbackListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // Only mode 4 asks for the capture permissions of the baosun add activity. All other modes
        // request camera permission on the GZRY add activity.
        switch (this.mode) {
            case 4:
                BaosunAddActivity.requestCaptureMediaPermissions((BaosunAddActivity) this.target);
                return;
            default:
                GzryAddActivity.requestCameraPermission((GzryAddActivity) this.target);
                return;
        }
    }

    @Override // okhttp3.EventListener.Factory
    public final okhttp3.EventListener create(Call call) {
        // EventListener.asFactory(): every call gets the same listener.
        return (okhttp3.EventListener) this.target;
    }

    @Override
    public final void onDelete(int position) {
        // Mode 11 removes from FileAddUtils and every other value from ImageAddUtil. position is the
        // index handed to removeImageAt.
        switch (this.mode) {
            case 11:
                FileAddUtils.removeImageAt((FileAddUtils) this.target, position);
                return;
            default:
                ImageAddUtil.removeImageAt((ImageAddUtil) this.target, position);
                return;
        }
    }

    @Override // com.norvotec.jd831.adapter.WenJuanNoticeListAdapter.OnItemClickListener
    public final void onItemClick(int position) {
        // The target is the dialog that owns the notice list. It is passed with the clicked
        // position to a DialogUtils helper.
        DialogUtils.dismissWenJuanOnItem((Dialog) this.target, position);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // A pull-to-refresh delegates to the fragment's refresh and reload handler with no other
        // work here.
        YaoWuWeiChiFragment.refreshAndReload((YaoWuWeiChiFragment) this.target);
    }

    @Override // com.norvotec.jd831.utils.TaskApprovalFactory.OnTaskShenPiCallback
    public final void onSuccess(String msg) {
        // The target is itself an approval callback. The message is forwarded to it through
        // TaskApprovalFactory.notifyFinished rather than by calling the target directly.
        TaskApprovalFactory.notifyFinished((TaskApprovalFactory.OnTaskShenPiCallback) this.target, msg);
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        // Mode 2 passes the picked date to the YwJc activity's birth-date handler. Any other mode
        // treats the target as a date-selected listener and hands it to DialogUtils.selectDate.
        switch (this.mode) {
            case 2:
                YwJcActivity.onBirthDateSelected((YwJcActivity) this.target, date, view);
                return;
            default:
                DialogUtils.selectDate((DialogUtils.OnDateSelectedListener) this.target, date, view);
                return;
        }
    }
}
