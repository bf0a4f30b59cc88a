/*
 * Callback class for YiDiSerSureInfoActivity that implements four listener interfaces and relays
 * each event to a static handler, passing the activity first. The two-string onSuccess and onAdd
 * both switch on kind but use separate case values. The people-info and time-select callbacks
 * ignore kind.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.yidi.YiDiSerSureInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class YiDiSureCallbacks implements DialogUtils.OnResult, OnTimeSelectListener, FactoryUtils.OnPeoInfoDataCallback, ImageAddUtil.OnImageAddListener {
    public final YiDiSerSureInfoActivity activity;
    /**
     * Selects the handler in the two switching callbacks and stays fixed for the life of the
     * instance.
     */
    public final int kind;

    public YiDiSureCallbacks(YiDiSerSureInfoActivity yiDiSerSureInfoActivity, int kind) {
        this.kind = kind;
        this.activity = yiDiSerSureInfoActivity;
    }

    @Override
    public final void onSuccess(String first, String second) {
        // 0 calls pickTzsImages, 1 pickFyjImages, 2 pickXxbImages, 3 submitDraft, 5 pickZxhImages
        // and 7 pickSPbImages. Kinds 4 and 6, negatives, and 8 and above all fall to
        // pickGkHanImages.
        switch (this.kind) {
            case 0:
                YiDiSerSureInfoActivity.pickTzsImages(this.activity, first, second);
                return;
            case 1:
                YiDiSerSureInfoActivity.pickFyjImages(this.activity, first, second);
                return;
            case 2:
                YiDiSerSureInfoActivity.pickXxbImages(this.activity, first, second);
                return;
            case 3:
                YiDiSerSureInfoActivity.submitDraft(this.activity, first, second);
                return;
            case 5:
                YiDiSerSureInfoActivity.pickZxhImages(this.activity, first, second);
                return;
            case 7:
                YiDiSerSureInfoActivity.pickSPbImages(this.activity, first, second);
                return;
            default:
                YiDiSerSureInfoActivity.pickGkHanImages(this.activity, first, second);
                return;
        }
    }

    @Override
    public final void onSuccess(PeopleInfoEntity data) {
        // Ignores kind and passes the PeopleInfoEntity straight to applyPeopleInfo.
        YiDiSerSureInfoActivity.applyPeopleInfo(this.activity, data);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // Ignores kind, so the selected date and the accompanying view go to onTimeSelected for
        // every instance.
        YiDiSerSureInfoActivity.onTimeSelected(this.activity, date, view);
    }

    @Override
    public final void onAdd() {
        // 8 opens showGkHanPhotoDialog, 9 showXxbPhotoDialog, 10 showFyjPhotoDialog, 11
        // showSPbPhotoDialog and 12 showZxhPhotoDialog. Every other value, including 0 to 7, opens
        // showTzsPhotoDialog.
        switch (this.kind) {
            case 8:
                YiDiSerSureInfoActivity.showGkHanPhotoDialog(this.activity);
                return;
            case 9:
                YiDiSerSureInfoActivity.showXxbPhotoDialog(this.activity);
                return;
            case 10:
                YiDiSerSureInfoActivity.showFyjPhotoDialog(this.activity);
                return;
            case 11:
                YiDiSerSureInfoActivity.showSPbPhotoDialog(this.activity);
                return;
            case 12:
                YiDiSerSureInfoActivity.showZxhPhotoDialog(this.activity);
                return;
            default:
                YiDiSerSureInfoActivity.showTzsPhotoDialog(this.activity);
                return;
        }
    }
}
