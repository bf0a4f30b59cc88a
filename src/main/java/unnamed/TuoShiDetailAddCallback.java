/*
 * Acts as four listener types for one TuoShiDetailAddActivity. An add-image tap opens the photo
 * dialog. A loaded person record, a picked date with its view, and a code type with a path from a
 * dialog each go to their own static handler. The two onSuccess overloads differ only in parameter
 * types, so the interface the caller uses decides which handler runs.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.tuoshi.TuoShiDetailAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class TuoShiDetailAddCallback implements OnTimeSelectListener, ImageAddUtil.OnImageAddListener, FactoryUtils.OnPeoInfoDataCallback, DialogUtils.OnResult {
    public final TuoShiDetailAddActivity activity;

    public TuoShiDetailAddCallback(TuoShiDetailAddActivity it) {
        this.activity = it;
    }

    @Override
    public final void onAdd() {
        TuoShiDetailAddActivity.showPhotoDialog(this.activity);
    }

    @Override
    public final void onSuccess(PeopleInfoEntity result) {
        TuoShiDetailAddActivity.onPeopleLoaded(this.activity, result);
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        TuoShiDetailAddActivity.onTimePicked(this.activity, date, v);
    }

    /**
     * Passes the values in the order code type, then path, to handleImageSource.
     */
    @Override
    public final void onSuccess(String codeType, String path) {
        TuoShiDetailAddActivity.handleImageSource(this.activity, codeType, path);
    }
}
