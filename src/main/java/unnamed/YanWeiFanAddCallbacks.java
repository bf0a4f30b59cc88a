/*
 * Collects five YanWeiFanAddActivity callbacks in one object, each forwarding to a static handler
 * on the activity with its arguments unchanged. With no kind field, the method that runs depends
 * only on which interface the caller uses. Three methods named onSuccess are told apart by
 * parameter type: a PeopleInfoEntity, a List, or two Strings.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.xieyi.YanWeiFanAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

/**
 * YanWeiFanAddActivity 的回调合并:照片添加、人员信息、时间选择、字典数据、弹窗结果。
 */
public final class YanWeiFanAddCallbacks implements ImageAddUtil.OnImageAddListener,
        FactoryUtils.OnPeoInfoDataCallback,
        OnTimeSelectListener,
        FactoryUtils.OnZiDianDataCallback,
        DialogUtils.OnResult {

    public final YanWeiFanAddActivity activity;

    public YanWeiFanAddCallbacks(YanWeiFanAddActivity activity) {
        this.activity = activity;
    }

    /** ImageAddUtil.OnImageAddListener.onAdd */
    @Override
    public final void onAdd() {
        // A photo add only opens a dialog here; no camera or permission call is made in this
        // method.
        YanWeiFanAddActivity.showPhotoDialog(activity);
    }

    /** FactoryUtils.OnPeoInfoDataCallback.onSuccess(PeopleInfoEntity) */
    @Override
    public final void onSuccess(PeopleInfoEntity infoEntity) {
        YanWeiFanAddActivity.applyPeopleInfo(activity, infoEntity);
    }

    /** OnTimeSelectListener.onTimeSelect */
    @Override
    public final void onTimeSelect(Date date, View v) {
        // The date and the picker's view pass to onPgDatePicked unchanged.
        YanWeiFanAddActivity.onPgDatePicked(activity, date, v);
    }

    /** FactoryUtils.OnZiDianDataCallback.onSuccess(list) */
    @Override
    public final void onSuccess(List list) {
        YanWeiFanAddActivity.showWfTypeDialog(activity, list);
    }

    /** DialogUtils.OnResult.onSuccess(code, name) */
    @Override
    public final void onSuccess(String code, String name) {
        YanWeiFanAddActivity.handlePhotoSource(activity, code, name);
    }
}
