/*
 * Implements five callback interfaces for a leave-request screen, so one class can serve as the
 * dialog result, image-add, time-picker, approval and people-info callback. The type integer
 * matters for only three of these, and each of the three checks a different value.
 */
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

public final class XiaoLeaveCallbacks implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener, OnTimeSelectListener,
        TaskApprovalFactory.OnTaskShenPiCallback, FactoryUtils.OnPeoInfoDataCallback {
    public final int type;
    public final XiaoLeaveActivity activity;

    public XiaoLeaveCallbacks(XiaoLeaveActivity xiaoLeaveActivity, int type) {
        this.type = type;
        this.activity = xiaoLeaveActivity;
    }

    @Override
    public final void onAdd() {
        // Only type 2 reaches the first image-add handler; any other value, including 0 and 4,
        // reaches the second.
        switch (this.type) {
            case 2:
                XiaoLeaveActivity.onFirstImageAdd(this.activity);
                return;
            default:
                XiaoLeaveActivity.onSecondImageAdd(this.activity);
                return;
        }
    }

    @Override
    public final void onSuccess(PeopleInfoEntity entity) {
        XiaoLeaveActivity.onPeopleInfoLoaded(this.activity, entity);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // Only 4 selects the first time handler. For example, an instance with type 2 given to a
        // time picker goes to the second.
        switch (this.type) {
            case 4:
                XiaoLeaveActivity.onFirstTimeSelected(this.activity, date, view);
                return;
            default:
                XiaoLeaveActivity.onSecondTimeSelected(this.activity, date, view);
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        XiaoLeaveActivity.onApprovalResult(this.activity, str);
    }

    @Override
    public final void onSuccess(String str, String str2) {
        // Only 0 selects the first dialog result handler; any other value selects the second.
        switch (this.type) {
            case 0:
                XiaoLeaveActivity.onFirstDialogResult(this.activity, str, str2);
                return;
            default:
                XiaoLeaveActivity.onSecondDialogResult(this.activity, str, str2);
                return;
        }
    }
}
