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

/**
 * Nine interfaces share one mode. Each callback casts target to the type its own mode table
 * expects, so register an instance only for callbacks whose table matches its mode.
 */
public final class MultiCallbackListener implements DialogUtils.OnResult, OnTimeSelectListener, ImageAddUtil.OnImageAddListener, SwipeRefreshLayout.OnRefreshListener, WenJuanNoticeListAdapter.OnItemClickListener, FileAllAddAdapter.OnImageDeleteListener, ImageAddAdapter.OnImageDeleteListener, TaskApprovalFactory.OnTaskShenPiCallback, EventListener.Factory {
    public final int mode;
    public final Object target;

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        int i = this.mode;
        Object obj = this.target;
        // Modes 0, 1, 3 and 5 are listed. Mode 2, 4 or any other value reaches FyjlListActivity,
        // so target must then be that activity.
        switch (i) {
            case 0:
                CarJzYjActivity.dialPhoneFromLambda((CarJzYjActivity) obj, str, str2);
                return;
            case 1:
                YjChuZhiInfoActivity.dialPhone((YjChuZhiInfoActivity) obj, str, str2);
                return;
            case 3:
                MenuGridAdapter.invokeInstitutionInfoConfirm((MenuGridAdapter) obj, str, str2);
                return;
            case 5:
                BaosunListActivity.onDateRangeChosen((BaosunListActivity) obj, str, str2);
                return;
            default:
                FyjlListActivity.onDateRangePicked((FyjlListActivity) obj, str, str2);
                return;
        }
    }

    public MultiCallbackListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            // Mode 4 needs BaosunAddActivity; any other mode casts target to GzryAddActivity.
            case 4:
                BaosunAddActivity.requestCaptureMediaPermissions((BaosunAddActivity) obj);
                return;
            default:
                GzryAddActivity.requestCameraPermission((GzryAddActivity) obj);
                return;
        }
    }

    @Override // okhttp3.EventListener.Factory
    public final okhttp3.EventListener create(Call call) {
        // EventListener.asFactory(): every call gets the same listener.
        return (okhttp3.EventListener) this.target;
    }

    @Override
    public final void onDelete(int i) {
        int i2 = this.mode;
        Object obj = this.target;
        // Mode 11 removes from FileAddUtils and every other value from ImageAddUtil. i is the
        // index handed to removeImageAt.
        switch (i2) {
            case 11:
                FileAddUtils.removeImageAt((FileAddUtils) obj, i);
                return;
            default:
                ImageAddUtil.removeImageAt((ImageAddUtil) obj, i);
                return;
        }
    }

    @Override // com.norvotec.jd831.adapter.WenJuanNoticeListAdapter.OnItemClickListener
    public final void onItemClick(int i) {
        // Ignores mode; target must be a Dialog.
        DialogUtils.dismissWenJuanOnItem((Dialog) this.target, i);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        YaoWuWeiChiFragment.refreshAndReload((YaoWuWeiChiFragment) this.target);
    }

    @Override // com.norvotec.jd831.utils.TaskApprovalFactory.OnTaskShenPiCallback
    public final void onSuccess(String str) {
        TaskApprovalFactory.notifyFinished((TaskApprovalFactory.OnTaskShenPiCallback) this.target, str);
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        int i = this.mode;
        Object obj = this.target;
        // Only mode 2 handles a birth date. Otherwise target must be an OnDateSelectedListener.
        switch (i) {
            case 2:
                YwJcActivity.onBirthDateSelected((YwJcActivity) obj, date, view);
                return;
            default:
                DialogUtils.selectDate((DialogUtils.OnDateSelectedListener) obj, date, view);
                return;
        }
    }
}
