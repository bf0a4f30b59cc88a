/*
 * Bundles five callback interfaces for WeiReportAddActivity into one class, each forwarding to a
 * static activity handler. Java picks among the three onSuccess overloads by argument type: a
 * PeopleInfoEntity, a String pair or a List. Only onAdd and the String-pair onSuccess read type;
 * the other callbacks behave the same for every instance.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.report.WeiReportAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

public final class WeiReportAddCallbacks implements FactoryUtils.OnPeoInfoDataCallback, ImageAddUtil.OnImageAddListener, DialogUtils.OnResult, FactoryUtils.OnZiDianDataCallback, OnTimeSelectListener {
    public final int type;
    public final WeiReportAddActivity activity;

    public WeiReportAddCallbacks(WeiReportAddActivity weiReportAddActivity, int type) {
        this.type = type;
        this.activity = weiReportAddActivity;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // 1 opens showCameraPhotoDialog; any other value, including 3, opens
        // showNoticePhotoDialog.
        switch (this.type) {
            case 1:
                WeiReportAddActivity.showCameraPhotoDialog(this.activity);
                return;
            default:
                WeiReportAddActivity.showNoticePhotoDialog(this.activity);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnPeoInfoDataCallback
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        WeiReportAddActivity.onUserDataLoaded(this.activity, peopleInfoEntity);
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        WeiReportAddActivity.onWgTimePicked(this.activity, date, view);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Example: an instance built with type 3 goes to onNoticeSourceChosen here, but as an
        // image-add listener it still reaches showNoticePhotoDialog through the default branch
        // above. Type 1 here goes to onVideoSourceChosen.
        switch (this.type) {
            case 3:
                WeiReportAddActivity.onNoticeSourceChosen(this.activity, str, str2);
                return;
            default:
                WeiReportAddActivity.onVideoSourceChosen(this.activity, str, str2);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        WeiReportAddActivity.showBaseDataDialog(this.activity, list);
    }
}
