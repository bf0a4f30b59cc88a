/*
 * Handles the response to an employee request for the task-detail screen. On status 0 it replaces
 * the activity's employeeList with the returned page records, then posts a RunnableDispatcher of
 * kind 1 to the UI thread. That runnable comes back through postRenderEmployees to call
 * renderEmployeeItems on the activity. A non-zero status or a failed request leaves the list and
 * the screen untouched.
 */
package com.norvotec.jd831.ui.works.rqhc;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;

class RqHcTaskDetailEmployeeCallback implements XHttpResponseCallBack {
	final RqHcTaskDetailActivity activity;

	public RqHcTaskDetailEmployeeCallback(RqHcTaskDetailActivity receiver) {
		this.activity = receiver;
	}

	/** 供 RunnableDispatcher 在UI线程调用的入口 */
	public static void postRenderEmployees(RqHcTaskDetailEmployeeCallback callback) {
		callback.renderEmployees();
	}

	private void renderEmployees() {
		this.activity.renderEmployeeItems();
	}

	@Override
	public void onSuccess(String result) {
		// The TypeToken subclass carries the nested generic type so that Gson builds EmployeeVO
		// records.
		XResultData<XResultPageData<com.norvotec.jd831.bean.EmployeeVO>> resultData = new Gson().fromJson(result, new RqHcTaskDetailEmployeeResultType(this).getType());
		if(resultData.getStatus() == 0) {
			this.activity.employeeList.clear();
			// A page with no data or no records still clears the list, so an empty set is
			// rendered.
			if(resultData.getData() != null && resultData.getData().getRecords() != null) {
				this.activity.employeeList.addAll(resultData.getData().getRecords());
			}
			this.activity.runOnUiThread(new RunnableDispatcher(this, 1));
		}
	}

	@Override
	public void onFailed(int i, String error) { }

	@Override
	public void onFinished() { }
}
