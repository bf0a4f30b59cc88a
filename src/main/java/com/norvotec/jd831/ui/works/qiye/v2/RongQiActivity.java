/*
 * Shows a paged list of the current enterprise's containers under three filter tabs, and sends
 * each row's actions to the edit, QR, trace, damage or outbound screens. loadData posts a JSON
 * query for the current page and tab, appends the returned records to allItems and gives the
 * adapter a fresh copy. On page 1 it also calls loadStatistics, whose GET result fills normalCount
 * and damageCount for the tab badges. The scroll listener, pull-to-refresh, tab selection and the
 * response callbacks all share page, totalPage, isLoading and loadSeq. Tab changes, refreshes and
 * a RESULT_OK return from a launched screen all reset page to 1 before loading.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityRongqiBinding;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 容器管理页面
 * 包含列表和三个状态Tab（全部/正常/报损），支持筛选、编辑、二维码、轨迹和报损操作
 */
public class RongQiActivity extends XBaseActivity<ActivityRongqiBinding> {

    /**
     * Shared by the add, edit, outbound and damage launches, so a RESULT_OK from any of them
     * reloads the list from page 1.
     */
    private static final int REQUEST_CODE_EDIT = 3001;
    /** 判断报损确认弹窗的量不为 0 的阈值 */
    private static final double STOCK_WARNING_THRESHOLD = 0.000001d;

    /**
     * Created in initView; initListener attaches its action listener, so initView must run first.
     */
    private RongQiAdapter adapter;
    /**
     * Holds the records of every page loaded so far for the current tab; it is cleared only when a
     * page-1 response succeeds, and the adapter only ever receives copies of it.
     */
    private List<RongQiAdapter.RongQiItem> allItems = new ArrayList<>();

    /** 一级 tab：0=全部，1=正常，2=报损。控制接口 bjps 参数 */
    private int currentFilter = 0;


    /**
     * One-based page to request. The scroll listener increments it before loading, and
     * handleLoadError rolls it back if that load fails.
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful response, so the scroll check page >= totalPage (1 >= 0)
     * blocks load-more before any data arrives.
     */
    private int totalPage = 0;
    /**
     * Set true when a request starts and cleared by the callbacks of the newest request; the
     * scroll listener checks it so that page loads do not overlap.
     */
    private boolean isLoading = false;
    /** 列表请求序号，仅处理最近一次请求的响应 */
    private int loadSeq = 0;

    /** 正常数量 */
    private long normalCount = 0;

    /** 报损数量 */
    private long damageCount = 0;

    @Override
    public void initView() {
        setTitle("容器管理");
        initTitleBarAction();

        adapter = new RongQiAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerRongqi.setLayoutManager(layoutManager);
        binding.recyclerRongqi.setAdapter(adapter);

        // Must be assigned before updateTabUI, which loops over this array's length and indexes
        // the label and count arrays in the same order.
        tabContainers = new View[]{
                binding.tabAllContainer,
                binding.tabNormalContainer,
                binding.tabDamageContainer
        };
        updateTabUI();
        // Shows 0 on every badge until loadStatistics returns.
        updateCountView();

        // 下拉刷新
        binding.swipeRefresh.setColorSchemeColors(Color.parseColor("#0053E2"));
        // A refresh reloads from page 1, which also refreshes the statistics.
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);

