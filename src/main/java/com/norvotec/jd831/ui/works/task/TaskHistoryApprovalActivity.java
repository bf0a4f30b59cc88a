/*
 * Shows two paged lists of approval history in tabs, one for tasks the user started and one for
 * tasks the user approved, each with its own filters. initView binds the views and both lists,
 * getData loads the first page of the started list, and switchTab shows one panel and loads its
 * list only when that list is empty. Each list keeps a 1-based page counter and its filter values
 * in fields. A load reads those fields, encrypts the request with the cached token through
 * SM2Utils, and hands the reply to handleDataResponse, which replaces the list on page 1 and
 * appends on later pages. Pull refresh, load-more and filter changes act on whichever list
 * currentTab names.
 */
package com.norvotec.jd831.ui.works.task;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.TaskHistoryApprovalListHolder;
import com.norvotec.jd831.bean.TaskLsSpListEntity;
import com.norvotec.jd831.bean.UserEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityTaskHistoryApprovalBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * Serves as the pull-load listener for both lists, so onRefresh and onLoadMore cannot tell which
 * view fired and must choose the list from currentTab.
 */
public class TaskHistoryApprovalActivity extends XBaseActivity<ActivityTaskHistoryApprovalBinding> implements XRefreshLayout.PullLoadMoreListener {

    // 页面控件
    private LinearLayout llFilterInitiated, llFilterApproved, linFilterInitiated, linFilterApprovedStatus, linFilterApprovedType;
    private TabLayout tabLayout;
    private RelativeLayout rlMyInitiated, rlMyApproved;
    private ImageView tvNoDataInitiated, tvNoDataApproved;
    private TextView tvFilterInitiated, tvFilterApprovedStatus, tvFilterApprovedType;

    // 数据相关
    private List<ZiDianEntity> filterInitiatedOptions;
    /**
     * Options for the approved tab's status filter; the codes here differ from the started tab's
     * ("0"/"1" here versus "1"/"2" there), so the two lists must not be swapped.
     */
    private List<ZiDianEntity> filterApprovedStatusOptions;
    private List<ZiDianEntity> filterApprovedTypeOptions; // 已审批类型
    /**
     * Filter codes sent with each request, where an empty string means no filter; the apply
     * methods store "" in place of a null code, so these fields never hold null.
     */
    private String currentFilterInitiatedValue = "";
    private String currentFilterApprovedStatusValue = "";
    private String currentFilterApprovedTypeValue = "";
    /**
     * Sent as yhId only when non-empty; set from the person picked in the user-list dialog, and
     * the empty "全部人员" entry clears it.
     */
    private String yhId = ""; // 用户ID
    private int currentTab = 0; // 0: 我发起的, 1: 我审批的

    // 分页参数
    private int pageInitiated = 1;
    private int pageApproved = 1;
    /**
     * Passed to XHttpUtils with each list request; it starts true and is set to false by refresh,
     * load-more and filter changes, and nothing shown sets it back, so only loads before any of
     * those see true.
     */
    private boolean isShowDialog = true;

    @Override
    public ActivityTaskHistoryApprovalBinding getViewBinding() {
        return ActivityTaskHistoryApprovalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // 初始加载"我发起的"数据
        loadMyInitiatedData();
    }

    @Override
    public void initListener() {
        // TabLayout切换监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switchTab(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // 筛选点击事件绑定
        linFilterInitiated.setOnClickListener(v -> showInitiatedOptions(v));
        linFilterApprovedStatus.setOnClickListener(v -> showApprovedStatusOptions(v));
        // The person filter has no fixed options: each tap fetches the user list from the server
        // and only opens the dialog after a successful reply.
        linFilterApprovedType.setOnClickListener(v -> loadUserList(v));
    }

