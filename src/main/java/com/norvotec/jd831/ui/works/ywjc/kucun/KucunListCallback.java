/*
 * Handles a paged list response for KucunListActivity. onSuccess deserializes the JSON with Gson
 * through KucunListResultType, writes totalPage and fills the activity's recycler adapter, and
 * onFinished stops the pull indicator and sets icCheck again. It reads and writes the activity's
 * page, totalPage, icCheck and binding directly, so page must already hold the requested page
 * number when the response arrives. Page 1 replaces the list and later pages append to it.
 */
package com.norvotec.jd831.ui.works.ywjc.kucun;

import android.view.View;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XToastUtil;

import unnamed.AppUiHelpers;

class KucunListCallback implements XHttpResponseCallBack {
    final KucunListActivity activity;

    public KucunListCallback(KucunListActivity kucunListActivity) {
        activity = kucunListActivity;
    }

    @Override
    public void onFailed(int code, String msg) {
    }

    @Override
    public void onFinished() {
        activity.binding.recycler.setPullLoadMoreCompleted();
        activity.icCheck = true;
    }

    @Override
    public void onSuccess(String result) {
        XResultData x_data = (XResultData) new Gson().fromJson(result, new KucunListResultType(this).getType());
        // Status 0 is the success case; any other status only shows errorInfo as a toast and
        // leaves the list unchanged.
        if (x_data.getStatus() == 0) {
            if (x_data.getData() != null) {
                activity.totalPage = ((XResultPageData) x_data.getData()).getTotalPage();
                // Missing or empty records on page 1 show the empty view and clear the adapter; on
                // later pages the current list is left as it is.
                if (((XResultPageData) x_data.getData()).getRecords() == null || ((XResultPageData) x_data.getData()).getRecords().size() <= 0) {
                    if (activity.page == 1) {
                        activity.binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(activity.binding.recycler.getAdapter(), 0);
                        return;
                    }
                    return;
                }
                activity.binding.tvNoData.setVisibility(View.GONE);
                if (activity.page == 1) {
                    activity.binding.recycler.getAdapter().setData(0, ((XResultPageData) x_data.getData()).getRecords());
                } else {
                    activity.binding.recycler.getAdapter().addDataAll(0, ((XResultPageData) x_data.getData()).getRecords());
                }
            } else if (activity.page == 1) {
                activity.binding.tvNoData.setVisibility(View.VISIBLE);
                AppUiHelpers.setDataEmpty(activity.binding.recycler.getAdapter(), 0);
            }
        } else {
            XToastUtil.showToast(activity, x_data.getErrorInfo());
        }
    }
}