        // 上滑加载更多
        binding.recyclerRongqi.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // With totalPage 3, scrolling stops requesting once page reaches 3; it also stops
                // while a request is in flight.
                if (isLoading || page >= totalPage) return;
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                int totalItem = layoutManager.getItemCount();
                // Loads the next page once the last visible row is within three rows of the end:
                // with 20 rows loaded, visible index 17 satisfies 17 >= 17.
                if (lastVisible >= totalItem - 3) {
                    // The page number is advanced before loadData so that the request asks for the
                    // next page; a failed load moves it back.
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    public void initListener() {
        // 标题栏"新增容器"
        binding.base.btRight.setOnClickListener(v -> openAddRongQi());

        // 筛选 Tab
        binding.tabAllContainer.setOnClickListener(v -> selectTab(0));
        binding.tabNormalContainer.setOnClickListener(v -> selectTab(1));
        binding.tabDamageContainer.setOnClickListener(v -> selectTab(2));

        // 列表操作
        adapter.setOnItemActionListener(new RongQiAdapter.OnItemActionListener() {
            @Override
            public void onEdit(RongQiAdapter.RongQiItem item) {
                // The same edit screen handles adding and editing; here it gets the item's fields
                // plus mode "edit", while openAddRongQi sends mode "add".
                Bundle bundle = buildBundle(item);
                bundle.putString("mode", "edit");
                Intent intent = new Intent(RongQiActivity.this, RongQiEditActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_EDIT);
            }

            @Override
            public void onQrCode(RongQiAdapter.RongQiItem item) {
                RongQiQrCodeDialog.show(RongQiActivity.this, item);
            }

            @Override
            public void onTrace(RongQiAdapter.RongQiItem item) {
                Bundle bundle = buildBundle(item);
                // Only the trace screen gets traceCount on top of the shared bundle.
                bundle.putInt("traceCount", item.traceCount);
                XIntentUtil.redirectToNextActivity(RongQiActivity.this, RongQiTraceActivity.class, bundle);
            }

            @Override
            public void onDamage(RongQiAdapter.RongQiItem item) {
                // An already damaged item only shows a toast and opens no screen.
                if (item.isDamage) {
                    XToastUtil.showToast(RongQiActivity.this, "查看报损详情");
                    return;
                }
                // 有余量则弹确认框，无余量直接进入报损
                if (hasRemainingStock(item)) {
                    RongQiDamageWarningDialog.show(RongQiActivity.this, item, () ->
                            openChuKuActivity(item));
                } else {
                    openDamageActivity(item);
                }
            }
        });
    }

    @Override
    public void getData() {
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the list as it is.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            page = 1;
            loadData();
        }
    }

    @Override
    public ActivityRongqiBinding getViewBinding() {
        return ActivityRongqiBinding.inflate(getLayoutInflater());
    }

    // ==================== 标题栏操作按钮 ====================