    @Override
    public void initView() {
        // 1. 初始化TabLayout
        tabLayout = binding.tabLayout;
        // The order of these two calls fixes the positions 0 and 1 that switchTab, currentTab and
        // every branch below rely on.
        CommonHelper.addTextTab(tabLayout, "我发起的");
        CommonHelper.addTextTab(tabLayout, "我审批的");

        // 2. 绑定页面控件
        llFilterInitiated = binding.llFilterInitiated;
        llFilterApproved = binding.llFilterApproved;
        linFilterInitiated = binding.linFilterInitiated;
        linFilterApprovedStatus = binding.linFilterApprovedStatus;
        linFilterApprovedType = binding.linFilterApprovedType;
        tvFilterInitiated = binding.tvFilterInitiated;
        tvFilterApprovedStatus = binding.tvFilterApprovedStatus;
        tvFilterApprovedType = binding.tvFilterApprovedType;
        rlMyInitiated = binding.rlMyInitiated;
        rlMyApproved = binding.rlMyApproved;
        tvNoDataInitiated = binding.tvNoDataInitiated;
        tvNoDataApproved = binding.tvNoDataApproved;

        // 3. 初始化两个RecyclerView
        // 我发起的列表
        binding.recyclerMyInitiated.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Both lists use the same holder type and this activity as listener; the two setups differ
        // only in which binding view they touch.
        binding.recyclerMyInitiated.getAdapter().bindHolder(new TaskHistoryApprovalListHolder());
        binding.recyclerMyInitiated.setOnPullLoadMoreListener(this);

        // 我审批的列表
        binding.recyclerMyApproved.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMyApproved.getAdapter().bindHolder(new TaskHistoryApprovalListHolder());
        binding.recyclerMyApproved.setOnPullLoadMoreListener(this);

        // 4. 初始化筛选选项
        initFilterOptions();

        // 5. 默认选中第一个Tab
        tabLayout.selectTab(tabLayout.getTabAt(0));
    }

    /**
     * 初始化筛选选项
     */
    private void initFilterOptions() {
        // 我发起的-审批结果选项（接口参数：1-通过 2-不通过）
        filterInitiatedOptions = new ArrayList<>();
        filterInitiatedOptions.add(new ZiDianEntity("", "全部"));
        filterInitiatedOptions.add(new ZiDianEntity("1", "审批通过"));
        filterInitiatedOptions.add(new ZiDianEntity("2", "审批不通过"));

        // 我审批的-审批状态选项（接口参数：0-通过 1-退回）
        filterApprovedStatusOptions = new ArrayList<>();
        filterApprovedStatusOptions.add(new ZiDianEntity("", "全部状态"));
        filterApprovedStatusOptions.add(new ZiDianEntity("0", "审批通过"));
        filterApprovedStatusOptions.add(new ZiDianEntity("1", "审批退回"));

        // 我审批的-审批类型选项（接口参数：yhId）
        filterApprovedTypeOptions = new ArrayList<>();
        filterApprovedTypeOptions.add(new ZiDianEntity("", "全部人员"));
    }

    /**
     * 切换Tab
     */
    private void switchTab(int position) {
        // Stops a repeated selection of the same tab from reloading or re-laying out the page.
        if (currentTab == position) return;
        currentTab = position;

        if (position == 0) {
            // 我发起的
            llFilterInitiated.setVisibility(View.GONE);
            llFilterApproved.setVisibility(View.GONE);
            rlMyInitiated.setVisibility(View.VISIBLE);
            rlMyApproved.setVisibility(View.GONE);
            // 调整布局约束，让内容容器紧接着当前筛选容器
            updateContentContainerConstraint(binding.llFilterInitiated);
            // 列表为空时加载数据
            if (binding.recyclerMyInitiated.getAdapter() == null || binding.recyclerMyInitiated.getAdapter().getItemCount() == 0) {
                loadMyInitiatedData();
            }
        } else {
            // 我审批的
            llFilterInitiated.setVisibility(View.GONE);
            llFilterApproved.setVisibility(View.VISIBLE);
            rlMyInitiated.setVisibility(View.GONE);
            rlMyApproved.setVisibility(View.VISIBLE);
            // 调整布局约束，让内容容器紧接着当前筛选容器
            updateContentContainerConstraint(binding.llFilterApproved);
            // 列表为空时加载数据
            if (binding.recyclerMyApproved.getAdapter() == null || binding.recyclerMyApproved.getAdapter().getItemCount() == 0) {
                loadMyApprovedData();
            }
        }
    }

    /**
     * 更新内容容器的约束，让它紧接着筛选容器
     */
    private void updateContentContainerConstraint(View anchorView) {
        // The cast needs the container's parent to be a RelativeLayout; addRule overwrites any
        // earlier BELOW anchor, so only the latest one applies, and setLayoutParams makes the view
        // lay out again.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.flContentContainer.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, anchorView.getId());
        binding.flContentContainer.setLayoutParams(params);
    }

