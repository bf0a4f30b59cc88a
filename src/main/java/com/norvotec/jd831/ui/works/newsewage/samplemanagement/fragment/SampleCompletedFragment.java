/*
 * Lists samples with status 3 as a paged, pull-to-refresh list and opens a detail screen for a
 * tapped item. After the view is created, it hides the bottom-action and batch areas, binds one of
 * two row holders chosen by useNewAdapter, and loads page 1. Refresh, reload and pull-down all
 * reset currentPage and hasMoreData and fetch page 1 with a loading dialog. Pull-up increments
 * currentPage and appends the next page. Each response either replaces or extends the backing
 * lists and updates the empty-state image, and on a refresh it also reports the server total to
 * the host activity; failures go through onLoadFailed.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment;

import android.app.Dialog;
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
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SampleEntity;
import com.norvotec.jd831.bean.SampleListEntity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleDetailActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.SampleListEntityHolder;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.SampleListHolder;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.OKHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

/**
 * 已完成Fragment
 * 显示已完成的样品数据
 */
public class SampleCompletedFragment extends SampleBaseFragment 
        implements SampleListHolder.OnSampleActionListener, 
                  SampleListEntityHolder.OnSampleActionListener,
                  SampleListEntityHolder.OnItemClickListener,
                  XRefreshLayout.PullLoadMoreListener {

    private XRecyclerView recycler;

    private ImageView ivNoData;

    // RecyclerView相关
    private SampleListHolder sampleListHolder; // 兼容旧版适配器
    private SampleListEntityHolder sampleListEntityHolder; // 新版适配器
    private List<SampleEntity> sampleList = new ArrayList<>(); // 兼容旧版数据列表
    private List<SampleListEntity> sampleListEntityList = new ArrayList<>(); // 新版数据列表
    private boolean useNewAdapter = true; // 标识是否使用新适配器

    // 分页加载相关
    private int currentPage = 1;
    /**
     * Also the threshold for detecting the last page: any page with fewer rows than this ends
     * paging.
     */
    private static final int PAGE_SIZE = 20;
    private boolean hasMoreData = true; // 是否还有更多数据


    /**
     * 将SampleListEntity转换为SampleEntity（兼容旧版本）
     */
    private SampleEntity convertToSampleEntity(SampleListEntity entity) {
        // Numeric ids are turned into strings with String.valueOf. Both cysj and lrsj receive
        // getLrsj, and dwmc takes getCydMc.
        SampleEntity sampleEntity = new SampleEntity();
        sampleEntity.setBh(String.valueOf(entity.getBh()));
        sampleEntity.setYbBh(entity.getYbBh());
        sampleEntity.setDwmc(entity.getCydMc());
        sampleEntity.setDwdz(entity.getDz());
        sampleEntity.setCysj(entity.getLrsj());
        sampleEntity.setCyr(entity.getLrrXm());
        sampleEntity.setCyrDh(entity.getDh());
        sampleEntity.setZt(entity.getSyZt());
        sampleEntity.setZtMc(entity.getSyZtName());
        sampleEntity.setLrsj(entity.getLrsj());
        sampleEntity.setCydBh(String.valueOf(entity.getCydBh()));
        sampleEntity.setRwzBh(String.valueOf(entity.getRwzBh()));
        sampleEntity.setRwBh(String.valueOf(entity.getRwBh()));
        sampleEntity.setScJg(entity.getScJg());
        return sampleEntity;
    }
    
    /**
     * 加载已完成样品数据（兼容旧版本）
     */
    private void loadCompletedSamples() {
        // Always a refresh, so the first load shows the loading dialog and clears both lists.
        loadCompletedSamples(true);
    }


    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static SampleCompletedFragment newInstance() {
        SampleCompletedFragment fragment = new SampleCompletedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The shared list layout also holds bottom actions and a batch-mode container, which
        // onViewCreated hides.
        return inflater.inflate(R.layout.fragment_sample_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // 初始化视图
        recycler = view.findViewById(R.id.recycler);
        ivNoData = view.findViewById(R.id.iv_no_data);
        
        // 隐藏底部操作按钮和批量模式容器（已完成列表不需要）
        View llBottomActions = view.findViewById(R.id.ll_bottom_actions);
        // The null checks let the layout omit these views without a crash.
        if (llBottomActions != null) {
            llBottomActions.setVisibility(View.GONE);
        }
        View llBatchModeContainer = view.findViewById(R.id.ll_batch_mode_container);
        if (llBatchModeContainer != null) {
            llBatchModeContainer.setVisibility(View.GONE);
        }
        
        // 重新设置recycler的布局参数，使其占满parent因为不需要底部操作按钮
        RelativeLayout.LayoutParams recyclerParams = (RelativeLayout.LayoutParams) recycler.getLayoutParams();
        // Removing the ABOVE rule and aligning to the parent bottom lets the list use the space
        // the hidden actions would take. The cast requires the recycler's parent to be a
        // RelativeLayout.
        recyclerParams.removeRule(RelativeLayout.ABOVE);
        recyclerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        recycler.setLayoutParams(recyclerParams);

        // 初始化RecyclerView
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // useNewAdapter starts true and nothing here changes it, so the SampleListEntity holder is
        // bound. The other branch binds the SampleEntity holder, whose rows come from
        // convertToSampleEntity.
        if (useNewAdapter) {
            // 使用新适配器
            sampleListEntityHolder = new SampleListEntityHolder();
            sampleListEntityHolder.setOnSampleActionListener(this);
            sampleListEntityHolder.setOnItemClickListener(this);
            sampleListEntityHolder.setFragmentStatus(3); // 设置为已完成状态
            recycler.getAdapter().bindHolder(sampleListEntityHolder);
        } else {
            // 兼容旧适配器
            sampleListHolder = new SampleListHolder();
            sampleListHolder.setOnSampleActionListener(this);
            recycler.getAdapter().bindHolder(sampleListHolder);
        }

        // 设置刷新和加载更多
        setupRefreshAndLoadMore();

        // 加载数据
        loadCompletedSamples();
    }

    /**
     * 刷新数据 - 实现父类的抽象方法
     */
    @Override
    public void refreshData(String searchKeyword, String xzqhdm) {
        // 重置分页状态
        currentPage = 1;
        // The keyword and region arguments are not used; loadCompletedSamples reads the current
        // values from the host activity instead.
        hasMoreData = true;
        
        // 重新加载数据
        loadCompletedSamples(true);
    }
    
    /**
     * 重新加载数据
     */
    @Override
    public void reloadData() {
        // 重置分页状态
        currentPage = 1;
        hasMoreData = true;
        
        // 重新加载数据
        loadCompletedSamples(true);
    }

    /**
     * 设置刷新和加载更多
     */
    private void setupRefreshAndLoadMore() {
        // This fragment receives both the onRefresh and the onLoadMore callbacks.
        recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // 重置分页状态
        currentPage = 1;
        hasMoreData = true;
        
        // 下拉刷新，重新加载第一页数据
        loadCompletedSamples(true);
    }

    @Override
    public boolean onLoadMore() {
        // The page number advances before the request is sent and is rolled back if the
        // request fails.
        if (hasMoreData) {
            // 上拉加载更多，加载下一页数据
            currentPage++;
            loadCompletedSamples(false);
            return true;
        }
        // 没有更多数据时返回false
        return false;
    }

    @Override
    public void onSendSample(SampleEntity sample) {

    }

    @Override
    public void onConfirm(SampleEntity sample) {

    }

    @Override
    public void onReject(SampleEntity sample) {

    }

    /**
     * 加载已完成样品数据（重载方法）
     * @param isRefresh 是否为刷新操作
     */
    private void loadCompletedSamples(boolean isRefresh) {
        // Each call posts one page request. currentPage must already hold the page to fetch: 1 for
        // a refresh, or the incremented number for load-more.
        String fullUrl = StringHelper.appendHostUrl(new StringBuilder(),
                "/sewage/app/yb/listYb2");

        // 构建POST请求体参数
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("page", currentPage);
        requestBody.put("rows", PAGE_SIZE);

        requestBody.put("zt", 3); // 已完成状态

        // 添加搜索关键词
        String searchKeyword = getCurrentSearchKeyword();
        // An empty keyword or region code is left out of the body rather than sent as an empty
        // filter. Both values come from the host activity and are "" when it is absent.
        if (!TextUtils.isEmpty(searchKeyword)) {
            requestBody.put("keywords", searchKeyword);
        }

        // 添加行政区划代码
        String xzqhdm = getCurrentXzqhdm();
        if (!TextUtils.isEmpty(xzqhdm)) {
            requestBody.put("xzqhdm", xzqhdm);
        }
        
        // 只有刷新时才显示加载对话框
        Dialog loadDialog = isRefresh ? DialogUtils.showLoadDialog(getActivity(), "加载中...") : null;

        OKHttpUtils.postJsonEncrypted(getActivity(), fullUrl, requestBody, loadDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String message) {
                // The callbacks may run after the fragment has left its activity, hence the
                // getContext() null check before each toast.
                if (getContext() != null) {
                    XToastUtil.showToast(getContext(), "网络请求失败：" + message);
                }
                // 如果是刷新失败，清空数据列表
                onLoadFailed(isRefresh);
            }

            @Override
            public void onFinished() {
                // 结束刷新和加载
                if (recycler != null) {
                    recycler.endRefresh();
                    recycler.endLoading();
                }
            }

            @Override
            public void onSuccess(String res) {
                try {
                    Gson gson = new Gson();
                    // The response is parsed as a status wrapper around a page object that holds
                    // the records and a total.
                    java.lang.reflect.Type type = new TypeToken<XResultData<XResultPageData<SampleListEntity>>>(){}.getType();
                    XResultData<XResultPageData<SampleListEntity>> resultData = gson.fromJson(res, type);

                    // 检查返回状态（成功码为0）
                    if (resultData.getStatus() == 0 && resultData.getData() != null) {
                        List<SampleListEntity> sampleListEntities = resultData.getData().getRecords();

                        // Only a refresh reports the server total, so the tab count reflects the
                        // whole result set and not the rows loaded so far. Example: with a total
                        // of 45, the count 45 is reported after page 1.
                        if (isRefresh)
                            updateStatisticsWithCount(resultData.getData().getTotal());

                        // 如果是刷新操作，清空之前的数据
                        if (isRefresh) {
                            // Both lists are cleared together so neither keeps rows from a
                            // previous query.
                            sampleListEntityList.clear();
                            sampleList.clear();
                        }
                        
                        if (sampleListEntities != null && sampleListEntities.size() > 0) {
                            // 收集当前页的新数据
                            sampleListEntityList.addAll(sampleListEntities);

                            if (useNewAdapter) {
                                // 使用新适配器，直接传递SampleListEntity数据
                                recycler.getAdapter().setData(0, sampleListEntityList);
                            } else {
                                // 使用旧适配器，转换数据
                                for (SampleListEntity entity : sampleListEntities) {
                                    SampleEntity sampleEntity = convertToSampleEntity(entity);
                                    sampleList.add(sampleEntity);
                                }
                                recycler.getAdapter().setData(0, sampleList);
                            }

                            updateNoDataVisibility(false);
                            
                            // 判断是否还有更多数据
                            // 如果返回的数据少于PAGE_SIZE，说明已经是最后一页
                            if (sampleListEntities.size() < PAGE_SIZE) {
                                hasMoreData = false;
                            }
                        } else {
                            // 没有新数据
                            if (isRefresh) {
                                // 刷新时如果没有数据，清空列表并显示无数据
                                recycler.getAdapter().setData(0, new ArrayList<>());
                                updateNoDataVisibility(true);
                            } else {
                                // 加载更多时如果没有新数据，标记没有更多数据
                                hasMoreData = false;
                                if (getContext() != null) {
                                    XToastUtil.showToast(getContext(), "没有更多数据了");
                                }
                            }
                        }
                    } else {
                        // 接口返回错误
                        if (getContext() != null) {
                            String errorMsg = TextUtils.isEmpty(resultData.getErrorInfo()) ?
                                   "服务错误" : resultData.getErrorInfo();
                            XToastUtil.showToast(getContext(), "加载失败：" + errorMsg);
                        }
                        // 如果是刷新失败，清空数据列表
                        onLoadFailed(isRefresh);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getContext() != null) {
                        XToastUtil.showToast(getContext(), "数据解析失败");
                    }
                    // 如果是刷新失败，清空数据列表
                    onLoadFailed(isRefresh);
                }
            }
        });
    }

    /**
     * 更新无数据视图的可见性
     */
    private void updateNoDataVisibility(boolean isEmpty) {
        if (ivNoData != null) {
            // Uses GONE rather than INVISIBLE, so the image takes no layout space while rows are
            // shown.
            ivNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(SampleListEntity sampleEntity) {
        // 跳转到样品详情页面
        Intent intent = new Intent(getActivity(), SampleDetailActivity.class);
        // The whole SampleListEntity is passed, which putExtra accepts only because the type is
        // Serializable or Parcelable. The fragment status 3 is passed with it.
        intent.putExtra("sampleData", sampleEntity);  // 传递整个样品对象
        intent.putExtra("fragmentStatus", 3);  // 传递Fragment状态
        startActivity(intent);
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
            // Example: if page 3 fails, currentPage goes back to 2, and the next onLoadMore
            // increments it to 3 again.
            currentPage--;
        }
    }
}
