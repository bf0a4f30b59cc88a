/*
 * Shows a paged list of SyVOListBean rows drawn by WjHTzListHolder, 20 per request, with
 * pull-to-refresh and load-more. page and totalPage carry the paging state between getData calls.
 * Refresh and the WenJuanBean event reset page to 1; load-more increments it while it is below
 * totalPage; a failed or unsuccessful later page steps it back so the same page is asked for
 * again. Each request body is encrypted with the cached token before posting.
 */
package com.norvotec.jd831.ui.works.wenjuan;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase2Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.WjHTzListHolder;
import com.norvotec.jd831.bean.SyVOListBean;
import com.norvotec.jd831.bean.WenJuanBean;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

public class WenJTzListActivity extends XBase2Activity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * One-based page number. Page 1 replaces the rows; later pages append to them.
     */
    private int page = 1;
    /**
     * Taken from the last response with status 0 and data. It stays 0 before that, so an early
     * load-more returns false.
     */
    private int totalPage = 0;
    /**
     * True only for the first request. Every later trigger sets it to false and nothing sets it
     * back; it is passed to postJson.
     */
    private boolean isShow = true;

    @Override
    public void getData() {
        RequestParams request = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/web/xxzx/syListPage"));
        JSONObject params = StringHelper.addTwoHeaders(
                request,
                "Content-Type",
                "application/json",
                "Origin-Content-Type",
                "application/json"
        );
        try {
            params.put("page", page);
            params.put("rows", 20);
        } catch (JSONException e) {
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String bodyParam = params.toString();
        bodyParam = SM2Utils.encrypt(token, bodyParam);
        XHttpUtils.postJson(this, request, bodyParam, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<SyVOListBean>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<SyVOListBean>>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // totalPage is updated even when this page has no records.
                    totalPage = resultData.getData().getTotalPage();
                    if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                        } else {
                            binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                        }
                    } else {
                        // An empty first page clears the adapter and shows the no-data view. An
                        // empty later page keeps the existing rows, and page stays incremented.
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        // Stepping back lets the next load-more ask for the same page again.
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures never take page below 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs once the request finishes and stops the refresh or load-more indicator.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new WjHTzListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        binding.re.setBackgroundColor(getResources().getColor(R.color.white, null));
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WenJuanBean event) {
        // WenJDcDtListActivity posts this event after a successful submit, and the handler reloads
        // the list from page 1 on the main thread.
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // For example, with page 2 and totalPage 3 it loads page 3 and returns true; at page 3 it
        // returns false and nothing is requested.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }
}
