/*
 * Shows a paged list of visit records for the person whose id arrives in the "id" extra, with that
 * person's info in a header section, and opens HeChaGkAddActivity from the floating button. Paging
 * state lives in page and totalPage. onRefresh resets to page 1, onLoadMore advances while pages
 * remain, and getData posts the request for the current page, then either replaces or appends the
 * records depending on the page. A failed or rejected request rolls page back, so the next
 * load-more retries that page. A TaskSpListEntity on EventBus triggers a reload from page 1.
 */
package com.norvotec.jd831.ui.works.hecha;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.HcTimeTopHolder;
import com.norvotec.jd831.adapter.HeChaGkListHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.databinding.ActivityJiafangListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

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
 * 核查管控列表
 */
public class HeChaGkListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * One-based page to request; it changes only in onRefresh, onLoadMore, onEvent and the
     * rollbacks after a failure.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it stays 0 until then, so onLoadMore refuses
     * to load any further page.
     */
    private int totalPage = 0;
    private String peoId;
    private PeopleInfoEntity peopleListEntity;

    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/homevisiting/app/hc/page"));
        // The helper sets both headers on params and returns a new map for the body, which then
        // receives the person id under "xyrbh".
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("xyrbh", peoId);
        // The helpers build the JSON body from map, the current page and a row count of 20.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, ProviderHelpers.putAndGetString(page, map, "page", 20, "rows", "params_token")), DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<XResultPageData<VisitListEntity>>>() {
                }.getType();
                XResultData<XResultPageData<VisitListEntity>> data = gson.fromJson(result, type);
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        // Adapter sections are addressed by index: 0 holds the person from the
                        // intent, 1 the page's extra data (refreshed on every successful
                        // response), and 2 the records.
                        binding.recycler.getAdapter().setData(1, data.getData().getExtra());
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces section 2 and later pages append to it; for example,
                            // after pages 1 and 2 the list holds both pages' records in order.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(2, data.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(2, data.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the current list as it is; only an empty
                            // first page shows the no-data view and clears section 2.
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
                    XToastUtil.showToast(HeChaGkListActivity.this, data.getErrorInfo());
                    // A rejected status shows the no-data view whatever the current page.
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    // Undoing the increment made by onLoadMore lets the next load-more ask for the
                    // same page again; page never drops below 1.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String result) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more indicator on both success and failure.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(v -> addClick(v));
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The top holder, the time header holder and the list holder are all bound before any
        // setData call.
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new HcTimeTopHolder());
        binding.recycler.getAdapter().bindHolder(new HeChaGkListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // Section 0 is filled only when the intent carries the person; without it, the header
        // stays empty while records still load.
        if (peopleListEntity != null) binding.recycler.getAdapter().setData(0, peopleListEntity);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Example with totalPage 3: starting from page 1, two calls load pages 2 and 3. After
        // that, page equals totalPage, and the method returns false without making a request.
        if (page < totalPage) {
            page++;
            getData();
            return true;
        }
        return false;
    }


    public static void onAddClick(HeChaGkListActivity owner, View view) {
        owner.addClick(view);
    }

    /**
     * 添加
     */
    private void addClick(View view) {
        // The add screen opens only when ButtonUtils.isFastClick returns true; it receives the
        // person id and the same info object shown in the header.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(HeChaGkListActivity.this, HeChaGkAddActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call at the end of initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity entity) {
        // A non-null event restarts paging from page 1, for example after an approval is passed in
        // HeChaGkInfoActivity.
        if (entity != null) {
            page = 1;
            getData();
        }
    }
}
