/*
 * Forwards events from the image adder, the OnPeoInfoDataCallback source and a string-result
 * dialog to three static HeChaAddActivity methods, one per interface. There is no mode, so every
 * instance behaves the same and one object can serve all three sources.
 */
package unnamed;

import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.hecha.HeChaAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

/**
 * Callbacks for HeChaAddActivity.
 */
public final class HeChaAddCallback implements ImageAddUtil.OnImageAddListener, FactoryUtils.OnPeoInfoDataCallback, DialogUtils.OnResult {

    public final HeChaAddActivity activity;

    public HeChaAddCallback(HeChaAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        HeChaAddActivity.callInitViewPhotoDialog(activity);
    }

    @Override
    public void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        HeChaAddActivity.callInitViewInfo(activity, peopleInfoEntity);
    }

    @Override
    public void onSuccess(String str, String str2) {
        HeChaAddActivity.callInitViewFileChoice(activity, str, str2);
    }
}