    private int dp(int value) {
        // Converts dp to pixels using the display density and truncates: 15 dp at density 2.0
        // gives 30 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 隐藏通用 ivRight，使用 btRight 中的 tvRight 作为"新增容器"按钮
     */
    private void initTitleBarAction() {
        // Only the text view in btRight is used as the add button, so the icon slot is hidden.
        binding.base.ivRight.setVisibility(View.GONE);
        binding.base.btRight.setMinimumWidth(0);
        binding.base.btRight.setPadding(0, 0, dp(15), 0);

        binding.base.tvRight.setText("新增容器");
        binding.base.tvRight.setTextColor(0xFF0053E2);
        binding.base.tvRight.setBackground(null);
        // The cast requires tvRight's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) binding.base.tvRight.getLayoutParams();
        tvParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvParams.height = dp(36);
        tvParams.leftMargin = 0;
        binding.base.tvRight.setLayoutParams(tvParams);
        binding.base.tvRight.setPadding(0, 0, 0, 0);
    }

    private void openAddRongQi() {
        Bundle bundle = StringHelper.createStringBundle("mode", "add");
        Intent intent = new Intent(this, RongQiEditActivity.class);
        intent.putExtras(bundle);
        // Uses the edit request code so that a successful add also reloads page 1.
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * Used for the edit, trace and damage launches, so a field added here reaches all three
     * screens; the outbound screen uses its own keys instead.
     */
    final Bundle buildBundle(RongQiAdapter.RongQiItem item) {
        Bundle bundle = new Bundle();
        bundle.putLong("bh", item.bh);
        bundle.putString("name", item.name);
        bundle.putString("hxp", item.hxpName);
        bundle.putLong("hxpbh", item.hxpbh);
        bundle.putString("code", item.code);
        bundle.putString("stock", item.stock);
        bundle.putString("stockUnit", item.getStockUnit());
        bundle.putString("ck", item.ckName);
        bundle.putLong("ckbh", item.ckbh);
        bundle.putLong("qybh", item.qybh);
        bundle.putString("traceMockType", item.traceMockType);
        bundle.putBoolean("isDamage", item.isDamage);
        bundle.putString("bssj", item.bssj);
        bundle.putString("bsyy", item.bsyy);
        return bundle;
    }

    /**
     * 跳转到出库页面，携带容器信息
     */
    final void openChuKuActivity(RongQiAdapter.RongQiItem item) {
        // A null item or a non-positive bh counts as an invalid container, and the screen is not
        // opened.
        if (item == null || item.bh <= 0) {
            XToastUtil.showToast(this, "容器信息异常");
            return;
        }
        // Unlike buildBundle, this sends dqcl and renamed keys such as hpmc, rqmc, rqbhStr and
        // ckmc.
        Intent intent = new Intent(RongQiActivity.this, ChuKuActivity.class);
        // 传递容器信息给出库页面
        intent.putExtra("bh", item.bh);
        intent.putExtra("hxpbh", item.hxpbh);
        intent.putExtra("hpmc", item.hxpName);
        intent.putExtra("rqmc", item.name);
        intent.putExtra("dqcl", item.dqcl);
        intent.putExtra("rqbhStr", item.code);
        intent.putExtra("ckmc", item.ckName);
        intent.putExtra("stockUnit", item.getStockUnit());
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * 跳转到容器报损页面
     */
    final void openDamageActivity(RongQiAdapter.RongQiItem item) {
        // Same guard as the outbound launch: a null item or bh <= 0 only shows a toast.
        if (item == null || item.bh <= 0) {
            XToastUtil.showToast(this, "容器信息异常");
            return;
        }
        Intent intent = new Intent(this, RongQiDamageActivity.class);
        intent.putExtras(buildBundle(item));
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }


    // ==================== Tab 筛选 ====================

    /** 各 tab 未选中时数量文字的颜色：全部/正常用蓝，报损用红 */
    private static final int COLOR_BRAND = 0xFF0053E2;
    private static final int COLOR_DAMAGE = 0xFFF12222;

    private View[] tabContainers;

    /**
     * Only index 2, the damage tab, uses red; every other index falls back to the brand blue.
     */
    private int getTabAccentColor(int index) {
        switch (index) {
            case 2: return COLOR_DAMAGE;
            default: return COLOR_BRAND;
        }
    }

    /**
     * The selected tab gets the blue background, white bold label and white count; the others get
     * a gray background, gray label and their accent-coloured count.
     */
    private void updateTabUI() {
        TextView[] labels = {binding.tabAll, binding.tabNormal, binding.tabDamage};
        TextView[] counts = {binding.tabAllCount, binding.tabNormalCount, binding.tabDamageCount};
        for (int i = 0; i < tabContainers.length; i++) {
            boolean selected = currentFilter == i;
            int accentColor = getTabAccentColor(i);
            tabContainers[i].setBackgroundResource(selected ? R.drawable.bg_blue_five : R.drawable.bg_gray_five);
            labels[i].setTextColor(selected ? 0xFFFFFFFF : 0xFF666666);
            labels[i].setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            counts[i].setTextColor(selected ? 0xFFFFFFFF : accentColor);
        }
    }

    private void selectTab(int index) {
        // Tapping the tab that is already selected does nothing, so no duplicate request is sent.
        if (currentFilter == index) return;
        currentFilter = index;
        updateTabUI();
        // Resetting to page 1 makes the new filter's results replace the list instead of being
        // appended to it.
        page = 1;
        loadData();
    }

    private void updateCountView() {
        // The All badge is computed from the two statistics values, not from the number of rows in
        // the list.
        long allCount = normalCount + damageCount;
        binding.tabAllCount.setText(String.valueOf(allCount));
        binding.tabNormalCount.setText(String.valueOf(normalCount));
        binding.tabDamageCount.setText(String.valueOf(damageCount));
    }


    // ==================== 空状态 ====================

    private void showEmptyState(boolean isEmpty) {
        binding.ivEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Gson parses JSON numbers inside Map<String, Object> as Double, so 12.0 becomes 12 through
     * the Number branch. A string like "7" is parsed, while "7.5" fails and gives 0.
     */
    private long parseCountValue(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (Exception ignored) {
            return 0;
        }
    }


    // ==================== 数据加载 ====================

    private void onRefresh() {
        page = 1;
        loadData();
    }

    /**
     * 加载列表数据，第一页时同时加载统计信息
     */
    private void loadData() {
        isLoading = true;
        // Each request captures its own sequence number. If a tab switch starts request 5 while
        // request 4 is still running, the callbacks for 4 see seq != loadSeq and are ignored.
        final int seq = ++loadSeq;

        // 第一页时获取统计信息
        if (page == 1) {
            // Statistics are fetched only on page-1 loads: the first load, a refresh, a tab change
            // or a return with RESULT_OK.
            loadStatistics();
        }

        // 列表查询：通过 bjps 参数按 tab 筛选
        RequestParams params = new RequestParams(StringHelper.buildHostUrl(new StringBuilder(), "/precursor/web/ckrq/rqlb"));
        HashMap<String, Object> paramsMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");


        paramsMap.put("page", page);
        // Fixed page size of 20. The scroll threshold of three rows assumes pages are large enough
        // to fill the screen.
        paramsMap.put("rows", 20);
        paramsMap.put("qybh", StrUtils.getCurrentQyBh());
        // 一级tab：全部不传；正常 bjps=0；报损 bjps=1
        if (currentFilter == 1) {
            paramsMap.put("bjps", 0);
        } else if (currentFilter == 2) {
            paramsMap.put("bjps", 1);
        }


        // The body is built from the map together with the token cached under "params_token".
        String jsonBody = CommonHelper.encryptMapAsJson(paramsMap, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, jsonBody, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                // A stale response leaves the spinner, isLoading and the list untouched.
                if (seq != loadSeq) return;
                binding.swipeRefresh.setRefreshing(false);
                isLoading = false;
                try {
                    Gson gson = new Gson();
                    XResultData<XResultPageData1<RongQiAdapter.RongQiItem>> resultData =
                            gson.fromJson(result,
                                    new TypeToken<XResultData<XResultPageData1<RongQiAdapter.RongQiItem>>>() {
                                    }.getType());
                    // Only status 0 with non-null data counts as success; anything else goes
                    // through handleLoadError.
                    if (resultData != null && resultData.getStatus() == 0 && resultData.getData() != null) {
                        totalPage = resultData.getData().getTotalPage();
                        List<RongQiAdapter.RongQiItem> apiList = resultData.getData().getRecords();
                        // Cleared only for page 1, so later pages are appended to earlier ones.
                        if (page == 1) {
                            allItems.clear();
                        }
                        // An empty page still redraws the list from the accumulated items. When
                        // page 1 comes back empty, the list is cleared and the empty image
                        // appears.
                        if (apiList == null || apiList.isEmpty()) {
                            adapter.setData(new ArrayList<>(allItems));
                            adapter.updateDisplayItems("", currentFilter);
                            showEmptyState(allItems.isEmpty());
                            return;
                        }
                        for (RongQiAdapter.RongQiItem apiItem : apiList) {
                            // Each record goes through mapFromApi before it reaches allItems or
                            // the adapter.
                            apiItem.mapFromApi();
                        }
                        allItems.addAll(apiList);
                        // A new copy is passed each time, so later changes to allItems do not
                        // alter the list already handed to the adapter.
                        adapter.setData(new ArrayList<>(allItems));
                        adapter.updateDisplayItems("", currentFilter);
                        showEmptyState(allItems.isEmpty());
                    } else {
                        handleLoadError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleLoadError();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Network failures go through the same stale check before stopping the spinner and
                // clearing isLoading.
                if (seq != loadSeq) return;
                binding.swipeRefresh.setRefreshing(false);
                isLoading = false;
                handleLoadError();
            }
        });
    }

    /**
     * 判断容器是否还有剩余量（dqcl 大于阈值）
     *
     * @param item 容器
     * @return true 报损前弹出确认，false 直接进入报损
     */
    final boolean hasRemainingStock(RongQiAdapter.RongQiItem item) {
        if (item == null) {
            return false;
        }
        // The threshold treats tiny values as empty: dqcl 0.0000005 is not above 0.000001, so the
        // damage screen opens without the warning.
        return item.dqcl > STOCK_WARNING_THRESHOLD;
    }

    /**
     * 统计概况
     * GET {@code /precursor/web/ckrq/rqxxtj}
     * <p>
     * zcrq 为正常数量，psrq 为报损数量
     */
    private void loadStatistics() {
        // The query "qybh=<current enterprise>" is encrypted with the cached "params_token" and
        // sent as the value of the query parameter.
        String encryptData = SM2Utils.encrypt(
                XShareCacheUtils.getInstance().getString("params_token"),
                "qybh=" + StrUtils.getCurrentQyBh());

        RequestParams params = new RequestParams(
                StringHelper.buildHostUrlWithParam(new StringBuilder(), "/precursor/web/ckrq/rqxxtj?query=", encryptData));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // Failures are ignored, so the badges keep their previous values.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    XResultData<Map<String, Object>> statResult = gson.fromJson(result,
                            new TypeToken<XResultData<Map<String, Object>>>() {
                            }.getType());
                    // Both counts change only together and only on a successful response; a
                    // missing key yields 0 through parseCountValue.
                    if (statResult != null && statResult.getStatus() == 0 && statResult.getData() != null) {
                        normalCount = parseCountValue(statResult.getData().get("zcrq"));
                        damageCount = parseCountValue(statResult.getData().get("psrq"));
                        updateCountView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 异常（请求失败/接口返回非成功/解析异常）统一处理：
     * 将页码回退到上一页并用已有数据刷新列表
     */
    private void handleLoadError() {
        // 回滚页码到上一页
        if (page > 1) {
            // If loading page 3 fails, page goes back to 2, so the next scroll retries page 3.
            // Page 1 is never decremented.
            page--;
        }
        // The list is redrawn from the items already loaded, so a failure never clears what is
        // shown.
        adapter.setData(new ArrayList<>(allItems));
        adapter.updateDisplayItems("", currentFilter);
        showEmptyState(allItems.isEmpty());
    }

    // 供 RongQiClickDispatcher 调用

    public static void clickAddButton(RongQiActivity activity, View view) {
        // Static entry points let an outside dispatcher trigger the same paths as the instance
        // click listeners.
        activity.openAddRongQi();
    }

    public static void clickAllTab(RongQiActivity activity, View view) {
        activity.selectTab(0);
    }

    public static void clickNormalTab(RongQiActivity activity, View view) {
        activity.selectTab(1);
    }

    public static void clickDamageTab(RongQiActivity activity, View view) {
        activity.selectTab(2);
    }

    /**
     * 供 CallbackDispatcher（下拉刷新）调用
     */
    public static void triggerRefresh(RongQiActivity activity) {
        // Runs the same reset-to-page-1 reload as the swipe listener.
        activity.onRefresh();
    }
}
