/*
 * Handles the reply to the suspension submit. Status 0 passes the activity's pro value and a
 * CallbackRouter tagged 3 to TaskApprovalFactory.sendGiveUp. Any other status shows the error text
 * and re-enables the save button, and so does a failed request.
 */
package com.norvotec.jd831.ui.works.task;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.utils.TaskApprovalFactory;

class TaskPlaceZzSubmitCallback implements XHttpResponseCallBack {
    final TaskPlaceZzEditActivity activity;

    public TaskPlaceZzSubmitCallback(TaskPlaceZzEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        Gson gson = new Gson();
        // Parsed as a raw XResultData, since only the status and error text are read.
        XResultData resultData = gson.fromJson(json, new TaskPlaceZzSubmitResultType(this).getType());
        if (resultData.getStatus() == 0) {
            TaskApprovalFactory.sendGiveUp(this.activity, this.activity.pro, new CallbackRouter(this, 3));
        } else {
            XToastUtil.showToast(this.activity, resultData.getErrorInfo());
            this.activity.binding.top.btRight.setEnabled(true);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        this.activity.binding.top.btRight.setEnabled(true);
    }

    public static final void handleResult(TaskPlaceZzSubmitCallback owner, String str) {
        // Closes the edit screen; the string argument is not read.
        owner.activity.finish();
    }

    @Override
    public void onFinished() {

    }
}
