/*
 * Shows a paged list of loss records with a total-loss figure above it, loaded from two HTTP
 * endpoints whose query strings are encrypted before sending. Every reload goes through getData,
 * which first requests the totals and then builds the list query from the shared fields: page
 * number, date range, search text and the user's unit code. Refresh, load-more, search, the date
 * picker and EventBus events each set page before calling getData. The response callbacks fill or
 * extend the adapter and step page back after a failure. EventBus is registered in initView and
 * unregistered in onDestroy.
 */
package com.norvotec.jd831.ui.works.ywjc.baosun;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.InventoryStatsBean;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityBsjlListBinding;
import com.norvotec.jd831.ui.works.ywjc.baosun.adapter.BaoSunRecordAdapter;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 报损记录列表页面
 */
public class BaosunListActivity extends XBaseActivity<ActivityBsjlListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {

    private String zkcy;
    private boolean isShow = true;
    /**
     * One-based page to request; onLoadMore advances it, the reload paths reset it to 1, and
     * failed or rejected responses step it back by one.
     */
    private int page = 1;
    /**
     * Page count from the last successful list response; it stays 0 until one arrives, so
     * onLoadMore refuses to load before that.
     */
    private int totalPage = 0;

    /**
     * Cleared when a search starts and set again in onFinished, so repeated search submissions are
     * ignored while a request is in flight; refresh and load-more do not check it.
     */
    private boolean icCheck = true;

    /**
     * Empty means no date filter; both values are set together by onDateRangeChosen.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    public void initListener() {
        binding.etSearch.setOnEditorActionListener(this);
        binding.fab.setOnClickListener(this::onAddClick);
        binding.dateContainer.setOnClickListener(this::onShowTimePicker);
        binding.etSearch.setOnEditorActionListener(this::onSearchEditorAction);
    }

    private void onAddClick(View p0) {
        // The add screen opens only when ButtonUtils.isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            XIntentUtil.redirectToNextActivity(this, BaosunAddActivity.class);
        }
    }

    private void onShowTimePicker(View p0) {
        // Hands the current range to the picker; the range the user picks comes back through
        // onDateRangeChosen, which reloads the list.
        DialogUtils.showBaoBeiTime(this, startTime, endTime, this::onDateRangeChosen);
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Records go into section 0 of the adapter, which the response callback replaces or
        // extends.
        binding.recycler.getAdapter().bindHolder(new BaoSunRecordAdapter());
        binding.recycler.setOnPullLoadMoreListener(this);

        zkcy = getIntent().getStringExtra("zkcy");

        //注册接收事件
        EventBus.getDefault().register(this);

        setTitle("报损记录");
    }

    @Override
    public void getData() {
        // 加载报损统计数据
        getBaosunStats();

        //获取报损记录列表

        String unitCode = UserInfoUtils.getUserInfo() != null ?
                UserInfoUtils.getUserInfo().getYhDwdm() :
                null;

        // Builds the plain query before encryption. For example, page 3 gives "page=3&rows=20",
        // plus "&dwdm=<unit code>" only when the user has a non-empty unit code, the chosen
        // range as "&startTime=<start> 00:00:00&endTime=<end> 23:59:59", so the end day is included,
        // and "&name=" plus the raw text of a non-empty search box.
        String queryParams = StringHelper.appendIntAndString(new StringBuilder("page="),
                page, "&rows=20");
        if (!TextUtils.isEmpty(unitCode)) {
            queryParams = StringHelpers.concatThree(queryParams, "&dwdm=", unitCode);
        }
        if (!TextUtils.isEmpty(startTime)) {
            queryParams = StringHelpers.concatThree(queryParams, "&startTime=", startTime + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endTime)) {
            queryParams = StringHelpers.concatThree(queryParams, "&endTime=", endTime + " 23:59:59");
        }
        if (!StringHelper.isEditTextEmpty(binding.etSearch)) {
            queryParams = StringHelpers.concatThree(queryParams, "&name=", binding.etSearch.getText().toString());
        }

        // Only the output of encryptCachedString for the plain query, under the "params_token"
        // key, goes into the URL; the readable parameters are never sent as is.
        String encryptedToken = CommonHelper.encryptCachedString("params_token", queryParams);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/bs/list?query=", encryptedToken));

        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String errorMessage) {
                // Undoes the increment from onLoadMore so that the next load-more asks for the
                // same page again; page 1 is left as it is.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, stops the pull or load spinner and lets search
                // trigger requests again.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }

            @Override
            public void onSuccess(String result) {
                // The raw XResultData is used here, so the page data has to be cast to
                // XResultPageData<BaosunRecordBean> at each use below.
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<BaosunRecordBean>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {

                        // Updated before the records are checked, so an empty page still sets the
                        // limit that onLoadMore uses.
                        totalPage = ((XResultPageData<BaosunRecordBean>) resultData.getData()).getTotalPage();

                        if (((XResultPageData<BaosunRecordBean>) resultData.getData()).getRecords() != null && ((XResultPageData<BaosunRecordBean>) resultData.getData()).getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);

                            // Page 1 replaces the section and later pages append to it; for
                            // example, with page 2 the new rows are added after the first 20.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, ((XResultPageData<BaosunRecordBean>) resultData.getData()).getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, ((XResultPageData<BaosunRecordBean>) resultData.getData()).getRecords());
                            }
                        } else if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.clearAdapterData(binding.recycler.getAdapter(), 0);
                        }
                    } else if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.clearAdapterData(binding.recycler.getAdapter(), 0);
                    }
                } else {
                    // A non-zero status shows the server's error text and rolls back a load-more
                    // page, the same as a transport failure.
                    XToastUtil.showToast(BaosunListActivity.this, resultData.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }
        });
    }

    // 获取报损统计数据
    private void getBaosunStats() {
        String unitCode = UserInfoUtils.getUserInfo() != null ? UserInfoUtils.getUserInfo().getYhDwdm() : null;
        // With no unit code, an empty query is still encrypted and sent.
        String queryParams = "";
        if (!TextUtils.isEmpty(unitCode)) {
            queryParams = StringHelper.concatTwo("dwdm=", unitCode);
        }
        String encryptedToken = CommonHelper.encryptCachedString("params_token", queryParams);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/rk/kc?query=", encryptedToken));

        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.getN(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, @Nullable String errorMessage) {
                // Falls back to a fixed message when the failure has no text.
                XToastUtil.showToast(BaosunListActivity.this, errorMessage != null ? errorMessage : "请求失败");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(@Nullable String body) {
                if (body == null) {
                    XToastUtil.showToast(BaosunListActivity.this, "数据返回为空");
                    return;
                }
                XResultData resultData = new Gson().fromJson(body, new TypeToken<XResultData<InventoryStatsBean>>() {
                }.getType());
                // Gson can return null, for example for an empty body, so the result is checked
                // before its status is read.
                if (resultData != null && resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        updateStatsUI((InventoryStatsBean) resultData.getData());
                    }
                } else {
                    XToastUtil.showToast(BaosunListActivity.this, resultData != null ? resultData.getErrorInfo() : "未知错误");
                }
            }
        });
    }

    private void updateStatsUI(InventoryStatsBean stats) {
        if (stats == null) {
            return;
        }
        // Shows the value with one decimal plus "ml", so a value of 12.34 gives "12.3ml"; a
        // missing or unparsable value throws and the label shows "-".
        try { binding.tvLjbs.setText(String.format("%.1fml", Float.valueOf(stats.getBs()))); } catch (Exception ignored) { binding.tvLjbs.setText("-"); }
    }

    @Override
    public ActivityBsjlListBinding getViewBinding() {
        return ActivityBsjlListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        // The base class runs first, then the EventBus registration from initView is released so
        // the bus stops delivering to the finished activity.
        super.onDestroy();
        //解绑定事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Reloads page 1 only when no search request is pending, always hides the keyboard, and
        // returns false so the event is not consumed.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        return false;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always restarts from page 1, so the first page replaces the list.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Requests only while pages remain; for example, with totalPage 3 and page 3 it returns
        // false without a request, and true tells the layout a load has started.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity archivesEntity) {
        //刷新列表
        if (archivesEntity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    /**
     * 截取日期中的月-日部分
     */
    private String formatDateForDisplay(String date) {
        if (TextUtils.isEmpty(date) || date.length() < 10) return date;
        return date.substring(5, 10);
    }

