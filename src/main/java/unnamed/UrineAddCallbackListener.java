/*
 * Single callback class for UrineAddActivity that implements nine listener interfaces and forwards
 * each call to a static method of the activity. Only onAdd and onSuccess(List) read type; the
 * people-info, time, dialog-result and area-picker callbacks always go to one fixed handler. Java
 * merges interface methods with the same signature into one body. Every implemented interface
 * declaring onAdd or onSuccess(List) therefore shares that method, and type alone decides the
 * handler.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.urine.UrineAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.FileAddUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class UrineAddCallbackListener    implements FactoryUtils.OnPeoInfoDataCallback, ImageAddUtil.OnImageAddListener, FileAddUtils.OnImageAddListener, DialogUtils.OnResult, FactoryUtils.OnWorksDataCallback, FactoryUtils.OnZiDianDataCallback, OnTimeSelectListener, AreaPickerViewDialog.AreaPickerViewCallback, FactoryUtils.OnAreaListDataCallback {

    /**
     * Each switch applies its own cases and default. For example, type 6 reaches t in
     * onSuccess(List) but falls to C in onAdd.
     */
    public final int type;
    public final UrineAddActivity activity;

    public UrineAddCallbackListener(UrineAddActivity urineAddActivity, int type) {
        this.type = type;
        this.activity = urineAddActivity;
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        UrineAddActivity.onPeopleInfoLoaded(this.activity, peopleInfoEntity);
    }

    @Override
    public final void onAdd() {
        // 1 calls h, 2 calls n, and 3 calls p. 0 and every other value, including the list types 6
        // to 14, fall to C.
        switch (this.type) {
            case 1:
                UrineAddActivity.h(this.activity);
                return;
            case 2:
                UrineAddActivity.n(this.activity);
                return;
            case 3:
                UrineAddActivity.p(this.activity);
                return;
            default:
                UrineAddActivity.C(this.activity);
                return;
        }
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        UrineAddActivity.onJcTimeChosen(this.activity, date, view);
    }

    @Override
    public final void onSuccess(String str, String str2) {
        UrineAddActivity.onPictureSourceChosen(this.activity, str, str2);
    }

    /**
     * Both lists are forwarded to onAreaChosen regardless of type.
     */
    @Override
    public final void callback(List list, List list2) {
        UrineAddActivity.onAreaChosen(this.activity, list, list2);
    }

    @Override
    public final void onSuccess(List list) {
        // Cases 6, 7, 9 and 11 to 14 each have their own handler. Values 8 and 10 have no case, so
        // like 0 to 5 they reach i.
        switch (this.type) {
            case 6:
                UrineAddActivity.t(this.activity, list);
                return;
            case 7:
                UrineAddActivity.z(this.activity, list);
                return;
            case 9:
                UrineAddActivity.q(this.activity, list);
                return;
            case 11:
                UrineAddActivity.m(this.activity, list);
                return;
            case 12:
                UrineAddActivity.o(this.activity, list);
                return;
            case 13:
                UrineAddActivity.r(this.activity, list);
                return;
            case 14:
                UrineAddActivity.l(this.activity, list);
                return;
            default:
                UrineAddActivity.i(this.activity, list);
                return;
        }
    }
}
