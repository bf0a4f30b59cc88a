/*
 * Bridges four callback interfaces to a single PerWeiReportActivity, forwarding each callback's
 * data unchanged to a static method on that activity. It has no actionId, because each interface
 * method has exactly one destination.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.report.PerWeiReportActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

public final class PerWeiReportCallbacks
implements ImageAddUtil.OnImageAddListener,
DialogUtils.OnResult,
FactoryUtils.OnZiDianDataCallback,
OnTimeSelectListener {
    public final PerWeiReportActivity activity;

    /**
     * The only state; every callback passes this activity as the first argument.
     */
    public PerWeiReportCallbacks(PerWeiReportActivity perWeiReportActivity) {
        this.activity = perWeiReportActivity;
    }

    @Override
    public final void onAdd() {
        PerWeiReportActivity.onAddPhotoClick(this.activity);
    }

    @Override
    public final void onSuccess(String first, String second) {
        PerWeiReportActivity.onPhotoSourceChosen(this.activity, first, second);
    }

    /**
     * The selected Date and the view that opened the picker are forwarded together.
     */
    @Override
    public final void onTimeSelect(Date date, View view) {
        PerWeiReportActivity.onWgrqChosen(this.activity, date, view);
    }

    /**
     * This is the only List-taking method, reached through the FactoryUtils dictionary-data
     * callback.
     */
    @Override
    public final void onSuccess(List list) {
        PerWeiReportActivity.onWgxwListLoaded(this.activity, list);
    }
}
