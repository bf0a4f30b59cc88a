/*
 * Shows a paged list of CareTuiListEntity rows in adapter section 0, loaded by GET from
 * /care/app/pagaTj/listAppPagaTj. The paging query is encrypted with SM2Utils.encrypt using the
 * stored "params_token" value. onRefresh and posted CareTuiListEntity, OnePeoCeListEntity or
 * TaskCenListEntity events all restart at page 1, and onLoadMore steps forward while page is below
 * totalPage. A failed or empty reply for page 1 shows tvNoData.
 */
package com.norvotec.jd831.ui.works.care;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.CareTuiListHolder;
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.bean.TaskCenListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

public class CareTuiListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * page is the 1-based page to request. totalPage is 0 until the first successful reply, so
     * load-more does nothing before that.
     */
    private int page = 1, totalPage = 0;
    /**
     * Passed to XHttpUtils.get with the load dialog. It is true only for the first request; every
     * later path sets it false first.
     */
    private boolean isShowDialog = true;

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new CareTuiListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        // Unregistered in onDestroy, so the three subscribers below stop receiving events once the
        // activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CareTuiListEntity data) {
        // Three event types lead to the same reload from page 1. Any one posted non-null on the
        // bus replaces the whole list.
        if (data != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnePeoCeListEntity data) {
        if (data != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskCenListEntity data) {
        if (data != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Override
    public void getData() {
        String key = "params_token";
        String t = XShareCacheUtils.getInstance().getString(key);
        // The plain query before encryption. For page 3 it is "page=3&rows=20".
        String s = "page=" + page + "&rows=" + 20;
        String encrypt = SM2Utils.encrypt(t, s);
        RequestParams params = new RequestParams(StringHelper.buildApiUrlWithQuery(new StringBuilder(), "/care/app/pagaTj/listAppPagaTj?query=", encrypt));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
                // Runs after both outcomes and ends the refresh or load-more spinner.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData<XResultPageData<CareTuiListEntity>> result = gson.fromJson(data, new TypeToken<XResultData<XResultPageData<CareTuiListEntity>>>() {
                }.getType());
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        totalPage = result.getData().getTotalPage();
                        if (result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
                            // Page 1 hides tvNoData and replaces section 0. Later pages append, so
                            // with totalPage 2 the list grows to 40 rows after page 2.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.GONE);
                                binding.recycler.getAdapter().setData(0, result.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, result.getData().getRecords());
                            }
                        } else {
                            // An empty first page shows tvNoData and empties section 0. An empty
                            // later page keeps the rows already shown.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        // A null data object on page 1 shows the empty state as well.
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    // A non-zero status on page 1 shows the empty state with no toast. On later
                    // pages the list and page number stay unchanged.
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                // Only a failed request steps page back, so a repeated load-more asks for the same
                // page again.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // Returns true only when a request was sent. For example, page 1 with totalPage 1 returns
        // false.
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            getData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShowDialog = false;
        getData();
    }

    @Override
    public void initListener() {

    }
}
