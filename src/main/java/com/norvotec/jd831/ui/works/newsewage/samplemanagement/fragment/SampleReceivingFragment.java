/*
 * Shows the paged list of samples awaiting receipt (queried with zt=1) and lets the user confirm
 * one sample after a number dialog, reject one on a separate screen, or select several and confirm
 * them in one batch request. onViewCreated finds the views, binds one of two list holders, starts
 * a one-shot location fix and loads page 1. currentPage and hasMoreData are shared by refresh,
 * load-more and the failure path: the refresh paths reset them to 1 and true before calling
 * loadReceivingSamples(true), and load-more increments the page before calling it with false.
 * Longitude and latitude are filled asynchronously by the location callback and read only by the
 * batch request.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SampleEntity;
import com.norvotec.jd831.bean.SampleListEntity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleDetailActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleManagementActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleRejectActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.SampleListEntityHolder;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.SampleListHolder;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.dialog.SampleConfirmDialog;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.OKHttpUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.LocationDispatchListener;
import unnamed.StringHelper;

public class SampleReceivingFragment extends SampleBaseFragment
        implements SampleListHolder.OnSampleActionListener,
                   SampleListEntityHolder.OnSampleActionListener,
                   SampleListEntityHolder.OnItemClickListener,
                   XRefreshLayout.PullLoadMoreListener,
                   SampleListEntityHolder.OnSelectionChangeListener,
                   SampleListEntityHolder.OnToastListener,
                   View.OnClickListener {

    /**
     * Static entry point that forwards a location result to the private handler, so code holding
     * only a fragment reference can deliver the fix and the client to release.
     */
    public static void handleGpsLocation(SampleReceivingFragment fragment,
                                       AMapLocationClient mLocationClient,
                                       AMapLocation amapLocation) {
        fragment.onGpsLocationResult(mLocationClient, amapLocation);
    }

    private XRecyclerView recycler;
    private ImageView ivNoData;
    /**
     * Converted rows used only by the older SampleListHolder; sampleListEntityList holds the raw
     * rows for the newer holder. Both are cleared together on a refresh.
     */
    private List<SampleEntity> sampleList = new ArrayList<>();
    private List<SampleListEntity> sampleListEntityList = new ArrayList<>();
    private SampleListHolder sampleListHolder;
    private SampleListEntityHolder sampleListEntityHolder;
    /**
     * Fixed at true here, so the newer holder is bound, and the batch selection features are
     * active because every one of them checks this flag.
     */
    private boolean useNewAdapter = true; // 使用新的SampleListEntityHolder

    // 定位相关
    private String longitude;
    /**
     * Kept as strings and stay null until a fix with error code 0 arrives.
     */
    private String latitude;

    // 分页相关
    private int currentPage = 1;
    /**
     * Turned false by a page shorter than PAGE_SIZE or an empty load-more; only the refresh paths
     * set it back to true.
     */
    private boolean hasMoreData = true;
    /**
     * Sent as "rows". For example, a page that returns 13 rows is shorter than 20, so paging stops
     * after it.
     */
    private static final int PAGE_SIZE = 20;


    // 批量操作相关
    private boolean isSelectionMode = false;
    private LinearLayout llBottomActions;
    private TextView tvSelectedCount;
    private TextView btnBatchMode;
    private LinearLayout llBatchModeContainer;
    private TextView tvSelectAll;
    private TextView btnBatchSend;
    /**
     * Matched in onActivityResult to recognise a result from the reject screen.
     */
    private static final int REQUEST_CODE_REJECT = 1001; // 拒绝页面请求码

    // 确认接受
    private void confirmReceiveSample(SampleEntity sample, String code) {
        // The query "ybId=<bh>" is encrypted by SM2Utils together with the token stored under
        // params_token, and the result is appended to the URL. Any exception thrown while building
        // the request is caught and shown as a toast.
        try {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            String encryptedQuery = SM2Utils.encrypt(token, "ybId=" + sample.getBh());

            String url = ApiHostUtils.getHostUrl() + "/sewage/app/yb/confirm?query=" + encryptedQuery;

            OKHttpUtils.get(getActivity(), url,
                    DialogUtils.showLoadDialog(getActivity(), "确认接收中..."),
                    true,new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {}.getType());
                    
                    // Status 0 counts as success. Any other status shows errorInfo, or the
                    // fallback text when errorInfo is empty.
                    if (resultData.getStatus() == 0) {
                        XToastUtil.showToast(getContext(), "确认接收样本成功");
                        // 刷新列表
                        currentPage = 1;
                        // Resetting both paging fields before the reload lets a list that had
                        // already run out of pages page again.
                        hasMoreData = true;
                        loadReceivingSamples(true);
                    } else {
                        String err = TextUtils.isEmpty(resultData.getErrorInfo()) 
                            ? "服务错误" : resultData.getErrorInfo();
                        XToastUtil.showToast(getContext(), "确认接收失败：" + err);
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    XToastUtil.showToast(getContext(), "网络请求失败：" + errorMsg);
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(getContext(), "数据处理失败: " + e.getMessage());
        }
    }

    // 构造 SampleEntity 列表项
    private SampleEntity convertToSampleEntity(SampleListEntity entity) {
        
        // Maps a list row onto the SampleEntity shape that the older holder expects. It is called
        // only when useNewAdapter is false. Id fields pass through String.valueOf because the
        // target setters take strings.
        SampleEntity sample = new SampleEntity();
        sample.setBh(String.valueOf(entity.getBh()));
        sample.setYbBh(entity.getYbBh()); // 样本号
        sample.setDwmc(entity.getCydMc()); // 采样点名称
        sample.setDwdz(entity.getDz()); // 地址
        sample.setCysj(entity.getLrsj()); // 录入时间作为采样时间
        sample.setCyr(entity.getLrrXm()); // 操作人名作为采样人
        sample.setCyrDh(entity.getDh()); // 电话
        sample.setZt(entity.getSyZt()); // 状态
        sample.setZtMc(entity.getSyZtName()); // 状态名称
        sample.setLrsj(entity.getLrsj()); // 录入时间
        sample.setCydBh(String.valueOf(entity.getCydBh()));
        sample.setRwzBh(String.valueOf(entity.getRwzBh()));
        sample.setRwBh(String.valueOf(entity.getRwBh()));
        sample.setScJg(entity.getScJg());
            
        return sample;

    }

    // GPS定位相关方法
    private void gpsLocation() {
        // Returns early when the fragment is detached. The client is built from the application
        // context, so it does not hold on to the activity.
        if (getActivity() == null) return;
        try {
            AMapLocationClient mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            AMapLocationClientOption mLocationOption = MapUtils.getDefaultOption();
            // Requests a single fix. After it arrives, onGpsLocationResult stops and destroys the
            // client.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            mLocationClient.setLocationOption(mLocationOption);
            // The listener receives this fragment, the client and the value 2, and delivers the
            // result through handleGpsLocation.
            mLocationClient.setLocationListener(new LocationDispatchListener(this, mLocationClient,2));
            mLocationClient.startLocation();
        } catch (Exception e) {
            // A failure to create or start the client is only logged, so the coordinates stay null
            // and the batch request omits them.
            e.printStackTrace();
        }
    }

    private void onGpsLocationResult(AMapLocationClient mLocationClient, AMapLocation amapLocation) {
        // Coordinates are kept only for a fix with error code 0. Otherwise they keep their
        // previous values, null if no fix has arrived, and the batch request then goes out without
        // jd and wd. The client is stopped and released whatever the result.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            longitude = amapLocation.getLongitude() + "";
            latitude = amapLocation.getLatitude() + "";
        }
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }


    /**
     * Shows the loading dialog and does not reset paging. At startup this relies on currentPage
     * still being 1.
     */
    private void loadReceivingSamples() {
        loadReceivingSamples(true);
    }

    /**
     * Attaches an empty arguments bundle. Nothing in this class reads it.
     */
    public static SampleReceivingFragment newInstance() {
        SampleReceivingFragment fragment = new SampleReceivingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 拒绝接收成功回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful return from the reject screen. It switches the host to tab
        // index 2 when the host is SampleManagementActivity; any other host ignores the result,
        // and this list is not reloaded here.
        if (requestCode == REQUEST_CODE_REJECT && resultCode == Activity.RESULT_OK) {
            // 拒绝接收成功后，切换到拒收tab
            if (getActivity() instanceof SampleManagementActivity) {
                ((SampleManagementActivity) getActivity()).switchToTab(2);
            }
        }
    }

    /**
     * 批量操作方法
     */
    private void performBatchReceive() {
        // Runs only with the newer holder. An empty selection produces a toast and no request. The
        // bh of each selected row becomes a string id, so selected rows with bh 12 and 15 give
        // ["12","15"].
        if (useNewAdapter && sampleListEntityHolder != null) {
            java.util.List<SampleListEntity> selectedItems = sampleListEntityHolder.getSelectedItems();
            if (selectedItems.isEmpty()) {
                XToastUtil.showToast(getContext(), "请先选择样本");
                return;
            }

            // 收集所有选中样本的bh
            java.util.ArrayList<String> ybIds = new java.util.ArrayList<>();
            for (SampleListEntity item : selectedItems) {
                ybIds.add(String.valueOf(item.getBh()));
            }
            performBatchReceiveApi(ybIds);
        }
    }

    /**
     * 批量接收API调用
     */
    private void performBatchReceiveApi(java.util.List<String> ybIds) {
        // Builds a map with ybIds and optional jd and wd, encrypts it as JSON with the stored
        // token through CommonHelper, and posts it. On success it leaves selection mode and
        // reloads from page 1.
        RequestParams params = new RequestParams(
                StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/confirmPl"));

        // 准备接口参数
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ybIds", ybIds);


            // Both coordinates must be non-empty. If no fix has arrived yet, or the fix failed,
            // both keys are left out rather than sending only one of them.
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                // 添加经纬度参数
                hashMap.put("jd", longitude);
                hashMap.put("wd", latitude);
            }


        String token = XShareCacheUtils.getInstance().getString("params_token");

        // 加密接口数据
        String body = CommonHelper.encryptMapAsJson(hashMap, token);

        XHttpUtils.postJsonNoCan(getActivity(), params, body,
                DialogUtils.showLoadDialog(getActivity(), "批量接收中..."),
                new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        XToastUtil.showToast(getContext(), "网络请求失败：" + errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                        }.getType());

                        if (resultData.getStatus() == 0) {
                            XToastUtil.showToast(getContext(), "批量接收成功");
                            // 退出批量模式并刷新数据
                            toggleSelectionMode();
                            reloadData();
                        } else {
                            String err = TextUtils.isEmpty(resultData.getErrorInfo()) ? "服务错误" : resultData.getErrorInfo();
                            XToastUtil.showToast(getContext(), "批量接收失败：" + err);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }


    private void setupButtonListeners() {
        // Each view is checked for null before use, so a layout that lacks one of them still works
        // for the others.
        if (btnBatchMode != null) {
            btnBatchMode.setOnClickListener(this);
        }

        if (tvSelectAll != null) {
            tvSelectAll.setOnClickListener(this);
        }

        if (btnBatchSend != null) {
            btnBatchSend.setOnClickListener(this);
        }
    }

    /**
     * 设置下拉刷新和上拉加载更多
     */
    private void setupRefreshAndLoadMore() {
        // The fragment itself receives onRefresh and onLoadMore from the refresh layout.
        recycler.setOnPullLoadMoreListener(this);
    }

    /**
     * 显示样本编号确认对话框
     */
    private void showSampleConfirmDialog(SampleEntity sample) {
        // The dialog opens with the sample's ybBh. Confirm passes the sample and the entered
        // number to confirmReceiveSample; cancel only shows a toast.
        SampleConfirmDialog confirmDialog = new SampleConfirmDialog(getContext(), sample.getYbBh());
        confirmDialog.setOnSampleConfirmListener(new SampleConfirmDialog.OnSampleConfirmListener() {
            @Override
            public void onConfirm(String sampleNumber) {
                confirmReceiveSample(sample, sampleNumber);
            }

            @Override
            public void onCancel() {
                XToastUtil.showToast(getContext(), "已取消确认");
            }
        });
        confirmDialog.show();
    }

    /**
     * 切换全选状态
     */
    private void toggleSelectAll() {
        // Does nothing with the older holder. The comparison uses only the rows loaded so far, not
        // the server total.
        if (useNewAdapter && sampleListEntityHolder != null) {
            java.util.List<SampleListEntity> selectedItems = sampleListEntityHolder.getSelectedItems();
            // Only a full selection leads to selectAll(false). An empty or partial
            // selection selects everything.
            boolean shouldSelectAll = selectedItems.size() < sampleListEntityList.size(); // 如果未全部选中，则全选

            // For example, with 40 rows loaded over two pages: 40 selected passes false and clears
            // the selection, while 0 or 15 selected passes true and selects all 40.
            sampleListEntityHolder.selectAll(shouldSelectAll);
        }
    }

    /**
     * 切换选择模式
     */
    private void toggleSelectionMode() {
        // Flips the mode, tells the holder, swaps the button text, shows or hides the bottom bar,
        // re-anchors the list and refreshes the counts. btnBatchMode and llBottomActions are used
        // without null checks, so the layout must provide them.
        isSelectionMode = !isSelectionMode;

        // 通知adapter切换选择模式
        if (useNewAdapter && sampleListEntityHolder != null) {
            sampleListEntityHolder.setSelectionMode(isSelectionMode);
        }

        if (isSelectionMode) {
            // 进入选择模式
            btnBatchMode.setText("取消");
            llBottomActions.setVisibility(View.VISIBLE); // 显示底部操作栏
            updateRecyclerViewConstraints(true); // 更新约束
        } else {
            // 退出选择模式
            btnBatchMode.setText("批量操作");
            llBottomActions.setVisibility(View.GONE); // 隐藏底部操作栏
            updateRecyclerViewConstraints(false); // 更新约束
        }

        // 更新选择状态UI
        updateSelectionUI();
    }

    /**
     * 更新无数据视图的可见性
     */
    private void updateNoDataVisibility(boolean visible) {
        // Skipped when the layout has no such image.
        if (ivNoData != null) {
            ivNoData.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 更新RecyclerView的布局约束，避免被底部操作栏遮挡
     */
    private void updateRecyclerViewConstraints(boolean isSelectionMode) {
        // The cast requires the list's parent to be a RelativeLayout. The parameter shadows the
        // field of the same name, and the caller passes the new mode.
        if (recycler != null) {
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) recycler.getLayoutParams();

            // 清除之前的底部约束
            params.removeRule(RelativeLayout.ABOVE);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            if (isSelectionMode) {
                // 选择模式：RecyclerView位于底部按钮组之上
                params.addRule(RelativeLayout.ABOVE, R.id.ll_bottom_actions);
            } else {
                // 非选择模式：RecyclerView位于批量模式容器之上
                params.addRule(RelativeLayout.ABOVE, R.id.ll_batch_mode_container);
            }

            // Setting the params again makes the view apply the changed rules.
            recycler.setLayoutParams(params);
        }
    }

    /**
     * 更新选择状态UI
     */
    private void updateSelectionUI() {
        // Runs only in selection mode with the newer holder. It updates the count label, the
        // select-all label and icon, and the send button state.
        if (isSelectionMode && useNewAdapter && sampleListEntityHolder != null) {
            java.util.List<SampleListEntity> selectedItems = sampleListEntityHolder.getSelectedItems();
            int selectedCount = selectedItems.size();
            tvSelectedCount.setText("已选择" + selectedCount + "项");

            // 更新全选按钮状态
            int totalCount = sampleListEntityList.size();
            if (selectedCount == 0) {
                tvSelectAll.setText("全选");
                tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_unchecked, 0, 0, 0);
            } else if (selectedCount == totalCount && totalCount > 0) {
                tvSelectAll.setText("取消全选");
                tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0);
            } else {
                tvSelectAll.setText("全选");
                tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_unchecked, 0, 0, 0);
            }

            // 更新批量接收按钮状态
            if (selectedCount > 0) {
                btnBatchSend.setEnabled(true);
                btnBatchSend.setAlpha(1.0f);
            } else {
                btnBatchSend.setEnabled(false);
                btnBatchSend.setAlpha(0.5f);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Clicks on any other view are ignored.
        if (v.getId() == R.id.btn_batch_mode) {
            toggleSelectionMode();
        } else if (v.getId() == R.id.tv_select_all) {
            toggleSelectAll();
        } else if (v.getId() == R.id.btn_batch_send) {
            performBatchReceive();
        }
    }

    /**
     * 显示Toast消息实现
     */
    @Override
    public void showToast(String message) {
        // Skipped when the fragment is detached, because there is no context to show the toast in.
        if (getContext() != null) {
            XToastUtil.showToast(getContext(), message);
        }
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager adds it to the
        // container.
        return inflater.inflate(R.layout.fragment_sample_list, container, false);
    }

    /**
     * 初始化视图组件
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters. The views must be found before the holder is bound and the listeners are
        // set, and the first load runs last, once the adapter and the refresh listener are in
        // place.
        super.onViewCreated(view, savedInstanceState);

        // 初始化视图
        recycler = view.findViewById(R.id.recycler);
        ivNoData = view.findViewById(R.id.iv_no_data);

        // 初始化底部按钮组
        llBottomActions = view.findViewById(R.id.ll_bottom_actions);
        llBatchModeContainer = view.findViewById(R.id.ll_batch_mode_container);
        tvSelectAll = view.findViewById(R.id.tv_select_all);
        tvSelectedCount = view.findViewById(R.id.tv_selected_count);
        btnBatchSend = view.findViewById(R.id.btn_batch_send);
        btnBatchMode = view.findViewById(R.id.btn_batch_mode);

        // 设置批量接收按钮文字
        if (btnBatchSend != null) {
            btnBatchSend.setText("批量接收");
        }

        // 显示批量模式容器
        if (llBatchModeContainer != null) {
            llBatchModeContainer.setVisibility(View.VISIBLE);
        }

        // 设置RecyclerView
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));

        // 根据标志选择使用的适配器
        if (useNewAdapter) {
            sampleListEntityHolder = new SampleListEntityHolder();
            sampleListEntityHolder.setOnSampleActionListener(this);
            sampleListEntityHolder.setOnItemClickListener(this);
            sampleListEntityHolder.setOnSelectionChangeListener(this);
            sampleListEntityHolder.setOnToastListener(this);
            // Status 1 matches the zt=1 query filter and the fragmentStatus extra passed to the
            // detail screen.
            sampleListEntityHolder.setFragmentStatus(1); // 设置为待接收状态
            recycler.getAdapter().bindHolder(sampleListEntityHolder);
        } else {
            sampleListHolder = new SampleListHolder();
            sampleListHolder.setOnSampleActionListener(this);
            recycler.getAdapter().bindHolder(sampleListHolder);
        }

        // 设置按钮监听器
        setupButtonListeners();

        // 设置下拉刷新和上拉加载更多
        setupRefreshAndLoadMore();

        // 获取GPS定位
        gpsLocation();

        // 加载待接收样本数据
        loadReceivingSamples();
    }

    /**
     * 刷新数据实现
     */
    @Override
    public void refreshData(String keyword, String xzqhdm) {
        // 重置分页状态
        currentPage = 1;
        hasMoreData = true;
        // The request takes its keyword and region from getCurrentSearchKeyword and
        // getCurrentXzqhdm.
        loadReceivingSamples(true);
    }

    /**
     * 重新加载数据
     */
    @Override
    public void reloadData() {
        // 重置分页状态
        currentPage = 1;
        // Also called after a successful batch receive, so the list restarts at page 1.
        hasMoreData = true;
        loadReceivingSamples(true);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onLoadMore() {
        // The page is advanced before the request, and onLoadFailed steps it back on failure. For
        // example, with page 2 shown, page 3 is requested; if that request fails, currentPage
        // returns to 2. Returns false without a request once paging has ended.
        if (hasMoreData) {
            currentPage++;
            loadReceivingSamples(false);
            return true;
        }
        return false;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Same reset as reloadData, triggered by the pull gesture.
        currentPage = 1;
        hasMoreData = true;
        loadReceivingSamples(true);
    }

    /**
     * 加载待接收状态的样本
     */
    private void loadReceivingSamples(boolean showLoading) {
        // 构建请求URL
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/listYb2");
        
        // 构建请求参数
        HashMap<String, Object> params = new HashMap<>();
        // Page and size are always sent, together with the fixed zt=1 filter. keywords and xzqhdm
        // are added only when they are non-empty.
        params.put("page", currentPage);
        params.put("rows", PAGE_SIZE);
        params.put("zt", 1);

        String keywords = getCurrentSearchKeyword();
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }

        String xzqhdm = getCurrentXzqhdm();
        if (!TextUtils.isEmpty(xzqhdm)) {
            params.put("xzqhdm", xzqhdm);
        }

        // 使用OKHttp加密请求
        OKHttpUtils.postJsonEncrypted(getActivity(), url, params,
                showLoading ? DialogUtils.showLoadDialog(getActivity(), "加载中...") : null,
                true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getContext() != null) {
                    XToastUtil.showToast(getContext(), "网络请求失败：" + errorMsg);
                }
                // Toasts only while attached, but always rolls back paging or empties the list.
                onLoadFailed(showLoading);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<XResultPageData<SampleListEntity>> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<SampleListEntity>>>() {
                    }.getType());

                    // Success needs status 0 and non-null data. Anything else goes to the error
                    // branch.
                    if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                        List<SampleListEntity> newSamples = xResultData.getData().getRecords();

                        if(showLoading){
                            // The server total is shown only on a refresh-type load, not on
                            // load-more.
                            updateStatisticsWithCount(xResultData.getData().getTotal());
                        }

                        // 如果是刷新，清空原有数据
                        if (showLoading) {
                            // The lists are cleared before the append, so a refresh replaces the
                            // rows instead of stacking page 1 on old rows.
                            sampleListEntityList.clear();
                            sampleList.clear();
                        }

                        if (newSamples != null && newSamples.size() > 0) {
                            // 添加新数据
                            sampleListEntityList.addAll(newSamples);

                            // 根据适配器类型设置数据
                            if (useNewAdapter) {
                                // The whole accumulated list is set each time. For example, a page
                                // of 20 followed by a page of 8 gives 28 rows, and the second page
                                // also ends paging.
                                recycler.getAdapter().setData(0, sampleListEntityList);
                            } else {
                                // 转换数据格式
                                for (SampleListEntity entity : newSamples) {
                                    SampleEntity sample = convertToSampleEntity(entity);
                                    sampleList.add(sample);
                                }
                                // Only the new page is converted and appended, and then the full
                                // converted list is set.
                                recycler.getAdapter().setData(0, sampleList);
                            }

                            updateNoDataVisibility(false); // 有数据，隐藏无数据视图

                            // 检查是否还有更多数据
                            if (newSamples.size() < PAGE_SIZE) {
                                hasMoreData = false;
                            }
                        } else {
                            // 没有更多数据
                            if (showLoading) {
                                // 刷新时没有数据，显示为空
                                recycler.getAdapter().setData(0, new ArrayList<>());
                                // An empty refresh shows an empty adapter and the no-data image,
                                // and leaves hasMoreData true.
                                updateNoDataVisibility(true); // 显示无数据视图
                            } else {
                                // 上拉加载更多时没有数据
                                hasMoreData = false;
                                // An empty load-more keeps currentPage at the empty page number.
                                // No further page is requested until a refresh resets paging.
                                if (getContext() != null) {
                                    XToastUtil.showToast(getContext(), "没有更多数据了");
                                }
                            }
                        }
                    } else {
                        // 处理错误情况
                        if (getContext() != null) {
                            // Also reached when the status is 0 but data is null, in which case
                            // the message falls back to "服务错误" unless errorInfo is set.
                            String errorMsg = TextUtils.isEmpty(xResultData.getErrorInfo())
                                    ? "服务错误" : xResultData.getErrorInfo();
                            XToastUtil.showToast(getContext(), "加载失败：" + errorMsg);
                        }
                        onLoadFailed(showLoading);
                    }
                } catch (Exception e) {
                    // Any exception in parsing or in updating the adapter is treated like a failed
                    // load.
                    e.printStackTrace();
                    if (getContext() != null) {
                        XToastUtil.showToast(getContext(), "数据解析失败");
                    }
                    onLoadFailed(showLoading);
                }
            }

            @Override
            public void onFinished() {
                // Runs after success and after failure, so both the refresh and the load-more
                // indicators always stop.
                if (recycler != null) {
                    recycler.endRefresh();
                    recycler.endLoading();
                }
            }
        });
    }
    
    /**
     * Called by either holder's action listener. The confirm request is sent only after the number
     * dialog is confirmed.
     */
    @Override
    public void onConfirm(SampleEntity sample) {
        // 显示样本编号确认对话框
        showSampleConfirmDialog(sample);
    }
    
    @Override
    public void onReject(SampleEntity sample) {
        // 跳转到样本拒绝页面
        Intent intent = new Intent(getActivity(), SampleRejectActivity.class);
        // The sample's bh and ybBh are passed to the reject screen, whose result returns through
        // REQUEST_CODE_REJECT.
        intent.putExtra("sampleId", sample.getBh());
        intent.putExtra("sampleNumber", sample.getYbBh());
        startActivityForResult(intent, REQUEST_CODE_REJECT);
    }
    
    /**
     * Sending is not offered for samples awaiting receipt, so this only shows a toast.
     */
    @Override
    public void onSendSample(SampleEntity sample) {
        // 待接收状态不支持送样功能
        XToastUtil.showToast(getContext(), "待收样状态无法送样");
    }
    
    @Override
    public void onItemClick(com.norvotec.jd831.bean.SampleListEntity sampleData) {
        // 处理列表项点击事件
        Intent intent = new Intent(getActivity(), SampleDetailActivity.class);
        // The raw list row is passed whole, so the detail screen sees the fields as the server
        // returned them, along with the status used by this list.
        intent.putExtra("sampleData", sampleData);
        intent.putExtra("fragmentStatus", 1); // 设置为待接收状态
        startActivity(intent);
    }

    /**
     * The holder calls this after each selection change so the count and buttons stay current.
     */
    @Override
    public void onSelectionChanged() {
        // 选择变化时更新UI
        updateSelectionUI();
    }

    /**
     * A failed refresh empties the list and its backing rows. A failed load-more keeps the rows
     * already shown and steps its page back, so the next load-more asks for it again.
     */
    private void onLoadFailed(boolean refresh) {
        if (refresh) {
            sampleListEntityList.clear();
            sampleList.clear();
            AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
            updateNoDataVisibility(true);
        } else {
            currentPage--;
        }
    }
}
