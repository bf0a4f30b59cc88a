/*
 * Adapts SignAddActivity to three callbacks, forwarding each to a static activity method with the
 * activity first: adding media, receiving person info and a time picker result. Only onAdd reads
 * kind. The person info and time callbacks behave the same for every instance.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.sign.SignAddActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class SignAddCallback implements ImageAddUtil.OnImageAddListener, FactoryUtils.OnPeoInfoDataCallback, OnTimeSelectListener {
    public final int kind;

    public SignAddCallback(SignAddActivity signAddActivity, int kind) {
        this.kind = kind;
        this.activity = signAddActivity;
    }

    public final SignAddActivity activity;

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // Kind 0 goes to openCameraWithPermission, and any other kind, for example 1, goes to
        // openVideoWithPermission.
        switch (this.kind) {
            case 0:
                SignAddActivity.openCameraWithPermission(this.activity);
                return;
            default:
                SignAddActivity.openVideoWithPermission(this.activity);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnPeoInfoDataCallback
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        // The entity is passed as received, so a null result reaches fillPeopleInfo as null.
        SignAddActivity.fillPeopleInfo(this.activity, peopleInfoEntity);
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        SignAddActivity.onTimePicked(this.activity, date, view);
    }
}
