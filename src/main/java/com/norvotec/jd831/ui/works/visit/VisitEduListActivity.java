/*
 * Shows a paged list of one person's home visits, with a header row for that person above the
 * records. The adapter keeps the header at index 0 and the visit records at index 1. getData
 * requests the current page. onRefresh resets to page 1, onLoadMore advances only while pages
 * remain, and a failed or rejected request steps page back so the same page is asked for again. A
 * VisitListEntity event reloads from page 1, and the add button opens the add page for this
 * person.
 */
package com.norvotec.jd831.ui.works.visit;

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
import com.norvotec.jd831.adapter.ZouVisitListHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.databinding.ActivityJiafangListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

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

public class VisitEduListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * page counts from 1. totalPage comes from the last successful response and is 0 until then,
     * so onLoadMore refuses to advance before the first load.
     */
    private int page = 1;
    private int totalPage = 0;
    private String peoId;
    private PeopleInfoEntity peopleListEntity;

    /**
     * Opens the add page only when ButtonUtils.isFastClick() returns true, passing the person id
     * and the header entity received in the intent.
     */
    private void onAddClick(View view) {
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, VisitEduAddActivity.class, bundle);
        }
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The header holder is bound before the visit holder, which matches the adapter indexes 0
        // and 1 used throughout this class.
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new ZouVisitListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // The header row is filled only when the "info" extra is present. The same object is later
        // passed on to the add page.
        if (peopleListEntity != null){
            binding.recycler.getAdapter().setData(0,peopleListEntity);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(this::onAddClick);
    }

    @Override
    public void getData() {
        // Posts a JSON body filtered by person number ("xyrbh"). The page number and 20 are added
        // under the keys "page" and "rows" before CommonHelper encodes the map.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/homevisiting/app/zfjy/page"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        map.put("xyrbh", peoId);
        String json = CommonHelper.encryptMapAsJson(map,
                ProviderHelpers.putAndGetString(page, map, "page", 20, "rows", "params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String bool) {
                XResultData<XResultPageData<VisitListEntity>> bean = new Gson().fromJson(bool,
                        new TypeToken<XResultData<XResultPageData<VisitListEntity>>>() {
                        }.getType());
                if (bean.getStatus() == 0) {
                    if (bean.getData() != null) {
                        totalPage = bean.getData().getTotalPage();
                        // Page 1 replaces the records and later pages append to them. An empty
                        // page 1 shows the no-data text and clears section 1, while an empty later
                        // page leaves the existing list as it is.
                        if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0){
                            binding.tvNoData.setVisibility(View.GONE);
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(1,bean.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(1,bean.getData().getRecords());
                            }
                        }else {
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                        }
                    }
                } else {
                    XToastUtil.showToast(VisitEduListActivity.this, bean.getErrorInfo());
                    // Rolls back the page counter. For example, if page 3 is rejected, page
                    // becomes 2 and the next onLoadMore requests page 3 again.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFinished() {
                // Stops the pull-to-refresh or load-more indicator whether the request succeeded
                // or failed.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // Advances only while page is below totalPage. With totalPage 3, pages 1 and 2 each load
        // the next page, and page 3 returns false without a request.
        if (page < totalPage) {
            page = page + 1;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisitListEntity bean) {
        if (bean != null) {
            page = 1;
            getData();
        }
    }
}
