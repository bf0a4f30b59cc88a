/*
 * Shows one person's header rows above a paged list of that person's work plans, with
 * pull-to-refresh, load-more and a button that opens the add form. Adapter sections 0 and 1 hold
 * the person entity from the "info" extra, and section 2 holds the plans. getData posts xyrbh with
 * the current page and a page size of 20. The shared page and totalPage fields decide whether
 * onLoadMore may fetch again, and a failed later page rolls page back. A TalkListEntity on
 * EventBus resets to page 1 and reloads.
 */
package com.norvotec.jd831.ui.works.workplan;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.PeoTypeAllTopHolder;
import com.norvotec.jd831.adapter.WorkPlanListHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.WorkPlanListEntity;
import com.norvotec.jd831.databinding.ActivityWorkPlanListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 类名：工作计划列表
 */

public class WorkPlanListActivity extends XBaseActivity<ActivityWorkPlanListBinding> implements XRefreshLayout.PullLoadMoreListener{
    /**
     * One-based page number. It is raised before a load-more and lowered again when that page
     * fails, so the same page is requested next time.
     */
    private int page = 1;
    /**
     * Not a server total: it is page + 1 after a full page of 20, otherwise page. For example,
     * page 1 returning 20 rows gives 2 and allows more, while page 2 returning 7 rows gives 2 and
     * stops.
     */
    private int totalPage = 0;
    private String peoId;
    /**
     * Passed to postJson with the load dialog. It is true only for the first load, and refresh,
     * load-more and the event set it to false.
     */
    private boolean isShow = true;
    private PeopleInfoEntity peopleListEntity;




    @Override
    public ActivityWorkPlanListBinding getViewBinding() {
        return ActivityWorkPlanListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The adapter is laid out by position: 0 and 1 for person info, 2 for the plan list. The
        // setData and addDataAll calls below rely on these indexes.
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new PeoTypeAllTopHolder());//人员信息
        binding.recycler.getAdapter().bindHolder(new WorkPlanListHolder());//工作计划列表
        binding.recycler.setOnPullLoadMoreListener(this);


        //首次加载人员下信息
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // Without an "info" extra, sections 0 and 1 are left unset, and a null "info" is passed on
        // to the add form.
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
            binding.recycler.getAdapter().setData(1, peopleListEntity);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(this::openAddPlan);
    }


    public static void openAddPlan(WorkPlanListActivity owner, View view) {
        owner.openAddPlan(view);
    }

    /**
     * 添加
     */
    private void openAddPlan(View view) {
        // The add form opens only when ButtonUtils.isFastClick() returns true.
        if (ButtonUtils.isFastClick()) {
            //添加工作计划
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, WorkPlanAddActivity.class, bundle);
        }
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/web/gzjh/list"));
        // The returned map becomes the JSON body, so xyrbh and the paging values are put into it.
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type",
                "application/json"
        );
        map.put("xyrbh", peoId);
        // The page number, page size 20 and cache key "params_token" go in here. The page size
        // must match the < 20 check in onSuccess.
        String mapHelper = ProviderHelpers.putAndGetString(page, map, "page", 20, "rows", "params_token");
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, mapHelper), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                // Rolls back the page raised by onLoadMore, so a failed later page can be retried.
                // Page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                XResultData<List<WorkPlanListEntity>> resultData = gson.fromJson(s, new TypeToken<XResultData<List<WorkPlanListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        if (resultData.getData() != null && resultData.getData().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // A short page marks the last page. See totalPage.
                            totalPage = resultData.getData().size() < 20 ? page : page + 1;
                            // Page 1 replaces section 2, while later pages append to it.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(2, resultData.getData());
                            } else {
                                binding.recycler.getAdapter().addDataAll(2, resultData.getData());
                            }
                        } else {
                            // An empty later page leaves the list as it is. Only an empty first
                            // page shows the no-data view.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                        }
                    }
                } else {
                    // A non-zero status shows the server's error text. On a later page it also
                    // rolls page back, as onFailed does.
                    XToastUtil.showToast(WorkPlanListActivity.this, resultData.getErrorInfo());
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                    } else {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more indicator in every outcome.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        this.page = 1;
        this.isShow = false;
        getData();
    }

    /**
     * 加载更多
     */
    @Override
    public boolean onLoadMore() {
        // Returns true only when a further page was requested.
        if (page < totalPage) {
            this.page++;
            this.isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity talkInfoEntity) {
        // Posted after a delete, for example. It reloads from page 1 without the first-load dialog
        // setting.
        if (talkInfoEntity != null) {
           page = 1;
           isShow = false;
           getData();
        }
    }
}
