/*
 * History approval list, fetched in pages of 20. getData puts page and rows in a plain query
 * string, encrypts it with the cached token using SM2Utils, and sends it as the query value of a
 * GET. Page 1 replaces the list, later pages are appended, and an empty or failed first page
 * clears it and shows tvNoData. The page counter is shared with the pull callbacks and moves back
 * when a later page fails or cannot be parsed. No page total is read from the reply, so the end of
 * the data shows up only as an empty later page.
 */
package com.norvotec.jd831.ui.works.task;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.TaskLsSpListHolder;
import com.norvotec.jd831.bean.TaskLsSpListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 历史审批
 */
public class TaskLiShiSpListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * One-based page to request; onLoadMore increments it before getData and the failure paths
     * take it back one.
     */
    private int page = 1;
    /**
     * Passed to XHttpUtils.get; both pull actions set it false and nothing sets it back.
     */
    private boolean isShowDialog = true;

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new TaskLsSpListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // E.g. page 2 gives "page=2&rows=20" before encryption.
        String params = "page=" + page + "&rows=20";
        String queryJson = SM2Utils.encrypt(token, params);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/work/processInstance/myHistoryTask?query=", queryJson));
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Any parse or binding exception is caught and printed, leaving the list as it
                // was and a later page to be requested again.
                try {
                    Gson gson = new Gson();
                    // Pages are read through XResultPageData1, whose records fill the adapter.
                    XResultData<XResultPageData1<TaskLsSpListEntity>> resultInfo = gson.fromJson(result, new TypeToken<XResultData<XResultPageData1<TaskLsSpListEntity>>>() {
                    }.getType());
                    if (resultInfo.getStatus() == 0) {
                        if (resultInfo.getData() != null) {
                            if (resultInfo.getData() != null && resultInfo.getData().getRecords() != null && resultInfo.getData().getRecords().size() > 0) {
                                binding.tvNoData.setVisibility(View.GONE);
                                if (page == 1) {
                                    binding.recycler.getAdapter().setData(0, resultInfo.getData().getRecords());
                                } else {
                                    binding.recycler.getAdapter().addDataAll(0, resultInfo.getData().getRecords());
                                }
                            } else if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                binding.recycler.getAdapter().setData(0, new ArrayList<>());
                            }
                        } else if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.recycler.getAdapter().setData(0, new ArrayList<>());
                        }
                    } else if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.recycler.getAdapter().setData(0, new ArrayList<>());
                    } else {
                        // A non-zero status on a later page moves page back, so the same page is
                        // asked for again.
                        page--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Never lets page drop below 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more indicator.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // No page count is checked, so each pull asks for the next page and always reports that
        // loading started.
        page++;
        isShowDialog = false;
        getData();
        return true;
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1, and the reply then replaces the whole list.
        page = 1;
        isShowDialog = false;
        getData();
    }
}
