/*
 * Shows a paged, pull-to-refresh list of samples with status code 4, fetched by posting encrypted
 * JSON to the server and parsed with Gson into SampleListEntity pages. onViewCreated hides the
 * batch controls, binds a list holder and loads the first page. Pull-to-refresh, refreshData,
 * reloadData and a RESULT_OK return from the detail screen all reset paging and reload, while
 * load-more advances currentPage. The network callback mutates the shared paging state
 * (currentPage, hasMoreData) and the backing lists, and onLoadFailed rolls that state back when a
 * request or its parsing fails.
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
 * 样品驳回Fragment
 * 用于显示状态为样品驳回的样品列表
 */
public class SampleRejectedFragment extends SampleBaseFragment implements SampleListHolder.OnSampleActionListener, SampleListEntityHolder.OnSampleActionListener, SampleListEntityHolder.OnItemClickListener, XRefreshLayout.PullLoadMoreListener {

    private XRecyclerView recycler;
    private ImageView ivNoData;
    /**
     * Converted rows for the old SampleListHolder; filled only when useNewAdapter is false.
     */
    private List<SampleEntity> sampleList = new ArrayList<>();
    /**
     * Accumulates every page loaded since the last refresh; the whole list is handed to the
     * adapter after each page.
     */
    private List<SampleListEntity> sampleListEntityList = new ArrayList<>();
    private SampleListHolder sampleListHolder;
    private SampleListEntityHolder sampleListEntityHolder;
    /**
     * Never reassigned in this class, so the SampleListHolder branch and convertToSampleEntity run
     * only if this default is changed.
     */
    private boolean useNewAdapter = true; // 控制使用新的Adapter

    
    // 分页参数
    private int currentPage = 1;
    /**
     * Sent as the "rows" request parameter and used to detect the last page: a page shorter than
     * this means the server has nothing further.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Cleared when a page comes back short or empty; every path that reloads page 1 sets it true
     * again.
     */
    private boolean hasMoreData = true;

    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static SampleRejectedFragment newInstance() {
        SampleRejectedFragment fragment = new SampleRejectedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sample_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recycler = view.findViewById(R.id.recycler);
        ivNoData = view.findViewById(R.id.iv_no_data);

        // 隐藏批量操作按钮（样品驳回不需要这些操作）
        View bottomActions = view.findViewById(R.id.ll_bottom_actions);
        if (bottomActions != null) {
            bottomActions.setVisibility(View.GONE);
        }

        // 隐藏批量模式容器
        View batchModeContainer = view.findViewById(R.id.ll_batch_mode_container);
        if (batchModeContainer != null) {
            batchModeContainer.setVisibility(View.GONE);
        }

        // 调整recycler的布局参数，使其占用全部空间
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recycler.getLayoutParams();
        // The cast requires the recycler to sit in a RelativeLayout (otherwise
        // ClassCastException); dropping ABOVE and aligning to the parent bottom lets the list fill
        // the space of the hidden bottom actions.
        layoutParams.removeRule(RelativeLayout.ABOVE); // 移除ABOVE规则
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 改为底部对齐
        recycler.setLayoutParams(layoutParams);

        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));

        // 根据开关选择使用新的或旧的Adapter
        if (useNewAdapter) {
            // 设置新的Holder，设置状态为样品驳回
            sampleListEntityHolder = new SampleListEntityHolder();
            sampleListEntityHolder.setOnSampleActionListener(this);
            sampleListEntityHolder.setOnItemClickListener(this);
            // Status 4 matches the "zt" filter sent in the request and the "fragmentStatus" extra
            // passed to the detail screen.
            sampleListEntityHolder.setFragmentStatus(4);
            recycler.getAdapter().bindHolder(sampleListEntityHolder);
        } else {
            // 设置旧的Holder
            sampleListHolder = new SampleListHolder();
            sampleListHolder.setOnSampleActionListener(this);
            recycler.getAdapter().bindHolder(sampleListHolder);
        }

        // 设置下拉刷新和加载更多
        setupRefreshAndLoadMore();

        // 加载样品驳回数据
        loadRejectedSamples();
    }

    /**
     * The three action callbacks are required by the listener interfaces but do nothing on this
     * tab.
     */
    @Override
    public void onSendSample(SampleEntity sample) {
        // 样品驳回页面不需要送样功能
    }

    @Override
    public void onConfirm(SampleEntity sample) {
        // 样品驳回页面不需要确认功能
    }

    @Override
    public void onReject(SampleEntity sample) {
        // 样品驳回页面不需要驳回功能
    }


    /**
     * 加载样品驳回数据
     */
    private void loadRejectedSamples() {
        // Does not reset currentPage, so it requests whatever page is current.
        loadRejectedSamples(true);
    }

    /**
     * 加载样品驳回数据
     * @param isRefresh 是否为刷新操作，true清空现有数据重新加载，false为加载更多
     */
    private void loadRejectedSamples(boolean isRefresh) {
        // The body carries page, rows and status 4, plus keywords and xzqhdm when the base class
        // supplies non-empty values.
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/listYb2");
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("rows", PAGE_SIZE);
        params.put("zt", 4); // 状态为驳回

        String keywords = getCurrentSearchKeyword();
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }

        // 添加行政区划代码参数
        String xzqhdm = getCurrentXzqhdm();
        if (!TextUtils.isEmpty(xzqhdm)) {
            params.put("xzqhdm", xzqhdm);
        }

        // A loading dialog is shown only for a refresh; load-more passes null instead of a dialog.
        OKHttpUtils.postJsonEncrypted(getActivity(), url, params,
                isRefresh ? DialogUtils.showLoadDialog(getActivity(), "加载中...") : null, true,
                new XHttpResponseCallBack() {
            @Override
            public void onFailed(int status, String data) {
                if (getContext() != null) {
                    XToastUtil.showToast(getContext(), "网络请求失败：" + data);
                }
                onLoadFailed(isRefresh);
            }

            @Override
            public void onFinished() {
                // 结束刷新和加载
                if (recycler != null) {
                    // The same callback serves both refresh and load-more, so it stops both
                    // indicators rather than tracking which one started.
                    recycler.endRefresh();
                    recycler.endLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    Gson gson = new Gson();
                    XResultData<XResultPageData<SampleListEntity>> result = gson.fromJson(data,
                        new TypeToken<XResultData<XResultPageData<SampleListEntity>>>() {}.getType());

                    // Only status 0 with a non-null data block counts as success; anything else
                    // shows the server's errorInfo (or "服务错误" when empty) and rolls back through
                    // onLoadFailed.
                    if (result.getStatus() == 0 && result.getData() != null) {
                        List<SampleListEntity> newList = result.getData().getRecords();

                        // 在刷新时更新统计信息
                        if (isRefresh) {
                            // The server total goes to the base class counter only on refresh, so
                            // load-more pages do not update the count again.
                            updateStatisticsWithCount(result.getData().getTotal());
                        }

                        // 如果是刷新操作，清空现有数据
                        if (isRefresh) {
                            // Clearing before the add makes a refresh replace the rows instead of
                            // appending to the previous pages.
                            sampleListEntityList.clear();
                            sampleList.clear();
                        }

                        if (newList != null && newList.size() > 0) {
                            // 添加新数据
                            sampleListEntityList.addAll(newList);

                            if (useNewAdapter) {
                                // The whole accumulated list replaces slot 0, e.g. after pages 1
                                // and 2 of 20 rows each the adapter receives 40 rows.
                                recycler.getAdapter().setData(0, sampleListEntityList);
                            } else {
                                // 转换为旧的SampleEntity格式
                                for (SampleListEntity entity : newList) {
                                    SampleEntity sampleEntity = convertToSampleEntity(entity);
                                    sampleList.add(sampleEntity);
                                }
                                recycler.getAdapter().setData(0, sampleList);
                            }
                            updateNoDataVisibility(false);

                            // 检查是否还有更多数据
                            if (newList.size() < PAGE_SIZE) {
                                hasMoreData = false;
                            }
                        } else {
                            // An empty refresh clears the adapter and shows the empty image; an
                            // empty load-more keeps the rows already shown.
                            if (isRefresh) {
                                // 刷新且无数据，显示空状态
                                recycler.getAdapter().setData(0, new ArrayList<>());
                                updateNoDataVisibility(true);
                            } else {
                                // 加载更多但无新数据
                                hasMoreData = false;
                                if (getContext() != null) {
                                    XToastUtil.showToast(getContext(), "没有更多数据了");
                                }
                            }
                        }
                    } else {
                        if (getContext() != null) {
                            String errorInfo = result.getErrorInfo();
                            if (TextUtils.isEmpty(errorInfo)) {
                                errorInfo = "服务错误";
                            }
                            XToastUtil.showToast(getContext(), "加载失败：" + errorInfo);
                        }
                        onLoadFailed(isRefresh);
                    }
                } catch (Exception e) {
                    // Parse errors and any exception thrown while reading the result land here and
                    // are treated like a failed request.
                    e.printStackTrace();
                    if (getContext() != null) {
                        XToastUtil.showToast(getContext(), "数据解析失败");
                    }
                    onLoadFailed(isRefresh);
                }
            }
        });
    }

    /**
     * 将SampleListEntity转换为SampleEntity
     */
    private SampleEntity convertToSampleEntity(SampleListEntity entity) {
        // Maps list fields onto the old entity; lrsj fills both the sampling time and the entry
        // time, and the numeric ids are turned into strings with String.valueOf.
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
     * The keywords and xzqhdm arguments are not used; the request reads both values from the base
     * class getters instead.
     */
    @Override
    public void refreshData(String keywords, String xzqhdm) {
        // 重置分页参数
        currentPage = 1;
        hasMoreData = true;

        // 样品驳回页面忽略传入参数，直接刷新数据
        loadRejectedSamples(true);
    }

    /**
     * Called after the detail screen returns RESULT_OK, so a sample changed there is reflected on
     * this list.
     */
    @Override
    public void reloadData() {
        // 重置分页参数
        currentPage = 1;
        hasMoreData = true;
        loadRejectedSamples(true);
    }
    
    /**
     * 控制空状态显示图片的显示和隐藏
     */
    private void updateNoDataVisibility(boolean show) {
        // The null check avoids a crash when the layout has no iv_no_data view.
        if (ivNoData != null) {
            ivNoData.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(SampleListEntity data) {
        // 跳转到详情页面
        Intent intent = new Intent(getActivity(), SampleDetailActivity.class);
        // The whole entity is passed as an extra, so SampleListEntity must be Serializable or
        // Parcelable for putExtra to accept it.
        intent.putExtra("sampleData", data);
        intent.putExtra("fragmentStatus", 4); // 标识从状态4进入
        // Request code 1002 is the only one onActivityResult reacts to.
        startActivityForResult(intent, 1002); // 使用1002作为请求码
    }

    /**
     * 设置下拉刷新和加载更多
     */
    private void setupRefreshAndLoadMore() {
        // 设置加载更多监听器（包含下拉刷新和加载更多功能）
        recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // 下拉刷新：重置页码并重新加载数据
        currentPage = 1;
        hasMoreData = true;
        loadRejectedSamples(true);
    }

    @Override
    public boolean onLoadMore() {
        // 上拉加载：加载下一页数据
        if (hasMoreData) {
            // The page advances before the request; if it fails, onLoadFailed steps it back, e.g.
            // a failed page 3 returns to 2 so the next load-more asks for 3 again.
            currentPage++;
            loadRejectedSamples(false);
            return true;
        }
        // False means no request was started because the last page has already been reached.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the list unchanged.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // 从详情页面返回，刷新数据
            reloadData();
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
            AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
            updateNoDataVisibility(true);
        } else {
            // hasMoreData is left as it was, so a later load-more can retry the same page.
            currentPage--;
        }
    }
}
