/*
 * Handles the employee list reply for RqHcSichaActivity. On status 0 it replaces the activity's
 * employeeList with the returned page records, leaving the list empty when none come back, and
 * then rebuilds the rows on the UI thread. Other statuses, failures and onFinished leave the list
 * untouched.
 */
package com.norvotec.jd831.ui.works.rqhc;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;

class RqHcSichaEmployeeCallback implements XHttpResponseCallBack {
    final RqHcSichaActivity activity;

    public RqHcSichaEmployeeCallback(RqHcSichaActivity activity) {
        this.activity = activity;
    }

    /**
     * RunnableDispatcher kind 0: the rows are rebuilt on the UI thread.
     */
    public static void renderEmployees(RqHcSichaEmployeeCallback callback) {
        callback.activity.renderEmployeeItems();
    }

    @Override
    public void onFailed(int code, String message) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(String response) {
        XResultData resultData = (XResultData) (new Gson()).fromJson(response, (new RqHcSichaEmployeeResultType(this)).getType());
        if (resultData.getStatus() == 0) {
            this.activity.employeeList.clear();
            if (resultData.getData() != null && ((XResultPageData) resultData.getData()).getRecords() != null) {
                this.activity.employeeList.addAll(((XResultPageData) resultData.getData()).getRecords());
            }

            // Rendering is posted to the UI thread only after the list has been fully replaced.
            this.activity.runOnUiThread(() -> {
                this.activity.renderEmployeeItems();
            });
        }
    }
}