    /**
     * 加载"我发起的"数据
     */
    private void loadMyInitiatedData() {
        // The same cached token is both a precondition for the request and the key passed to
        // SM2Utils.encrypt; with no token nothing is sent.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        if (TextUtils.isEmpty(token)) {
            XToastUtil.showToast(this, "安全参数缺失，请重新登录");
            return;
        }

        // 空时传空字符串
        String filterValue = TextUtils.isEmpty(currentFilterInitiatedValue) ? "" : currentFilterInitiatedValue;

        StringBuilder params = new StringBuilder();
        // With page 2 and the "审批通过" filter selected this builds "page=2&rows=20&filter=1"; with
        // the "全部" option it ends in "filter=".
        params.append("page=").append(pageInitiated).append("&rows=").append(20).append("&filter=");
        params.append(filterValue);

        // SM2加密
        String encParams = SM2Utils.encrypt(token, params.toString());
        // An empty encryption result aborts before any request is made, so the callbacks below do
        // not run for this call.
        if (TextUtils.isEmpty(encParams)) {
            XToastUtil.showToast(this, "请求参数加密失败");
            return;
        }

        // 发起请求
        String api = "/work/processInstance/myHistoryTask?query=";
        // The encrypted text is placed after "?query=" in the GET URL instead of being sent as
        // separate parameters.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), api, encParams));

