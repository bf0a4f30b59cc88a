/*
 * Shows a paged list of samples fetched with zt=5 from /sewage/app/yb/listYb2, lets the user
 * confirm, reject, open or send single samples, and runs a batch-send flow. Pull-to-refresh,
 * EventBus events, filter changes and paging all call loadPendingSamples; it shares currentPage,
 * hasMoreData and the accumulated row list with onLoadFailed, which resets the list or steps the
 * page back. The useNewAdapter switch picks one of two list holders, and only the
 * SampleListEntityHolder path supports selection mode. Batch send builds a list of bh values from
 * the selected rows, posts it to /sewage/app/yb/canBatch, and opens PiLiangSyActivity only when
 * that check returns status 0.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SampleEntity;
import com.norvotec.jd831.bean.SampleListEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.ui.works.newsewage.SingleSyNewActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleDetailActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleManagementActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleRejectActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.SampleListEntityHolder;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.SampleListHolder;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.dialog.SampleConfirmDialog;
import com.norvotec.jd831.ui.works.sewage.PiLiangSyActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.OKHttpUtils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

/**
 * 待确认Fragment
 */
public class SamplePendingFragment extends SampleBaseFragment implements SampleListHolder.OnSampleActionListener, SampleListEntityHolder.OnSampleActionListener, XRefreshLayout.PullLoadMoreListener, SampleListEntityHolder.OnSelectionChangeListener, SampleListEntityHolder.OnItemClickListener, SampleListEntityHolder.OnToastListener, View.OnClickListener {
    
    /**
     * Sent as the rows parameter and reused to detect the last page: a reply with 13 records is
     * under 20, so hasMoreData turns false and later load-more calls do nothing.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * onActivityResult only reacts to a result carrying this request code, so results from other
     * started activities are ignored.
     */
    private static final int REQUEST_CODE_REJECT = 1001;
    
    // UI组件
    private XRecyclerView recycler;
    /**
     * btnBatchSend is enabled and fully opaque only while at least one row is selected;
     * updateSelectionUI sets both.
     */
    private TextView btnBatchMode, btnBatchSend;
    private ImageView iv_no_data;
    
    // 批量操作UI组件
    private LinearLayout llBottomActions;
    private LinearLayout ll_batch_mode_container;
    private TextView tvSelectAll;
    private TextView tvSelectedCount;
    
    // 数据
    private List<SampleEntity> sampleList = new ArrayList<>();
    /**
     * Holds every page fetched since the last refresh, in order, and is handed whole to the
     * adapter after each page. updateSelectionUI also scans it to count rows that can be selected
     * together.
     */
    private List<SampleListEntity> sampleListEntityList = new ArrayList<>();
    /**
     * onViewCreated creates only one of these two holders, chosen by useNewAdapter, so the other
     * stays null; that is why the batch and hide methods check for null.
     */
    private SampleListHolder sampleListHolder;
    private SampleListEntityHolder sampleListEntityHolder;
    
    // 控制开关：是否使用新的SampleListEntity接口
    private boolean useNewAdapter = true; // 设置为true使用SampleListEntityHolder,false使用SampleListHolder
    
    // 分页参数
    private int currentPage = 1;
    /**
     * Gates onLoadMore. Every refresh path resets it to true, and it turns false when a page comes
     * back shorter than PAGE_SIZE or empty.
     */
    private boolean hasMoreData = true;
    
    // 批量操作状态
    private boolean isSelectionMode = false;

    /**
     * 创建Fragment实例
     */
    public static SamplePendingFragment newInstance() {
        // The arguments Bundle is empty; nothing in this class reads arguments.
        SamplePendingFragment fragment = new SamplePendingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sample_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because EventBus throws if the same subscriber is
            // registered twice, and onViewCreated runs again whenever the view is recreated.
            EventBus.getDefault().register(this);
        }

        // 初始化视图
        iv_no_data = view.findViewById(R.id.iv_no_data);
        // These ids must exist in fragment_sample_list. The click, selection and layout methods
        // below use these views without null checks, except where one is shown.
        recycler = view.findViewById(R.id.recycler);
        btnBatchMode = view.findViewById(R.id.btn_batch_mode);
        
        // 初始化批量操作视图
        llBottomActions = view.findViewById(R.id.ll_bottom_actions);
        ll_batch_mode_container = view.findViewById(R.id.ll_batch_mode_container);
        tvSelectAll = view.findViewById(R.id.tv_select_all);
        tvSelectedCount = view.findViewById(R.id.tv_selected_count);
        btnBatchSend = view.findViewById(R.id.btn_batch_send);

