/*
 * Shows a paged list of warehouses and labs for the company code passed in the "qyBh" extra,
 * loaded from the listCkgl endpoint. Each request serializes its paging and company parameters to
 * JSON and encrypts the JSON with the cached "params_token" before posting it. Callers set
 * currentPage and showLoadingDialog before calling fetchWareHouseList, and the response handlers
 * read currentPage to choose between replacing and appending rows. A failed later page steps
 * currentPage back. EventBus posts of XuanJiaoListEntity or WareHouseInventoryEntity reload page 1
 * without a dialog, and the add button opens AreaAddActivity in add mode.
 */
package com.norvotec.jd831.ui.works.qiye.v2.area;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityAreaListBinding;
import com.norvotec.jd831.ui.works.qiye.v2.area.adapter.AreaListHolder;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseListEntity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.SharedActivityClickListener;
import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class AreaListActivity extends XBaseActivity<ActivityAreaListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {
    /**
     * 1-based page to request next; the response handlers read it to decide between replacing and
     * appending rows.
     */
    private int currentPage = 1;
    /**
     * Set from each successful response; it stays 0 until then, so load-more does nothing before
     * the first page arrives.
     */
    private int totalPages = 0;
    /**
     * True for the initial load and for a search; refresh, load-more and event reloads set it to
     * false.
     */
    private boolean showLoadingDialog = true;
    private String zkcy;
    private String companyCode;
    /**
     * Cleared after the first search and set back nowhere in this class, so later editor actions
     * only close the keyboard.
     */
    private boolean isClickable = true;

    @Override
    public void getData() {
        fetchWareHouseList();
    }

    @Override
    public void initListener() {
        binding.etSearch.setOnEditorActionListener(this);
        binding.fab.setOnClickListener(new SharedActivityClickListener(this, 25));
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new AreaListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        zkcy = getIntent().getStringExtra("zkcy");
        companyCode = getIntent().getStringExtra("qyBh");
        binding.etSearch.setVisibility(View.GONE);
        setTitle("仓库/实验室");
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity event) {
        // Any non-null event resets to page 1 and reloads silently, whatever the event holds.
        if (event != null) {
            refreshList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WareHouseInventoryEntity event) {
        if (event != null) {
            refreshList();
        }
    }

    /**
     * Both static entry points take the same path, including the fast-click gate.
     */
    public static void handleAddClick(AreaListActivity activity, View view) {
        activity.handleAddClickIfAllowed(view);
    }

    /**
     * 供 SharedActivityClickListener 调用
     */
    public static void handleClick(AreaListActivity activity, View view) {
        activity.handleAddClickIfAllowed(view);
    }

    private Map<String, Object> buildRequestParams() {
        HashMap<String, Object> objectMap = new HashMap<>();
        // Passes currentPage and a page size of 20 under the keys "page" and "rows"; the company
        // code is the only filter, and the search text is never sent.
        StringHelper.putTwoEntries(currentPage, objectMap, "page", 20, "rows");
        objectMap.put("qyBh", companyCode);
        return objectMap;
    }

    private void refreshList() {
        currentPage = 1;
        showLoadingDialog = false;
        fetchWareHouseList();
    }

    private void fetchWareHouseList() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/yzdqy/listCkgl"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String, Object> objectMap = buildRequestParams();
        // The whole JSON body is encrypted with the cached "params_token", so the server receives
        // only the encrypted string.
        String shardInfo = XShareCacheUtils.getInstance().getString("params_token");
        String jsonString = new Gson().toJson(objectMap);
        String signedData = SM2Utils.encrypt(shardInfo, jsonString);
        // A load dialog is created on every call and handed over together with showLoadingDialog.
        XHttpUtils.postJson(this, params, signedData, DialogUtils.showLoadDialog(this, ""), showLoadingDialog, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int httpCode, String response) {
                handleLoadFailed();
            }

            @Override
            public void onSuccess(String response) {
                handleLoadSuccess(response);
            }

            @Override
            public void onFinished() {
                // Ends the pull-to-refresh and load-more indicators once the request has finished.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    private void handleLoadSuccess(String response) {
        XResultData<XResultPageData1<WareHouseListEntity>> result = new Gson().fromJson(response, new TypeToken<XResultData<XResultPageData1<WareHouseListEntity>>>() {
        }.getType());
        // A status of 0 with non-null data is the only success path. Anything else is handled like
        // an empty result, and a later page is requested again on the next load-more.
        if (result.getStatus() == 0 && result.getData() != null) {
            totalPages = result.getData().getTotalPage();
            if (result.getData().getRecords() != null && !result.getData().getRecords().isEmpty()) {
                updateRecyclerView(result.getData().getRecords());
                binding.tvNoData.setVisibility(View.GONE);
            } else {
                handleEmptyData();
            }
        } else {
            handleLoadFailed();
        }
    }

    private void updateRecyclerView(List<WareHouseListEntity> records) {
        // Page 1 replaces the adapter's rows; later pages append to them.
        if (currentPage == 1) {
            binding.recycler.getAdapter().setData(0, records);
        } else {
            binding.recycler.getAdapter().addDataAll(0, records);
        }
    }

    private void handleEmptyData() {
        // Only page 1 shows the empty state and clears the adapter, so an empty or failed later
        // page keeps the rows already shown.
        if (currentPage == 1) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
        }
    }

    private void handleLoadFailed() {
        handleEmptyData();
        // Steps back so the next load-more asks for the same page again: a failure on page 3
        // leaves currentPage at 2, and the next onLoadMore requests 3 once more.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    private void handleAddClickIfAllowed(View view) {
        // Navigation happens only when isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            navigateToAddArea();
        }
    }

    private void navigateToAddArea() {
        // "from"="add" is the mode value that AreaInventoryAddActivity also reads from its own
        // "from" extra.
        Bundle bundle = CommonHelper.makeBundle("from", "add", "title", "仓库/实验室新增");
        XIntentUtil.redirectToNextActivity(this, AreaAddActivity.class, bundle);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (isClickable) {
            currentPage = 1;
            showLoadingDialog = true;
            fetchWareHouseList();
            isClickable = false;
        }
        XAppUtil.closeSoftInput(this);
        // Returning false lets the framework go on with its default handling of the editor action.
        return false;
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        showLoadingDialog = false;
        fetchWareHouseList();
    }

    @Override
    public boolean onLoadMore() {
        // E.g. with totalPages 3, the pages after 1 are loaded in turn, and at currentPage 3 it
        // returns false so the list stops asking.
        if (currentPage < totalPages) {
            currentPage++;
            showLoadingDialog = false;
            fetchWareHouseList();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityAreaListBinding getViewBinding() {
        return ActivityAreaListBinding.inflate(getLayoutInflater());
    }
}