        // A loading dialog is created for every call and passed along with isShowDialog, which
        // XHttpUtils receives as a separate flag.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                handleDataResponse(result, true);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On page 1 a failure shows the empty image and clears the list; on a later page
                // it only rolls the counter back, so rows already shown remain.
                if (pageInitiated == 1) {
                    tvNoDataInitiated.setVisibility(View.VISIBLE);
                    if (binding.recyclerMyInitiated.getAdapter() != null) {
                        AppUiHelpers.setDataEmpty(binding.recyclerMyInitiated.getAdapter(), 0);
                    }
                } else {
                    pageInitiated--;
                }
            }

            @Override
            public void onFinished() {
                // Runs on both success and failure, so the pull indicator stops after each request
                // that was actually sent.
                binding.recyclerMyInitiated.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * 加载"我审批的"数据
     */
    private void loadMyApprovedData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        if (TextUtils.isEmpty(token)) {
            XToastUtil.showToast(this, "安全参数缺失，请重新登录");

            return;
        }

        // 构建JSON请求参数
        HashMap<String, Object> params = new HashMap<>();
        // Page and row count go into the map under the keys "page" and "rows", matching the
        // started list's 20 rows per page.
        StringHelper.putPageParams(pageApproved, params, "page", 20, "rows");
        // yhId is left out of the body entirely when no person is selected, while spzt below is
        // always present and is "" for all states.
        if (!TextUtils.isEmpty(yhId)) {
            params.put("yhId", yhId);
        }
        // 审批状态参数：直接传 "0" 或 "1"
        params.put("spzt", TextUtils.isEmpty(currentFilterApprovedStatusValue) ? "" : currentFilterApprovedStatusValue);
        params.put("startTime", "");
        params.put("endTime", "");

        // SM2加密
        String jsonStr = new Gson().toJson(params);
        String encParams = SM2Utils.encrypt(token, jsonStr);
        if (TextUtils.isEmpty(encParams)) {
            XToastUtil.showToast(this, "请求参数加密失败");
            return;
        }

        // 发起请求
        String api = "/work/processInstance/spHistory";
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), api));
        // The body sent is encrypted text; Origin-Content-Type carries the type of the data before
        // encryption.
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.postJson(this, requestParams, encParams, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                handleDataResponse(result,false);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (pageApproved == 1) {
                    tvNoDataApproved.setVisibility(View.VISIBLE);
                    if (binding.recyclerMyApproved.getAdapter() != null) {
                        AppUiHelpers.setDataEmpty(binding.recyclerMyApproved.getAdapter(), 0);
                    }
                } else {
                    pageApproved--;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerMyApproved.setPullLoadMoreCompleted();
            }
        });
    }


    /**
     * 显示"我发起的"审批结果选项
     */
    private void showInitiatedOptions(View anchorView) {
        // Returns quietly when the options are not built yet or empty; the cast below holds
        // because initFilterOptions builds these lists as ArrayList.
        if (filterInitiatedOptions == null || filterInitiatedOptions.size() <= 0) {
            return;
        }
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) filterInitiatedOptions);
        // The listener takes no arguments, so the apply method reads the chosen entry back from
        // the dialog itself.
        dialog.setOnClickDataListener(() -> applyInitiatedSelection(dialog));
        dialog.show();
    }

    /**
     * 显示"我审批的"审批状态选项
     */
    private void showApprovedStatusOptions(View anchorView) {
        if (filterApprovedStatusOptions == null || filterApprovedStatusOptions.size() <= 0) {
            return;
        }
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) filterApprovedStatusOptions);
        dialog.setOnClickDataListener(() -> applyApprovedStatusSelection(dialog));
        dialog.show();
    }

    /**
     * 加载用户列表（审批类型）
     */
    private void loadUserList(View anchorView) {
        callListUserByDwApi();
    }

    /**
     * 调用获取用户列表接口（加载审批类型筛选）
     */
    private void callListUserByDwApi() {
        // This request carries no token or encrypted parameters, unlike the two list loads.
        String api = "/certificat/listUserByDw";
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), api));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // This overload takes no isShowDialog flag, and onFinished is empty because no list
        // indicator is involved.
        XHttpUtils.get(TaskHistoryApprovalActivity.this, requestParams, DialogUtils.showLoadDialog(this, "正在获取用户列表..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                handleListUserByDwResponse(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(TaskHistoryApprovalActivity.this, "获取用户列表失败: " + msg);
            }

            @Override
            public void onFinished() {}
        });
    }

    /**
     * 处理用户列表接口返回
     */
    private void handleListUserByDwResponse(String result) {
        try {
            if (TextUtils.isEmpty(result)) {
                XToastUtil.showToast(TaskHistoryApprovalActivity.this, "获取用户列表失败");
                return;
            }
            Gson gson = new Gson();
            // The reply is parsed into the shared result wrapper holding a plain list of
            // UserEntity; a JSON error lands in the catch below.
            XResultData<List<UserEntity>> resultData = gson.fromJson(result, new TypeToken<XResultData<List<UserEntity>>>() {}.getType());
            // Only status 0 with a non-null list counts as success; any other reply shows the
            // failure toast and opens no dialog.
            if (resultData != null && resultData.getStatus() == 0 && resultData.getData() != null) {
                List<UserEntity> userList = resultData.getData();
                ArrayList<ZiDianEntity> userOptions = new ArrayList<>();
                // 添加"全部"选项
                userOptions.add(new ZiDianEntity("", "全部人员"));
                // 从接口返回的用户列表添加到选项
                for (UserEntity user : userList) {
                    // A null user or null fields become empty strings, so a broken entry still
                    // appears as a blank row rather than stopping the loop.
                    String userId = user != null && user.getId() != null ? user.getId() : "";
                    String userName = user != null && user.getYhXm() != null ? user.getYhXm() : "";
                    userOptions.add(new ZiDianEntity(userId, userName));
                }
                // 显示弹窗
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, userOptions);
                dialog.setOnClickDataListener(() -> applyUserSelection(dialog));
                dialog.show();
            } else {
                XToastUtil.showToast(TaskHistoryApprovalActivity.this, "获取用户列表失败");
            }
        } catch (Exception e) {
            XKLog.e("ListUserByDw", StringHelper.appendExceptionMessage(e, new StringBuilder("解析接口返回数据异常: ")));
            XToastUtil.showToast(TaskHistoryApprovalActivity.this, "数据解析失败");
        }
    }

    /**
     * 应用"我发起的"筛选选择
     */
    private void applyInitiatedSelection(BaseZiDianDialog dialog) {
        ZiDianEntity selectedItem = dialog.getData();
        // An entry is accepted if either its name or its code is non-empty, so "全部" with code ""
        // passes and resets the filter to ""; a null pick or one with both empty only shows a
        // toast.
        if (selectedItem != null && (!TextUtils.isEmpty(selectedItem.getMc()) || !TextUtils.isEmpty(selectedItem.getDm()))) {
            String mc = selectedItem.getMc();
            String dm = selectedItem.getDm();
            tvFilterInitiated.setText(mc != null ? mc : "");
            currentFilterInitiatedValue = dm != null ? dm : "";
            // The value is always stored, but the list reloads only when the started tab is
            // showing; otherwise it is used on that tab's next load.
            if (currentTab == 0) {
                refreshCurrentTab();
            }
        } else {
            XToastUtil.showToast(TaskHistoryApprovalActivity.this, "您还未选择");
        }
    }

    /**
     * 应用"我审批的"状态筛选选择
     */
    private void applyApprovedStatusSelection(BaseZiDianDialog dialog) {
        ZiDianEntity selectedItem = dialog.getData();
        if (selectedItem != null && (!TextUtils.isEmpty(selectedItem.getMc()) || !TextUtils.isEmpty(selectedItem.getDm()))) {
            String mc = selectedItem.getMc();
            String dm = selectedItem.getDm();
            tvFilterApprovedStatus.setText(mc != null ? mc : "");
            currentFilterApprovedStatusValue = dm != null ? dm : "";
            // Status and person filters both feed the approved list, so either change reloads it
            // only when tab 1 is active.
            if (currentTab == 1) {
                refreshCurrentTab();
            }
        } else {
            XToastUtil.showToast(TaskHistoryApprovalActivity.this, "您还未选择");
        }
    }

    /**
     * 应用"我审批的"审批类型选择
     */
    private void applyUserSelection(BaseZiDianDialog dialog) {
        ZiDianEntity selectedItem = dialog.getData();
        if (selectedItem != null && (!TextUtils.isEmpty(selectedItem.getMc()) || !TextUtils.isEmpty(selectedItem.getDm()))) {
            String mc = selectedItem.getMc();
            String dm = selectedItem.getDm();
            tvFilterApprovedType.setText(mc != null ? mc : "");
            // Storing "" here removes yhId from the next request body, because loadMyApprovedData
            // adds it only when non-empty.
            yhId = dm != null ? dm : "";
            if (currentTab == 1) {
                refreshCurrentTab();
            }
        } else {
            XToastUtil.showToast(TaskHistoryApprovalActivity.this, "您还未选择");
        }
    }

    /**
     * 刷新当前Tab数据
     */
    private void refreshCurrentTab() {
        // Same reset as onRefresh: back to page 1, clear the list and hide the empty image before
        // loading, so the reply is handled as a first page.
        if (currentTab == 0) {
            pageInitiated = 1;
            isShowDialog = false;
            if (binding.recyclerMyInitiated.getAdapter() != null) {
                AppUiHelpers.setDataEmpty(binding.recyclerMyInitiated.getAdapter(), 0);
            }
            tvNoDataInitiated.setVisibility(View.GONE);
            loadMyInitiatedData();
        } else {
            pageApproved = 1;
            isShowDialog = false;
            if (binding.recyclerMyApproved.getAdapter() != null) {
                AppUiHelpers.setDataEmpty(binding.recyclerMyApproved.getAdapter(), 0);
            }
            tvNoDataApproved.setVisibility(View.GONE);
            loadMyApprovedData();
        }
    }

    /**
     * 处理数据接口返回
     */
    private void handleDataResponse(String result, boolean isInitiated) {
        try {
            // An empty reply empties only a first page; on a later page the rows already shown
            // stay and the counter keeps its raised value.
            if (TextUtils.isEmpty(result)) {
                if (isInitiated) {
                    if (pageInitiated == 1) {
                        tvNoDataInitiated.setVisibility(View.VISIBLE);
                        if (binding.recyclerMyInitiated.getAdapter() != null) {
                            binding.recyclerMyInitiated.getAdapter().setData(0, new ArrayList<>());
                        }
                    }
                } else {
                    if (pageApproved == 1) {
                        tvNoDataApproved.setVisibility(View.VISIBLE);
                        if (binding.recyclerMyApproved.getAdapter() != null) {
                            binding.recyclerMyApproved.getAdapter().setData(0, new ArrayList<>());
                        }
                    }
                }
                return;
            }

            Gson gson = new Gson();
            // The reply is parsed into the result wrapper around a page object whose records are
            // TaskLsSpListEntity rows.
            XResultData<XResultPageData1<TaskLsSpListEntity>> loginBean = gson.fromJson(result, new TypeToken<XResultData<XResultPageData1<TaskLsSpListEntity>>>() {}.getType());
            // Status 0 with a non-null data object is treated as success. Any other combination is
            // handled like an empty result, but a later page is asked for again on the next
            // load-more.
            if (loginBean == null || loginBean.getStatus() != 0 || loginBean.getData() == null) {
                if (isInitiated) {
                    if (pageInitiated == 1) {
                        tvNoDataInitiated.setVisibility(View.VISIBLE);
                        if (binding.recyclerMyInitiated.getAdapter() != null) {
                            binding.recyclerMyInitiated.getAdapter().setData(0, new ArrayList<>());
                        }
                    } else {
                        pageInitiated--;
                    }
                } else {
                    if (pageApproved == 1) {
                        tvNoDataApproved.setVisibility(View.VISIBLE);
                        if (binding.recyclerMyApproved.getAdapter() != null) {
                            binding.recyclerMyApproved.getAdapter().setData(0, new ArrayList<>());
                        }
                    } else {
                        pageApproved--;
                    }
                }
                return;
            }

            // 数据处理：区分第一页和加载更多
            if (loginBean.getData() == null || loginBean.getData().getRecords() == null || loginBean.getData().getRecords().size() <= 0) {
                if (isInitiated) {
                    if (pageInitiated == 1) {
                        tvNoDataInitiated.setVisibility(View.VISIBLE);
                        if (binding.recyclerMyInitiated.getAdapter() != null) {
                            binding.recyclerMyInitiated.getAdapter().setData(0, new ArrayList<>());
                        }
                    }
                } else {
                    if (pageApproved == 1) {
                        tvNoDataApproved.setVisibility(View.VISIBLE);
                        if (binding.recyclerMyApproved.getAdapter() != null) {
                            binding.recyclerMyApproved.getAdapter().setData(0, new ArrayList<>());
                        }
                    }
                }
            } else {
                // Rows arrived, so the empty image is hidden before the adapter is updated.
                if (isInitiated) {
                    tvNoDataInitiated.setVisibility(View.GONE);
                    if (pageInitiated == 1) {
                        if (binding.recyclerMyInitiated.getAdapter() != null) {
                            // Page 1 replaces the whole list, which keeps a refresh or filter
                            // change from mixing old and new rows.
                            binding.recyclerMyInitiated.getAdapter().setData(0, loginBean.getData().getRecords());
                        }
                    } else {
                        if (binding.recyclerMyInitiated.getAdapter() != null) {
                            // Later pages are appended, so the list grows by up to 20 rows per
                            // successful load-more.
                            binding.recyclerMyInitiated.getAdapter().addDataAll(0, loginBean.getData().getRecords());
                        }
                    }
                } else {
                    tvNoDataApproved.setVisibility(View.GONE);
                    if (pageApproved == 1) {
                        if (binding.recyclerMyApproved.getAdapter() != null) {
                            binding.recyclerMyApproved.getAdapter().setData(0, loginBean.getData().getRecords());
                        }
                    } else {
                        if (binding.recyclerMyApproved.getAdapter() != null) {
                            binding.recyclerMyApproved.getAdapter().addDataAll(0, loginBean.getData().getRecords());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any error while parsing or filling the list rolls a later page's counter back; on
            // page 1 the list is left as it was.
            e.printStackTrace();
            if (isInitiated && pageInitiated > 1) {
                pageInitiated--;
            } else if (!isInitiated && pageApproved > 1) {
                pageApproved--;
            }
        }
    }

    /**
     * 加载更多回调
     */
    @Override
    public boolean onLoadMore() {
        // The counter is raised before the request, so the request asks for the next page; for
        // example page 3 follows a list holding two pages.
        if (currentTab == 0) {
            pageInitiated++;
            isShowDialog = false;
            loadMyInitiatedData();
        } else {
            pageApproved++;
            isShowDialog = false;
            loadMyApprovedData();
        }
        // Always reports true, whatever the result of the request started above.
        return true;
    }

    /**
     * 刷新回调
     */
    @Override
    public void onRefresh() {
        // Resets only the list of the active tab; the other tab's rows and page counter are
        // untouched.
        if (currentTab == 0) {
            pageInitiated = 1;
            isShowDialog = false;
            if (binding.recyclerMyInitiated.getAdapter() != null) {
                AppUiHelpers.setDataEmpty(binding.recyclerMyInitiated.getAdapter(), 0);
            }
            tvNoDataInitiated.setVisibility(View.GONE);
            loadMyInitiatedData();
        } else {
            pageApproved = 1;
            isShowDialog = false;
            if (binding.recyclerMyApproved.getAdapter() != null) {
                AppUiHelpers.setDataEmpty(binding.recyclerMyApproved.getAdapter(), 0);
            }
            tvNoDataApproved.setVisibility(View.GONE);
            loadMyApprovedData();
        }
    }
}