    /**
     * The label becomes start, "至", then end; an empty start shows the prompt instead, and the
     * list reloads from page 1 either way.
     */
    private void onDateRangeChosen(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        if (!TextUtils.isEmpty(this.startTime)) {
            CommonHelper.appendToView(new StringBuilder().append(this.startTime).append("至"), this.endTime, binding.tvDate);
        } else {
            binding.tvDate.setText("请选择时间段");
        }
        page = 1;
        isShow = true;
        getData();
    }

    private boolean onSearchEditorAction(TextView searchView, int actionId, KeyEvent keyEvent) {
        // Handles the search or done IME actions and the Enter key, consuming them by returning
        // true, while other actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            XAppUtil.hideKeyboard(this);
            if (icCheck) {
                page = 1;
                isShow = true;
                getData();
                icCheck = false;
            }
            return true;
        }
        return false;
    }

    // 供 unnamed 包中的监听器类调用

    public static void onAddClick(BaosunListActivity activity, View view) {
        activity.onAddClick(view);
    }

    public static void onShowTimePicker(BaosunListActivity activity, View view) {
        activity.onShowTimePicker(view);
    }

    public static void onDateRangeChosen(BaosunListActivity activity, String startTime, String endTime) {
        activity.onDateRangeChosen(startTime, endTime);
    }

    public static boolean onSearchEditorAction(BaosunListActivity activity, TextView searchView, int actionId, KeyEvent keyEvent) {
        return activity.onSearchEditorAction(searchView, actionId, keyEvent);
    }
}
