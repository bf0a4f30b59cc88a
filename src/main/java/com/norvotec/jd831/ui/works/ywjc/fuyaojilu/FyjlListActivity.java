/*
 * Activity that loads a paged, filterable list of records from a server and shows it in a
 * pull-to-refresh list. Every load goes through getData, which builds a JSON body from the current
 * page, the search text and the picked date range, encrypts it with a cached token and posts it.
 * The callback replaces the rows for page 1 and appends them for later pages. Callers set the
 * shared fields page and isShow before calling getData, and icCheck blocks a new search until the
 * previous request finishes. Pull-to-refresh, load-more, search, date picking and EventBus events
 * all lead into that same path.
 */
package com.norvotec.jd831.ui.works.ywjc.fuyaojilu;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.databinding.ActivityFyjlListBinding;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.adapter.FuyaojiluRecordAdapter;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class FyjlListActivity extends XBaseActivity<ActivityFyjlListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {



    /**
     * One-based page to request next. After a failed or rejected request it is stepped back when
     * above 1, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. Until one arrives it stays 0, so onLoadMore
     * requests nothing.
     */
    private int totalPage = 0;
    /**
     * Handed to XHttpUtils.postJson along with the loading dialog. It is true for searches and
     * date picks, and false for refresh, load-more and EventBus reloads.
     */
    private boolean isShow = true;
    private String zkcy;
    /**
     * Search gate. A search clears it and onFinished sets it back, so repeated Enter presses while
     * a request is running start no second request.
     */
    private boolean icCheck = true;
    /**
     * Range bounds from the date picker. An empty value adds no bound to the request.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    public ActivityFyjlListBinding getViewBinding() {
        return ActivityFyjlListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // Builds the request for the paged list endpoint on the configured host.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/fyjl/page"));
        HashMap paramsMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // Adds the paging entries, the current page and 20, under the keys "page" and "rows".
        StringHelper.putTwoEntries(page, paramsMap, "page", 20, "rows");
        if (!StringHelper.isEditTextEmpty(binding.etSearch)) {
            AppUiHelpers.putEditText(binding.etSearch, paramsMap, "name");
        }
        // The bounds are widened to whole days: a picked day becomes "<day> 00:00:00" as start and
        // "<day> 23:59:59" as end, so both end days are fully included.
        if (!TextUtils.isEmpty(startTime)) {
            paramsMap.put("startTime", startTime + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endTime)) {
            paramsMap.put("endTime", endTime + " 23:59:59");
        }
        // The body is the map serialized and encrypted with the token cached under "params_token".
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(paramsMap, XShareCacheUtils.getInstance().getString("params_token")),
                DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        XResultData<XResultPageData<FuYaoListEntity>> data = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<FuYaoListEntity>>>() {
                        }.getType());
                        // Status 0 marks success. Any other status shows the server's error text
                        // instead.
                        if (data.getStatus() == 0) {
                            if (data.getData() != null) {
                                totalPage = data.getData().getTotalPage();
                                if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                                    binding.tvNoData.setVisibility(View.GONE);
                                    // Page 1 replaces the adapter's rows, so a refresh or a new
                                    // filter never keeps stale rows. Later pages are appended.
                                    if (page == 1) {
                                        binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                                    } else {
                                        binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                                    }
                                } else {
                                    // An empty later page changes nothing, so rows already shown
                                    // stay. Only an empty first page shows the no-data view.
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
                            XToastUtil.showToast(FyjlListActivity.this, data.getErrorInfo());
                            // Undoes the increment from onLoadMore. For example, page 3 rejected
                            // goes back to 2, so the next pull asks for 3 again.
                            if (page > 1) {
                                page = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorInfo) {
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Runs after success and failure alike: it ends the refresh or load-more
                        // animation and reopens the search gate.
                        binding.recycler.setPullLoadMoreCompleted();
                        icCheck = true;
                    }
                });
    }



    @Override
    public void initListener() {
        binding.etSearch.setOnEditorActionListener(this);
        binding.dateContainer.setOnClickListener(this::onDateContainerClick);
        binding.etSearch.setOnEditorActionListener(this::onSearchEditorAction);
    }

    /**
     * Fires on the IME search or done action, or on a hardware Enter key. It hides the keyboard
     * and reloads from page 1 with the dialog, unless an earlier search is still in flight.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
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

    private String formatDateForDisplay(String date) {
        return !TextUtils.isEmpty(date) && date.length() >= 10 ? date.substring(5, 10) : date;
    }

    /**
     * Stores the picked range and labels it as "start至end", or shows the prompt when no start was
     * picked. It then reloads from page 1 with the dialog.
     */
    private void onDateRangePicked(String startStr, String endStr) {
        startTime = startStr;
        endTime = endStr;
        if (!TextUtils.isEmpty(startTime)) {
            CommonHelper.appendAndSetText(new StringBuilder().append(startTime).append("至"), endTime, binding.tvDate);
        } else {
            binding.tvDate.setText("请选择时间段");
        }
        page = 1;
        isShow = true;
        getData();
    }

    private void onDateContainerClick(View view) {
        // Opens the picker preset with the current range. The choice comes back through
        // onDateRangePicked.
        DialogUtils.showBaoBeiTime(this, startTime, endTime, this::onDateRangePicked);
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Rows are bound by FuyaojiluRecordAdapter, and the list reports refresh and load-more
        // back to this activity.
        binding.recycler.getAdapter().bindHolder(new FuyaojiluRecordAdapter());
        binding.recycler.setOnPullLoadMoreListener(this);
        zkcy = getIntent().getStringExtra("zkcy");
        // 注册 EventBus
        EventBus.getDefault().register(this);


        setTitle("服药记录");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    /**
     * Any posted FuYaoListEntity quietly reloads from page 1. It is delivered on the main thread
     * because the callback touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FuYaoListEntity event) {
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }


    }

    @Override
    public boolean onLoadMore() {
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
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        return false;
    }

    // 供 unnamed 包中的监听器类调用

    public static void onDateContainerClick(FyjlListActivity activity, View view) {
        activity.onDateContainerClick(view);
    }

    /**
     * Static forwarders give code outside this class access to the private handlers. Each one
     * calls the same-named instance method on the given activity.
     */
    public static void onDateRangePicked(FyjlListActivity activity, String startStr, String endStr) {
        activity.onDateRangePicked(startStr, endStr);
    }

    public static boolean onSearchEditorAction(FyjlListActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onSearchEditorAction(v, actionId, event);
    }
}
