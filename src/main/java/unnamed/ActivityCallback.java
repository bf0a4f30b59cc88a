/*
 * Bridges three callbacks to static methods of QiYeZhuXiaoActivity: the time picker, the image-add
 * hook and the dialog result. Each call passes the captured activity first and the callback's own
 * arguments unchanged, so one object can serve all three.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.qiye.QiYeZhuXiaoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class ActivityCallback    implements OnTimeSelectListener, DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {

    public final QiYeZhuXiaoActivity activity;

    public ActivityCallback(QiYeZhuXiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        QiYeZhuXiaoActivity.setSelectedTime(this.activity, date, view);
    }

    @Override
    public final void onAdd() {
        QiYeZhuXiaoActivity.openPhotoDialog(this.activity);
    }

    /**
     * The two strings from the dialog result are passed on in the order they were received.
     */
    @Override
    public final void onSuccess(String str, String str2) {
        QiYeZhuXiaoActivity.choosePhotoSource(this.activity, str, str2);
    }
}
