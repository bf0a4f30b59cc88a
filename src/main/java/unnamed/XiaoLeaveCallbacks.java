package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.task.XiaoLeaveActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import java.util.Date;

/**
 * Implements five callbacks for XiaoLeaveActivity. Image add, time selection and the two-string
 * dialog result branch on the type code; the people-info and approval callbacks ignore it.
 */
public final class XiaoLeaveCallbacks implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener, OnTimeSelectListener,
        TaskApprovalFactory.OnTaskShenPiCallback, FactoryUtils.OnPeoInfoDataCallback {
    public final int type;
    public final XiaoLeaveActivity activity;

    public XiaoLeaveCallbacks(XiaoLeaveActivity xiaoLeaveActivity, int i) {
        this.type = i;
        this.activity = xiaoLeaveActivity;
    }

    @Override
    public final void onAdd() {
        int i = this.type;
        XiaoLeaveActivity xiaoLeaveActivity = this.activity;
        // Code 2 selects the first image handler. Every other code, including those meant for time
        // or dialog callbacks, selects the second.
        switch (i) {
            case 2:
                XiaoLeaveActivity.onFirstImageAdd(xiaoLeaveActivity);
                return;
            default:
                XiaoLeaveActivity.onSecondImageAdd(xiaoLeaveActivity);
                return;
        }
    }

    @Override
    public final void onSuccess(PeopleInfoEntity entity) {
        XiaoLeaveActivity.onPeopleInfoLoaded(this.activity, entity);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        int i = this.type;
        XiaoLeaveActivity xiaoLeaveActivity = this.activity;
        // Code 4 selects the first time handler. Any other code selects the second.
        switch (i) {
            case 4:
                XiaoLeaveActivity.onFirstTimeSelected(xiaoLeaveActivity, date, view);
                return;
            default:
                XiaoLeaveActivity.onSecondTimeSelected(xiaoLeaveActivity, date, view);
                return;
        }
    }

    /**
     * This single-string overload is the approval callback, separate from the two-string dialog
     * result.
     */
    @Override
    public final void onSuccess(String str) {
        XiaoLeaveActivity.onApprovalResult(this.activity, str);
    }

    @Override
    public final void onSuccess(String str, String str2) {
        int i = this.type;
        XiaoLeaveActivity xiaoLeaveActivity = this.activity;
        // Code 0 selects the first dialog handler. Any other code selects the second.
        switch (i) {
            case 0:
                XiaoLeaveActivity.onFirstDialogResult(xiaoLeaveActivity, str, str2);
                return;
            default:
                XiaoLeaveActivity.onSecondDialogResult(xiaoLeaveActivity, str, str2);
                return;
        }
    }
}
