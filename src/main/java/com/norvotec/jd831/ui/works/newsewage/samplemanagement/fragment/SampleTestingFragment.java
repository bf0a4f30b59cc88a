/*
 * Shows a paged list of samples in status 2 and lets the user open one or send its results on.
 * Each load posts page, rows, zt=2 and any search keyword or region code to
 * "/sewage/app/yb/listYb2", parses the reply into paged SampleListEntity records, and either
 * replaces the list (refresh) or appends to it (load-more). The fields currentPage and hasMoreData
 * hold the paging state: onRefresh, refreshData, reloadData and TalkListEntity events restart at
 * page 1, while onLoadMore advances it and a failed load-more steps it back. EventBus registration
 * starts in onViewCreated and ends in onDestroyView.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.norvotec.jd831.ui.works.newsewage.JianCeMsgNewActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleDetailActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.SampleListEntityHolder;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.SampleListHolder;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.OKHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

public class SampleTestingFragment extends SampleBaseFragment implements
        SampleListHolder.OnSampleActionListener, SampleListEntityHolder.OnSampleActionListener,
        SampleListEntityHolder.OnItemClickListener, XRefreshLayout.PullLoadMoreListener {

    private XRecyclerView recycler;
    private ImageView ivNoData;

    private SampleListHolder sampleListHolder;
    private SampleListEntityHolder sampleListEntityHolder;
    /**
     * Receives converted copies only when useNewAdapter is false; sampleListEntityList holds every
     * page loaded since the last refresh and is handed to the adapter whole after each successful
     * page.
     */
    private List<SampleEntity> sampleList = new ArrayList<>();
    private List<SampleListEntity> sampleListEntityList = new ArrayList<>();

    // 标识是否使用新的适配器
    private boolean useNewAdapter = true;

    // 分页相关变量
    private int currentPage = 1;
    /**
     * Sent as "rows"; a page shorter than this ends paging, so 20 records leave more to fetch
     * while 7 set hasMoreData to false.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Checked by onLoadMore; only the refresh paths set it back to true.
     */
    private boolean hasMoreData = true;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public SampleTestingFragment() {
    }

    /**
     * 将SampleListEntity转换为SampleEntity
     */
    private SampleEntity convertToSampleEntity(SampleListEntity listEntity) {
        // Copies list fields into the older model: lrsj fills both cysj and lrsj, and bh, cydBh,
        // rwzBh and rwBh pass through String.valueOf before they are stored.
        SampleEntity sampleEntity = new SampleEntity();
        sampleEntity.setBh(String.valueOf(listEntity.getBh()));
        sampleEntity.setYbBh(listEntity.getYbBh());
        sampleEntity.setDwmc(listEntity.getCydMc());
        sampleEntity.setDwdz(listEntity.getDz());
        sampleEntity.setCysj(listEntity.getLrsj());
        sampleEntity.setCyr(listEntity.getLrrXm());
        sampleEntity.setCyrDh(listEntity.getDh());
        sampleEntity.setZt(listEntity.getSyZt());
        sampleEntity.setZtMc(listEntity.getSyZtName());
        sampleEntity.setLrsj(listEntity.getLrsj());
        sampleEntity.setCydBh(String.valueOf(listEntity.getCydBh()));
        sampleEntity.setRwzBh(String.valueOf(listEntity.getRwzBh()));
        sampleEntity.setRwBh(String.valueOf(listEntity.getRwBh()));
        sampleEntity.setScJg(listEntity.getScJg());
        return sampleEntity;
    }

    /**
     * 加载检测中采样单数据
     */
    private void loadTestingSamples() {
        // Does not reset currentPage, so it relies on the page still being at its initial 1 when
        // called from onViewCreated.
        loadTestingSamples(true); // 默认以刷新方式加载
    }


    public static SampleTestingFragment newInstance() {
        // The Bundle is empty; the status and filters come from code, not arguments.
        SampleTestingFragment fragment = new SampleTestingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes this fragment the pull listener, so pull-down calls onRefresh and pull-up calls
     * onLoadMore; recycler must already be found before this runs.
     */
    private void setupRefreshAndLoadMore() {
        // 在XRecyclerView上启用加载更多功能
        recycler.setOnPullLoadMoreListener(this);
    }

    /**
     * 更新无数据提示的显示状态
     */
    private void updateNoDataVisibility(boolean show) {
        // ivNoData may be null if the layout lacks it, and this can be reached from callbacks
        // after the view is gone.
        if (ivNoData != null) {
            ivNoData.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The shared list layout also has bottom and batch areas, which onViewCreated hides for
        // this tab.
        View view = inflater.inflate(R.layout.fragment_sample_list, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated; the check stops a second unregister when the
        // view is destroyed again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it ends in adapter and view updates; the event's contents
     * are not read, any TalkListEntity just reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity entity) {
        // 刷新页面时重置分页并显示新列表
        reloadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view can be created again for the same fragment, and registering an already
        // registered subscriber would fail, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 初始化视图
        recycler = view.findViewById(R.id.recycler);
        ivNoData = view.findViewById(R.id.iv_no_data);
        
        // 隐藏底部操作按钮区域
        View llBottomActions = view.findViewById(R.id.ll_bottom_actions);
        if (llBottomActions != null) {
            llBottomActions.setVisibility(View.GONE);
        }
        
        // 同时隐藏批量操作容器区域
        View llBatchModeContainer = view.findViewById(R.id.ll_batch_mode_container);
        if (llBatchModeContainer != null) {
            llBatchModeContainer.setVisibility(View.GONE);
        }
        
        // 调整RecyclerView的布局参数
        // 将底部约束改为父容器底部
        android.widget.RelativeLayout.LayoutParams recyclerParams = (android.widget.RelativeLayout.LayoutParams) recycler.getLayoutParams();
        // With the bottom bars hidden, dropping ABOVE and pinning to the parent bottom lets the
        // list fill that space; the cast throws if the parent is not a RelativeLayout.
        recyclerParams.removeRule(android.widget.RelativeLayout.ABOVE);
        recyclerParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM, android.widget.RelativeLayout.TRUE);
        recycler.setLayoutParams(recyclerParams);
        
        // 设置RecyclerView的LayoutManager
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));

        // 根据标识选择使用哪个适配器
        if (useNewAdapter) {
            sampleListEntityHolder = new SampleListEntityHolder();
            sampleListEntityHolder.setOnSampleActionListener(this);
            sampleListEntityHolder.setOnItemClickListener(this);
            // Status 2 matches the zt=2 sent in requests and the fragmentStatus extra passed to
            // the detail screen.
            sampleListEntityHolder.setFragmentStatus(2); // 设置为检测中状态
            recycler.getAdapter().bindHolder(sampleListEntityHolder);
        } else {
            sampleListHolder = new SampleListHolder();
            sampleListHolder.setOnSampleActionListener(this);
            recycler.getAdapter().bindHolder(sampleListHolder);
        }

        // 设置下拉刷新和加载更多
        setupRefreshAndLoadMore();

        // 页面首次创建时调用接口尝试获取数据
        loadTestingSamples();
    }

    @Override
    public void onSendSample(SampleEntity sample) {
        uploadTestResult(sample);
    }

    /**
     * 上传检测结果
     */
    private void uploadTestResult(SampleEntity sample) {
        // 跳转到检测结果上传页面
        Bundle bundle = new Bundle();
        // The keys read by the upload screen; values come from the SampleEntity the holder passes
        // in.
        bundle.putString("bh", sample.getBh());
        bundle.putString("cydBh", sample.getCydBh());
        bundle.putString("rwzBh", sample.getRwzBh());
        bundle.putString("rwBh", sample.getRwBh());
        // Concatenating with "" turns scJg into text whatever its type, so a null becomes the
        // string "null".
        bundle.putString("scJg", ""+sample.getScJg());
        bundle.putString("ybBh", sample.getYbBh());

        XIntentUtil.redirectToNextActivity(getContext(), JianCeMsgNewActivity.class, bundle);
    }

    @Override
    public void onReject(SampleEntity sample) {

    }

    @Override
    public void onConfirm(SampleEntity sample) {

    }

    @Override
    public void onRefresh() {
        // 重置分页参数并刷新
        currentPage = 1;
        // Resets paging before loading so the first page replaces the list instead of being
        // appended to it.
        hasMoreData = true;
        loadTestingSamples(true); // 从第一页开始刷新
    }

    @Override
    public void onItemClick(SampleListEntity sampleData) {
        Intent intent = new Intent(getActivity(), SampleDetailActivity.class);
        // putExtra with an object needs SampleListEntity to be Serializable or Parcelable.
        intent.putExtra("sampleData", sampleData);
        intent.putExtra("fragmentStatus", 2); // 检测中状态
        startActivity(intent);
    }

    /**
     * 按搜索条件重新加载数据
     */
    @Override
    public void refreshData(String keywords, String xzqhdm) {
        // 重置分页参数并重新加载数据
        currentPage = 1;
        // The request reads search terms through getCurrentSearchKeyword and getCurrentXzqhdm when
        // it is built.
        hasMoreData = true;
        loadTestingSamples(true); // 从第一页开始搜索
    }

    @Override
    public void reloadData() {
        // 重置分页参数并刷新
        currentPage = 1;
        hasMoreData = true;
        loadTestingSamples(true); // 从第一页开始刷新
    }

    /**
     * 加载检测中采样单数据（带标识符）
     * @param isRefresh true表示刷新操作（显示加载框），false表示加载更多操作（不显示加载框）
     */
    private void loadTestingSamples(boolean isRefresh) {
        // 构建API URL
        String apiUrl = StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/listYb2");

        // 构建POST请求参数
        HashMap<String, Object> params = new HashMap<>();
        // Pages count from 1; currentPage was already moved by onLoadMore before this runs.
        params.put("page", currentPage);
        params.put("rows", PAGE_SIZE);
        // 检测中状态：zt = 2
        params.put("zt", 2);
        
        // 如果有搜索关键词，添加到请求参数中
        String keywords = getCurrentSearchKeyword();
        // Null or empty values are left out of the map, so the server sees no filter rather than
        // an empty one.
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        
        // 如果有行政区划代码，添加到请求参数中
        String xzqhdm = getCurrentXzqhdm();
        if (!TextUtils.isEmpty(xzqhdm)) {
            params.put("xzqhdm", xzqhdm);
        }

        // 发送POST请求获取列表数据，只有刷新操作才显示加载框
        OKHttpUtils.postJsonEncrypted(getActivity(), apiUrl, params,
                isRefresh ? DialogUtils.showLoadDialog(getActivity(), "加载中...") : null, true,
                new XHttpResponseCallBack() {
            // A transport failure toasts and, like a bad status or a parse error, goes through
            // onLoadFailed so paging stays consistent.
            @Override
            public void onFailed(int code, String message) {
                // 错误时显示提示
                if (getContext() != null) {
                    XToastUtil.showToast(getContext(), "网络请求失败：" + message);
                }
                // 只有在刷新操作时才清空数据显示无数据提示
                onLoadFailed(isRefresh);
            }

            @Override
            public void onFinished() {
                // 请求完成时关闭刷新状态和加载更多状态
                if (recycler != null) {
                    // Closes both indicators, since one callback serves both pull-down and pull-up
                    // requests.
                    recycler.endRefresh();
                    recycler.endLoading();
                }
            }

            @Override
            public void onSuccess(String responseData) {
                try {
                    // 解析响应数据
                    Gson gson = new Gson();
                    Type type = new TypeToken<XResultData<XResultPageData<SampleListEntity>>>() {}.getType();
                    XResultData<XResultPageData<SampleListEntity>> result = gson.fromJson(responseData, type);
                    // Status 0 with data counts as success; anything else takes the error branch
                    // below.
                    if (result.getStatus() == 0 && result.getData() != null) {
                        List<SampleListEntity> list = result.getData().getRecords();

                        // 更新统计数据（仅在刷新时更新）
                        if (isRefresh) {
                            // The total is reported only on refresh, as load-more pages add rows
                            // without changing it.
                            updateStatisticsWithCount(result.getData().getTotal());
                        }

                        // 如果是刷新操作，清空原有数据
                        if (isRefresh) {
                            // Both backing lists are cleared so a refresh never keeps rows from
                            // earlier pages.
                            sampleListEntityList.clear();
                            sampleList.clear();
                        }

                        if (list != null && list.size() > 0) {
                            // 添加到对应的列表中
                            sampleListEntityList.addAll(list);
                            // 根据标识选择使用哪个适配器
                            if (useNewAdapter) {
                                // The whole accumulated list goes to section 0 each time, so page
                                // 2 shows pages 1 and 2 together.
                                recycler.getAdapter().setData(0, sampleListEntityList);
                            } else {
                                // 转换为SampleEntity
                                for (SampleListEntity listEntity : list) {
                                    SampleEntity sampleEntity = convertToSampleEntity(listEntity);
                                    sampleList.add(sampleEntity);
                                }
                                recycler.getAdapter().setData(0, sampleList);
                            }
                            // 隐藏无数据提示
                            updateNoDataVisibility(false);
                            // 检查是否还有更多数据
                            if (list.size() < PAGE_SIZE) {
                                // For example, a full page of 20 keeps loading on, while a last
                                // page of 13 stops further pull-up requests.
                                hasMoreData = false;
                            }
                        } else {
                            // 没有更多数据
                            if (isRefresh) {
                                // 刷新时如果没有数据，显示空列表
                                recycler.getAdapter().setData(0, new ArrayList<>());
                                // An empty first page clears the adapter too, so rows from a
                                // previous search do not linger.
                                updateNoDataVisibility(true);
                            } else {
                                // 加载更多时没有数据，标记为无更多数据
                                hasMoreData = false;
                                if (getContext() != null) {
                                    // An empty later page does not change currentPage; hasMoreData
                                    // blocks any further request.
                                    XToastUtil.showToast(getContext(), "没有更多数据了");
                                }
                            }
                        }
                    } else {
                        // 请求失败，显示错误信息
                        if (getContext() != null) {
                            String errorMsg = result.getErrorInfo();
                            if (TextUtils.isEmpty(errorMsg)) {
                                // Falls back to a fixed message when the server sends no error
                                // text.
                                errorMsg = "服务错误";
                            }
                            XToastUtil.showToast(getContext(), "加载失败：" + errorMsg);
                        }
                        // 只有在刷新操作时才清空数据显示无数据提示
                        onLoadFailed(isRefresh);
                    }
                } catch (Exception e) {
                    // 解析异常
                    e.printStackTrace();
                    // Also catches a null result, as Gson returns null for an empty body and
                    // result.getStatus would then throw.
                    if (getContext() != null) {
                        XToastUtil.showToast(getContext(), "数据解析失败");
                    }
                    // 只有在刷新操作时才清空数据显示无数据提示
                    onLoadFailed(isRefresh);
                }
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // Returning false tells the list there is nothing more, so it does not wait for a load to
        // end.
        if (hasMoreData) {
            // The page moves before the request; onLoadFailed moves it back, so a failed page 3
            // returns to 2 and the next pull asks for 3 again.
            currentPage++;
            // 以加载更多方式加载下一页
            loadTestingSamples(false);
            return true;
        } else {
            // 没有更多数据
            return false;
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
            // Clears section 0 of the adapter as well as the backing lists, so the screen matches
            // the emptied data.
            AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
            updateNoDataVisibility(true);
        } else {
            currentPage--;
        }
    }
}
