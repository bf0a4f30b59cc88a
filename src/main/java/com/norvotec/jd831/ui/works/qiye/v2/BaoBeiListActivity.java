/*
 * Shows a paged list of inbound/outbound reports with time and status filters. The same screen
 * serves two modes: with a "title" extra it lists reports to confirm, and without it the user's
 * own reports, with an add button. getData posts the page number, a row count and the active
 * filters, then either replaces or appends rows depending on whether page is 1. Pull-to-refresh,
 * load-more, filter changes and EventBus events all reset or advance page and then call getData.
 * isShow decides whether that call shows the loading dialog.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.BaoBeiListHolder;
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityBaoBeiListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class BaoBeiListActivity extends XBaseActivity<ActivityBaoBeiListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * page is 1-based. totalPage stays 0 until a response sets it, so load-more does nothing
     * before the first successful load.
     */
    private int page = 1, totalPage = 0;
    private String title;
    /**
     * kssj, jssj and zt hold the active filters; an empty value leaves its key out of the request.
     */
    private String kssj;
    private String jssj;
    private String zt;
    /**
     * Status dictionary cached on first use with a "全部" entry at index 0, so later opens of the
     * filter skip the lookup.
     */
    private List<ZiDianEntity> arrayList;
    /**
     * Passed to postJson as the loading-dialog flag. Refresh, load-more and events set it false,
     * and filter changes set it true.
     */
    private boolean isShow = true;

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The holder receives the title, so row rendering can follow the same two-mode split as
        // this screen.
        binding.recycler.getAdapter().bindHolder(new BaoBeiListHolder(title));
        binding.recycler.setOnPullLoadMoreListener(this);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            binding.btBb.setText("确认状态");
        } else {
            binding.base.tvRight.setText(getString(R.string.add));
            binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        }
        // Registered here and unregistered in onDestroy, so events from BaoBeiInfoActivity reach
        // this screen only while it exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaiBeiListEntity info) {
        if (info != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        binding.base.btRight.setOnClickListener(v -> onZysxClick());
        binding.tvTime.setOnClickListener(v -> onTimeFilterClick());
        binding.btBb.setOnClickListener(v -> onStatusFilterClick());
    }

    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3, load-more moves page 1→2→3. At page 3 the check fails and it
        // returns false without a request.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public void getData() {
        String url = "";
        // A non-empty title selects the confirmation list endpoint; otherwise the user's own list
        // is requested.
        if (!TextUtils.isEmpty(title)) {
            url = "/precursor/crkbb/qrlb";
        } else {
            url = "/precursor/crkbb/lb";
        }
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        HashMap<String, String> params1 = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // Sends the current page and 20 under the keys "page" and "rows".
        StringHelper.putTwoEntries(page, params1, "page", 20, "rows");
        if (!TextUtils.isEmpty(kssj)) {
            params1.put("startTime", kssj);
        }
        if (!TextUtils.isEmpty(jssj)) {
            params1.put("endTime", jssj);
        }
        if (!TextUtils.isEmpty(zt)) {
            params1.put("zt", zt);
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The body is built from the parameter map together with the cached token, rather than
        // sent as a plain map.
        String requestBodyM = CommonHelper.encryptMapAsJson(params1, token);
        XHttpUtils.postJson(this, params, requestBodyM, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData1<BaiBeiListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        totalPage = ((XResultPageData1<BaiBeiListEntity>) resultData.getData()).getTotalPage();
                        if (((XResultPageData1<BaiBeiListEntity>) resultData.getData()).getRecords() != null && ((XResultPageData1<BaiBeiListEntity>) resultData.getData()).getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter data, which covers refresh, filter
                            // changes and events. Later pages append to it.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, ((XResultPageData1<BaiBeiListEntity>) resultData.getData()).getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, ((XResultPageData1<BaiBeiListEntity>) resultData.getData()).getRecords());
                            }
                        } else {
                            // An empty later page leaves the rows already shown untouched; only
                            // page 1 switches to the no-data view.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    } else {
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
                        // Steps back after an error status on a later page, so the next load-more
                        // asks for the same page again.
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed call on page 2 or later also steps back. Page 1 stays at 1 so it never
                // drops to 0.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Always ends the pull or load animation, whatever the outcome.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });

    }

    private void onTimeFilterClick() {
        DialogUtils.showBaoBeiTime(this, kssj, jssj, (startTime, endTime) -> applyTimeRange(startTime, endTime));
    }

    private void applyTimeRange(String startTime, String endTime) {
        this.kssj = startTime;
        this.jssj = endTime;
        if (!TextUtils.isEmpty(startTime)) {
            // The label is built only when a start time exists, as "start至end". Clearing the start
            // time blanks the label even if an end time remains.
            binding.tvTime.setText(startTime + "至" + endTime);
        } else {
            binding.tvTime.setText("");
        }
        // A new range restarts from page 1 with the dialog shown, discarding previously appended
        // pages.
        page = 1;
        isShow = true;
        getData();
    }

    private void onStatusFilterClick() {
        // Reuses the cached list when present; otherwise the dictionary is fetched and
        // showStatusList opens the dialog once it arrives.
        if (arrayList != null && arrayList.size() > 0) {
            BaseZiDianDialog baseZiDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) arrayList);
            baseZiDialog.setOnClickDataListener(() -> applyStatus(baseZiDialog));
            baseZiDialog.show();
        } else {
            FactoryUtils.getBaseDataType(this, "crkbb_zt", (list) -> showStatusList(list));
        }
    }

    private void showStatusList(List<ZiDianEntity> list) {
        // The prepended "全部" entry has only its name set. It is inserted into the fetched list
        // itself, which is then cached.
        ZiDianEntity ziDianEntity = new ZiDianEntity();
        ziDianEntity.setMc("全部");
        list.add(0, ziDianEntity);
        this.arrayList = list;
        BaseZiDianDialog baseZiDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) arrayList);
        baseZiDialog.setOnClickDataListener(() -> applyStatus(baseZiDialog));
        baseZiDialog.show();
    }

    private void applyStatus(BaseZiDianDialog baseZiDialog) {
        // The helper returns the chosen code and updates the button, and the list then reloads
        // from page 1.
        zt = StringHelper.applyDictSelection(baseZiDialog, binding.btBb);
        page = 1;
        isShow = true;
        getData();
    }

    private void onZysxClick() {
        // The add flow first shows a dialog; only its callback opens BaoBeiCrkAddActivity.
        DialogUtils.showBaoBeiZysx(this, "", (s, s1) -> openAdd(s, s1));
    }

    private void openAdd(String s, String s1) {
        // The two strings from the dialog are not passed on; the add screen opens with no extras.
        XIntentUtil.redirectToNextActivity(this, BaoBeiCrkAddActivity.class);
    }

    // ==================== 监听器回调入口（供 unnamed 包中的监听器类调用） ====================

    public static void onZysxClick(BaoBeiListActivity activity, View view) {
        activity.onZysxClick();
    }

    public static void onTimeFilterClick(BaoBeiListActivity activity, View view) {
        activity.onTimeFilterClick();
    }

    public static void onStatusFilterClick(BaoBeiListActivity activity, View view) {
        activity.onStatusFilterClick();
    }

    public static void onTypeListLoaded(BaoBeiListActivity activity, List list) {
        activity.showStatusList(list);
    }

    public static void onAddClick(BaoBeiListActivity activity, String s, String s1) {
        activity.openAdd(s, s1);
    }

    public static void onTimeRangePicked(BaoBeiListActivity activity, String startTime, String endTime) {
        activity.applyTimeRange(startTime, endTime);
    }

    public static void onStatusChosen(BaoBeiListActivity activity, BaseZiDianDialog dialog) {
        activity.applyStatus(dialog);
    }

    public static void onStatusSelected(BaoBeiListActivity activity, BaseZiDianDialog dialog) {
        activity.applyStatus(dialog);
    }

    @Override
    public ActivityBaoBeiListBinding getViewBinding() {
        return ActivityBaoBeiListBinding.inflate(getLayoutInflater());
    }
}