        // 设置RecyclerView
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        
        // 根据控制开关使用不同的Adapter
        if (useNewAdapter) {
            // 使用新的SampleListEntity接口（支持批量选择）
            sampleListEntityHolder = new SampleListEntityHolder();
            sampleListEntityHolder.setOnSampleActionListener(this);
            sampleListEntityHolder.setOnSelectionChangeListener(this);
            sampleListEntityHolder.setOnItemClickListener(this);
            sampleListEntityHolder.setOnToastListener(this);
            // 设置Fragment状态
            sampleListEntityHolder.setFragmentStatus(5);
            // The holder occupies slot 0 of the adapter, and every setData call in this class
            // writes to index 0.
            recycler.getAdapter().bindHolder(sampleListEntityHolder);
        } else {
            // 使用原有的SampleEntity接口（无批量选择功能）
            sampleListHolder = new SampleListHolder();
            sampleListHolder.setOnSampleActionListener(this);
            // This path does not register selection, item-click or toast listeners, so
            // onSelectionChanged and onItemClick are never called on it.
            recycler.getAdapter().bindHolder(sampleListHolder);
        }
        
        // 设置按钮点击事件
        setupButtonListeners();
        
        // 隐藏特定机构的按钮
        hideButtonsForInstitution();

        // 设置刷新和加载更多
        setupRefreshAndLoadMore();

        // 加载数据
        loadPendingSamples();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so no event reaches this fragment after
        // its views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收消息后重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity talkListEntity){
        // The event's payload is ignored. Any posted TalkListEntity restarts paging at page 1 and
        // shows the loading dialog.
        reloadData();
    }

    /**
     * 设置刷新和加载更多
     */
    private void setupRefreshAndLoadMore() {
        // This fragment receives both onRefresh and onLoadMore from the recycler's pull layout.
        recycler.setOnPullLoadMoreListener(this);
    }

    /**
     * 加载待确认样本列表
     */
    private void loadPendingSamples() {
        // The no-argument form behaves as a refresh: the rows are replaced, the statistics are
        // updated and the dialog is shown.
        loadPendingSamples(true);
    }

    /**
     * 加载待确认样本列表
     * @param showLoading 是否显示加载对话框
     */
    private void loadPendingSamples(boolean showLoading) {
        // 请求数据：/sewage/app/yb/listYb2，参数zt=5
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/listYb2");
        
        // page is 1-based and comes from currentPage, so the caller must set or step currentPage
        // before calling. zt is fixed at 5 for this tab.
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("page", currentPage);
        mapParams.put("rows", PAGE_SIZE);
        mapParams.put("zt", 5);
        
        // 添加查询条件
        String keywords = getCurrentSearchKeyword();
        // The search keyword and the region code are each added only when non-empty, so an empty
        // filter leaves the key out of the body instead of sending "".
        if (!TextUtils.isEmpty(keywords)) {
            mapParams.put("keywords", keywords);
        }
        
        // 添加区域过滤参数
        String xzqhdm = getCurrentXzqhdm();
        if (!TextUtils.isEmpty(xzqhdm)) {
            mapParams.put("xzqhdm", xzqhdm);
        }
        
        // 刷新时显示加载对话框
        OKHttpUtils.postJsonEncrypted(getActivity(), url, mapParams, showLoading ? DialogUtils.showLoadDialog(getActivity(), "加载中...") : null, true, new XHttpResponseCallBack() {

            // This runs for both refresh and load-more and stops both indicators, whichever one
            // was started.
            @Override
            public void onFinished() {
                // The reply can arrive after the fragment has lost its view, so the recycler and
                // context are checked first.
                if (recycler != null) {
                    recycler.endRefresh();
                    recycler.endLoading();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getContext() != null) {
                    XToastUtil.showToast(getContext(), "网络请求失败：" + message);
                }
                
                // 网络失败时的处理
                onLoadFailed(showLoading);
            }

            @Override
            public void onSuccess(String returnJson) {
                try {
                    Gson gson = new Gson();
                    // The nested TypeToken lets Gson build the page records as SampleListEntity
                    // objects. The raw XResultData and XResultPageData variables then need the
                    // casts below.
                    XResultData resultData = gson.fromJson(returnJson, new TypeToken<XResultData<XResultPageData<SampleListEntity>>>() {}.getType());
                    
                    // Success requires both status 0 and a non-null data object. Anything else
                    // goes to the error toast and onLoadFailed with the same refresh flag.
                    if (resultData.getStatus() == 0 && resultData.getData() != null) {
                        XResultPageData pageData = (XResultPageData) resultData.getData();
                        List<SampleListEntity> newSampleList = pageData.getRecords();
                        
                        // 更新统计信息（仅在刷新时更新）
                        if (showLoading) {
                            // The total count from the server is only pushed on refresh, so
                            // load-more pages do not change the displayed statistics.
                            updateStatisticsWithCount(pageData.getTotal());
                        }
                        
                        // 处理数据
                        if (showLoading) {
                            // Clearing on refresh makes this page replace the old rows. On
                            // load-more the lists are kept, and the new page is appended after
                            // them.
                            sampleListEntityList.clear();
                            sampleList.clear();
                        }
                        
                        if (newSampleList != null && newSampleList.size() > 0) {
                            // For example, page 1 holds 20 rows and page 2 returns 7: the list now
                            // has 27 rows and the full list is set again. Because 7 < 20,
                            // hasMoreData becomes false.
                            sampleListEntityList.addAll(newSampleList);
                            
                            // 根据控制开关选择相应的Adapter
                            if (useNewAdapter) {
                                // 使用新的SampleListEntity接口
                                recycler.getAdapter().setData(0, sampleListEntityList);
                            } else {
                                // 使用原有的SampleEntity接口，需要进行数据转换
                                for (SampleListEntity sampleListEntity : newSampleList) {
                                    // On the old-adapter path each row is converted, and only the
                                    // converted rows are shown; sampleListEntityList still
                                    // accumulates the raw rows.
                                    SampleEntity sampleEntity = convertToSampleEntity(sampleListEntity);
                                    sampleList.add(sampleEntity);
                                }
                                recycler.getAdapter().setData(0, sampleList);
                            }
                            
                            // Any non-empty page hides the empty image, including a load-more page
                            // added to an already visible list.
                            updateNoDataVisibility(false);
                            
                            // 检查是否还有更多数据
                            if (newSampleList.size() < PAGE_SIZE) {
                                hasMoreData = false;
                            }
                        } else {
                            // 没有数据
                            if (showLoading) {
                                // 刷新时没有数据，设置空列表
                                recycler.getAdapter().setData(0, new ArrayList<>());
                                // An empty refresh sets an empty list, so rows from an earlier
                                // query do not stay on screen under the empty image.
                                updateNoDataVisibility(true);
                            } else {
                                // 加载更多时没有数据，不需要更新视图，显示"没有更多数据了"
                                hasMoreData = false;
                                // The page number stays at the value that came back empty, so
                                // later pulls cannot ask beyond it because hasMoreData is now
                                // false.
                                if (getContext() != null) {
                                    XToastUtil.showToast(getContext(), "没有更多数据了");
                                }
                            }
                        }
                    } else {
                        if (getContext() != null) {
                            // The server's errorInfo is shown when present; otherwise the fixed
                            // text "服务错误" is used.
                            String errorMsg = TextUtils.isEmpty(resultData.getErrorInfo()) ? "服务错误" : resultData.getErrorInfo();
                            XToastUtil.showToast(getContext(), "加载失败：" + errorMsg);
                        }
                        
                        onLoadFailed(showLoading);
                    }
                } catch (Exception e) {
                    // A parse error, a null resultData or a failure in the success branch all land
                    // here and use the same failure handling as a network error.
                    e.printStackTrace();
                    if (getContext() != null) {
                        XToastUtil.showToast(getContext(), "数据解析失败");
                    }
                    
                    onLoadFailed(showLoading);
                }
            }
        });
    }

    /**
     * 将SampleListEntity转换为SampleEntity
     */
    private SampleEntity convertToSampleEntity(SampleListEntity sampleListEntity) {
        SampleEntity sampleEntity = new SampleEntity();
        // Numeric ids are turned into strings with String.valueOf, because the SampleEntity
        // setters take strings for bh, cydBh, rwzBh and rwBh.
        String bh = String.valueOf(sampleListEntity.getBh());

        sampleEntity.setBh(bh);
        sampleEntity.setYbBh(sampleListEntity.getYbBh());

        // Field names differ between the two beans: cydMc becomes dwmc, dz becomes dwdz, lrrXm
        // becomes cyr, syZt becomes zt. lrsj fills both cysj and lrsj.
        sampleEntity.setDwmc(sampleListEntity.getCydMc());
        sampleEntity.setDwdz(sampleListEntity.getDz());
        sampleEntity.setCysj(sampleListEntity.getLrsj());
        sampleEntity.setCyr(sampleListEntity.getLrrXm());
        sampleEntity.setCyrDh(sampleListEntity.getDh());
        sampleEntity.setZt(sampleListEntity.getSyZt());
        sampleEntity.setZtMc(sampleListEntity.getSyZtName());
        sampleEntity.setLrsj(sampleListEntity.getLrsj());
        sampleEntity.setCydBh(String.valueOf(sampleListEntity.getCydBh()));
        sampleEntity.setRwzBh(String.valueOf(sampleListEntity.getRwzBh()));
        sampleEntity.setRwBh(String.valueOf(sampleListEntity.getRwBh()));
        sampleEntity.setScJg(sampleListEntity.getScJg());

        return sampleEntity;
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshData(String dateRange, String xzqhdm) {
        // 重置分页参数
        currentPage = 1;
        // The dateRange and xzqhdm arguments are not read here; the next request takes its region
        // from getCurrentXzqhdm and its keyword from getCurrentSearchKeyword.
        hasMoreData = true;
        
        // 重新加载数据
        loadPendingSamples(true);
    }

    @Override
    public void reloadData() {
        // 重置分页参数
        currentPage = 1;
        // This has the same effect as refreshData and onRefresh: back to page 1, paging
        // re-enabled, a loading refresh.
        hasMoreData = true;
        
        // 重新加载数据
        loadPendingSamples(true);
    }

    @Override
    public void onConfirm(SampleEntity sample) {
        // 显示自定义确认对话框
        showSampleConfirmDialog(sample);
    }
    
    /**
     * 显示样本确认对话框
     */
    private void showSampleConfirmDialog(SampleEntity sample) {
        // The dialog is given the sample's ybBh, and its confirm callback returns a sample number
        // that is passed on to confirmReceiveSample.
        SampleConfirmDialog dialog = new SampleConfirmDialog(getContext(), sample.getYbBh());
        dialog.setOnSampleConfirmListener(new SampleConfirmDialog.OnSampleConfirmListener() {
            @Override
            public void onConfirm(String sampleNumber) {
                // 用户点击确认，执行确认接收逻辑
                confirmReceiveSample(sample, sampleNumber);
            }
            
            @Override
            public void onCancel() {
                // 用户点击取消，提示已取消
                XToastUtil.showToast(getContext(), "已取消确认");
            }
        });
        dialog.show();
    }
    
    /**
     * 确认接收样本
     */
    private void confirmReceiveSample(SampleEntity sample, String sampleNumber) {
        // The confirmation is handled locally. The sample is removed from sampleList by equals and
        // that list is set again in slot 0; no request is sent.
        XToastUtil.showToast(getContext(), "确认接收样本：" + sampleNumber);
        
        // 从列表中移除并刷新
        if (sampleList != null) {
            sampleList.remove(sample);
            recycler.getAdapter().setData(0, sampleList);
        }
    }

    @Override
    public void onReject(SampleEntity sample) {
        // 跳转到样本退回界面
        Intent intent = new Intent(getActivity(), SampleRejectActivity.class);
        // SampleRejectActivity receives the sample's bh as "sampleId" and its ybBh as
        // "sampleNumber".
        intent.putExtra("sampleId", sample.getBh());
        intent.putExtra("sampleNumber", sample.getYbBh());
        startActivityForResult(intent, REQUEST_CODE_REJECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Both the request code and RESULT_OK must match. A cancelled reject leaves the user on
        // this tab, and the tab only changes when the host is a SampleManagementActivity.
        if (requestCode == REQUEST_CODE_REJECT && resultCode == android.app.Activity.RESULT_OK) {
            // 样本退回成功，检查是否需要切换到退回Fragment
            if (getActivity() instanceof SampleManagementActivity) {
                // 切换到退回Fragment（index=2）
                ((SampleManagementActivity) getActivity()).switchToTab(2);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 with the loading dialog, the same as reloadData.
        currentPage = 1;
        hasMoreData = true;
        loadPendingSamples(true);
    }

    @Override
    public boolean onLoadMore() {
        // The page is increased before the request. If the request fails, onLoadFailed(false)
        // lowers it again, so a failed page 3 is asked for again on the next pull. The return
        // value tells the caller whether a request was issued.
        if (hasMoreData) {
            currentPage++;
            loadPendingSamples(false);
            return true;
        }
        return false;
    }
    
    // ========== 批量操作相关方法 ==========
    
    /**
     * 设置按钮点击事件
     */
    private void setupButtonListeners() {
        // 批量操作模式切换按钮
        btnBatchMode.setOnClickListener(this);
        
        // 全选按钮
        tvSelectAll.setOnClickListener(this);
        
        // 批量送样按钮
        btnBatchSend.setOnClickListener(this);
    }
    
    /**
     * 切换批量选择模式
     */
    private void toggleSelectionMode() {
        // The order matters: the holder switches mode first, then the button text, bottom bar and
        // recycler anchor change, and the counts and labels are refreshed last.
        isSelectionMode = !isSelectionMode;

        // 更新适配器模式
        if (useNewAdapter) {
            if (sampleListEntityHolder != null) {
                sampleListEntityHolder.setSelectionMode(isSelectionMode);
            }
        }

        // 更新按钮文本、底部操作栏和布局
        if (isSelectionMode) {
            btnBatchMode.setText("取消");
            llBottomActions.setVisibility(View.VISIBLE);
            // With the bar visible, the list is anchored above it so the last rows are not hidden
            // behind the bar.
            updateRecyclerViewConstraints(true);
        } else {
            btnBatchMode.setText("批量操作");
            llBottomActions.setVisibility(View.GONE);
            updateRecyclerViewConstraints(false);
        }

        // 最后更新选择状态（在布局变化完成后）
        updateSelectionUI();
    }
    
    /**
     * 更新选择状态UI
     */
    private void updateSelectionUI() {
        // Labels change only in selection mode on the new-adapter path. Leaving the mode hides the
        // bar without resetting its text.
        if (isSelectionMode && useNewAdapter) {
            if (sampleListEntityHolder != null) {
                List<SampleListEntity> selectedItems = sampleListEntityHolder.getSelectedItems();
                int selectedCount = selectedItems.size();
                tvSelectedCount.setText("已选择" + selectedCount + "项");
                
                // 更新全选按钮状态（仅统计待送样且已选中数等于全部待送样数）
                if (selectedCount == 0) {
                    tvSelectAll.setText("全选");
                    tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_unchecked, 0, 0, 0);
                } else {
                    // "Select all" counts as complete only when the selection equals the loaded
                    // rows that share the first selected row's rwzBh and have syZt == 1.
                    int totalPendingSend = 0;
                    // selectedItems is non-empty in this branch, so firstRwzBh always gets a value
                    // here.
                    String firstRwzBh = selectedItems.size() > 0 ? String.valueOf(selectedItems.get(0).getRwzBh()) : null;
                    if (firstRwzBh != null) {
                        for (SampleListEntity item : sampleListEntityList) {
                            if (String.valueOf(item.getRwzBh()).equals(firstRwzBh) && item.getSyZt() == 1) {
                                totalPendingSend++;
                            }
                        }
                    }
                    // Example: 3 selected and 3 matching loaded rows gives "取消全选"; 3 selected and
                    // 4 matching rows gives "全选". Only pages already fetched are counted.
                    if (selectedCount == totalPendingSend && totalPendingSend > 0) {
                        tvSelectAll.setText("取消全选");
                        tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_checked, 0, 0, 0);
                    } else {
                        tvSelectAll.setText("全选");
                        tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_unchecked, 0, 0, 0);
                    }
                }
                
                // 更新批量送样按钮状态
                btnBatchSend.setEnabled(selectedCount > 0);
                // With nothing selected the button is disabled and drawn at half opacity.
                // performBatchSend still checks for an empty selection on its own.
                btnBatchSend.setAlpha(selectedCount > 0 ? 1.0f : 0.5f);
            }
        }
    }
    
    /**
     * 切换全选状态
     */
    private void toggleSelectAll() {
        // selectAll is passed true when nothing is selected and false otherwise, so one button
        // both selects and clears. The old-adapter path does nothing here.
        if (useNewAdapter) {
            if (sampleListEntityHolder != null) {
                // 未选中任何项时全选，否则取消全选
                boolean noneSelected = sampleListEntityHolder.getSelectedItems().isEmpty();
                
                // 调用Holder的全选方法
                sampleListEntityHolder.selectAll(noneSelected);
            }
        }
    }
    
    /**
     * 执行批量送样操作
     */
    private void performBatchSend() {
        if (useNewAdapter) {
            if (sampleListEntityHolder != null) {
                List<SampleListEntity> selectedItems = sampleListEntityHolder.getSelectedItems();
                // An empty selection stops the flow with a toast before any request is made.
                if (selectedItems.isEmpty()) {
                    XToastUtil.showToast(getContext(), "请先选择样本");
                    return;
                }
                // 组装待验证的 bhList
                ArrayList<String> bhList = new ArrayList<>();
                // Only the first selected row's bh, cydBh and rwzBh go on to the next screen; the
                // other rows travel only as entries in bhList.
                SampleListEntity first = selectedItems.get(0);
                for (SampleListEntity item : selectedItems) {
                    bhList.add(String.valueOf(item.getBh()));
                }
                // 先调用后端接口进行可批量校验
                performBatchSendValidation(bhList, first);
            }
        }
    }

    /**
     * 调用 /sewage/app/yb/canBatch 进行批量送样验证
     */
    private void performBatchSendValidation(List<String> bhList, SampleListEntity first) {
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/canBatch");

        HashMap<String, Object> mapParams = new HashMap<>();
        // The whole bh list is sent as one JSON array under "bhList". The server decides whether
        // the rows can be sent together.
        mapParams.put("bhList", bhList);

        // A "验证中..." dialog is shown while the request runs, and onFinished does nothing.
        OKHttpUtils.postJsonEncrypted(getActivity(), url, mapParams, DialogUtils.showLoadDialog(getActivity(), "验证中..."), true, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int code, String message) {
                XToastUtil.showToast(getContext(), "网络请求失败：" + message);
            }

            @Override
            public void onSuccess(String returnJson) {
                Gson gson = new Gson();
                XResultData resultData = gson.fromJson(returnJson, new TypeToken<XResultData>() {}.getType());
                // The reply is read only for its status and errorInfo. Status 0 opens the batch
                // screen; any other status shows the error and stays on this screen.
                if (resultData.getStatus() == 0) {
                    // 验证通过，跳转到批量送样页面
                    Bundle bundle = new Bundle();
                    bundle.putString("bh", String.valueOf(first.getBh()));
                    bundle.putString("cydBh", String.valueOf(first.getCydBh()));
                    bundle.putString("rwzBh", String.valueOf(first.getRwzBh()));
                    // The list is passed as a string from ArrayList.toString, so bh values 12 and
                    // 15 arrive as "[12, 15]".
                    bundle.putString("list", bhList.toString());
                    XIntentUtil.redirectToNextActivity(getActivity(), PiLiangSyActivity.class, bundle);
                } else {
                    String msg = TextUtils.isEmpty(resultData.getErrorInfo()) ? "服务错误" : resultData.getErrorInfo();
                    XToastUtil.showToast(getContext(), "验证失败：" + msg);
                }
            }
        });
    }
    
    /**
     * 隐藏工作单位为wsjcjg的特定按钮
     */
    private void hideButtonsForInstitution() {
        // Only the exact code "wsjcjg" hides the batch container, the batch button and, on the
        // new-adapter path, the holder's send buttons. This runs once, from onViewCreated.
        String rysflxdm = UserInfoUtils.getUserInfo().getRysflxdm();
        if ("wsjcjg".equals(rysflxdm)) {
            // 隐藏整个批量操作容器
            if (ll_batch_mode_container != null) {
                ll_batch_mode_container.setVisibility(View.GONE);
            }
            
            // 隐藏批量操作按钮
            if (btnBatchMode != null) {
                btnBatchMode.setVisibility(View.GONE);
            }
            
            // 隐藏送样按钮
            if (sampleListEntityHolder != null ) {
                // The holder is null on the old-adapter path, so the send-button flag is set only
                // when SampleListEntityHolder is in use.
                sampleListEntityHolder.setHideSendButton(true);
            }
        }
    }
    
    /**
     * 更新空数据视图可见性
     */
    private void updateNoDataVisibility(boolean shouldShow) {
        // The visibility toggles between VISIBLE and GONE, so a hidden image takes no space in the
        // layout.
        if (iv_no_data != null) {
            iv_no_data.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }
    
    /**
     * 动态更新RecyclerView的布局约束
     * @param showBottomActions 是否显示底部批量操作栏
     */
    private void updateRecyclerViewConstraints(boolean showBottomActions) {
        if (recycler != null) {
            // The cast requires the recycler's parent to be a RelativeLayout; this method edits
            // that parent's rules in place.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recycler.getLayoutParams();
            
            // 清除之前的底部约束
            params.removeRule(RelativeLayout.ABOVE);
            
            // The list keeps exactly one ABOVE anchor: the bottom action bar while selecting, and
            // the batch-mode container otherwise.
            if (showBottomActions) {
                // 有底部批量操作栏时，RecyclerView在底部操作栏上方
                params.addRule(RelativeLayout.ABOVE, R.id.ll_bottom_actions);
            } else {
                // 没有底部批量操作栏时，RecyclerView在批量模式容器上方
                params.addRule(RelativeLayout.ABOVE, R.id.ll_batch_mode_container);
            }
            
            // Setting the params back makes the view lay itself out again with the changed anchor.
            recycler.setLayoutParams(params);
        }
    }
    
    // ========== 实现SampleListEntityHolder接口 ==========
    
    @Override
    public void onSendSample(SampleEntity sample) {
        // 跳转到送样界面
        // 构建Bundle参数，包含必要的数据
        Bundle bundle = new Bundle();
        
        // 添加bh参数
        String bh = sample.getBh();
        // SingleSyNewActivity receives the string extras bh, cydBh, rwzBh and ybBh, taken from the
        // SampleEntity passed in by the holder.
        bundle.putString("bh", bh);
        
        // 添加cydBh和rwzBh参数
        bundle.putString("cydBh", sample.getCydBh());
        bundle.putString("rwzBh", sample.getRwzBh());
        
        // 添加ybBh参数
        bundle.putString("ybBh", sample.getYbBh());
        
        // 创建Intent并传递参数
        Intent intent = new Intent(getActivity(), SingleSyNewActivity.class);

        intent.putExtras(bundle);
        
        // 启动Activity
        startActivity(intent);
    }

    // ========== 实现SampleListEntityHolder.OnSelectionChangeListener接口 ==========

    @Override
    public void onSelectionChanged() {
        // Each selection change from the holder recounts the selection and updates the labels and
        // the send button.
        updateSelectionUI();
    }

    // ========== 实现SampleListEntityHolder.OnItemClickListener接口 ==========

    @Override
    public void onItemClick(SampleListEntity sample) {
        // 跳转到样本详情页面
        Intent intent = new Intent(getActivity(), SampleDetailActivity.class);
        // The whole row object is put in the intent, so SampleListEntity must be Serializable or
        // Parcelable for putExtra to accept it.
        intent.putExtra("sampleData", sample);
        // The value 5 matches the status given to the holder in onViewCreated.
        intent.putExtra("fragmentStatus", 5); // 传递状态参数
        startActivity(intent);
    }

    // ========== 实现SampleListEntityHolder.OnToastListener接口 ==========

    @Override
    public void showToast(String message) {
        // Messages from the holder are dropped when the fragment is detached, so a late callback
        // cannot use a null context.
        if (getContext() != null) {
            XToastUtil.showToast(getContext(), message);
        }
    }

    // ========== 实现View.OnClickListener接口 ========
    
    @Override
    public void onClick(View v) {
        // Click handling is dispatched by view id. Only the three views registered in
        // setupButtonListeners have this fragment as their click listener.
        if (v.getId() == R.id.btn_batch_mode) {
            // 切换批量选择模式
            toggleSelectionMode();
        } else if (v.getId() == R.id.tv_select_all) {
            // 切换全选状态
            toggleSelectAll();
        } else if (v.getId() == R.id.btn_batch_send) {
            // 执行批量送样
            performBatchSend();
        }
    }

    /**
     * A failed refresh empties the list and its backing rows. A failed load-more keeps the rows
     * already shown and steps its page back, so the next load-more asks for it again.
     */
    private void onLoadFailed(boolean refresh) {
        if (refresh) {
            sampleListEntityList.clear();
            sampleList.clear();
            // The list is cleared in adapter slot 0, the same slot every setData call in this
            // class uses.
            AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
            updateNoDataVisibility(true);
        } else {
            // For example, a load-more that raised the page to 3 and then failed brings it back to
            // 2. hasMoreData is not changed here, so the next pull asks for page 3 again.
            currentPage--;
        }
    }
}
