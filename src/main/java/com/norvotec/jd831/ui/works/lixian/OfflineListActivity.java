/*
 * Lists the offline records held by OfflineRecordManager in a RecyclerView, lets the user delete
 * them through the holder's delete callback or a swipe, and opens OfflineAddActivity from the
 * floating button. The list is re-read from the manager in onResume, through getData, and on every
 * OfflineRecord event, which OfflineDetailActivity posts after a successful submission; EventBus
 * registration happens in initView and is undone in onDestroy. An isNeedSure intent flag turns the
 * screen into a selection mode with another title, the button hidden and a warning shown. The
 * class also carries paging counters and helpers that parse and display page results of
 * QuarterlyDetailsEntity.
 */
package com.norvotec.jd831.ui.works.lixian;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.QuarterlyDetailsEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.databinding.ActivityLxpcListBinding;
import com.norvotec.jd831.utils.ButtonUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUiHelpers;

/**
 * 功能：离线新增 - 记录列表
 */
public class OfflineListActivity extends XBaseActivity<ActivityLxpcListBinding> implements XRefreshLayout.PullLoadMoreListener {

    private PeopleInfoEntity peopleListEntity;
    private int page = 1;
    private int totalPage = 0;
    private boolean isShow = true;
    private String peoId;
    private String yjztbh;
    private OfflineRecordManager offlineManager;
    private List<QuarterlyDetailsEntity> quarterlyDetailsEntities = new ArrayList<>();
    private boolean isNeedSure = false;
    private KhReportType reportType;

    @Override
    public ActivityLxpcListBinding getViewBinding() {
        return ActivityLxpcListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(v -> {
            onFabClick(OfflineListActivity.this, v);
        });

    }

    @Override
    public void initView() {
        offlineManager = new OfflineRecordManager(this);
        // 参数
        isNeedSure = getIntent().getBooleanExtra("isNeedSure", false);
        if (isNeedSure) {
            setTitle("记录选择");
            binding.fab.setVisibility(android.view.View.GONE);
            binding.warning.setVisibility(android.view.View.VISIBLE);
        } else {
            setTitle("待上传离线记录");
            binding.warning.setVisibility(android.view.View.GONE);
        }
        // 初始化 RecyclerView
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The delete listener set on this holder is also handed to SwipeToDeleteCallback below, so
        // both ways of deleting run the same code.
        OfflineListHolder offlineListHolder = new OfflineListHolder(isNeedSure, true);
        offlineListHolder.setOnDeleteClickListener(new OfflineListHolder.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(OfflineRecord record) {
                try {
                    // Deletes through a new manager, re-reads the whole record list, passes it to
                    // adapter index 0 and toggles the empty message; any exception shows a "delete
                    // failed" toast instead.
                    OfflineRecordManager manager = new OfflineRecordManager(OfflineListActivity.this);
                    manager.deleteRecord(record);
                    List<OfflineRecord> records = manager.getRecords();
                    binding.tvNoData.setVisibility(records.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
                    binding.recycler.getAdapter().setData(0, records);
                    binding.recycler.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(OfflineListActivity.this, "删除失败");
                }
            }
        });
        binding.recycler.getAdapter().bindHolder(offlineListHolder);
        // 创建并附加 ItemTouchHelper 到 RecyclerView
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(offlineListHolder.getOnDeleteClickListener());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(binding.recycler.getRecyclerView());
        // Registered so that OfflineRecord events posted by OfflineDetailActivity after a
        // successful submit reload the list; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // EventBus订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfflineRecord event) {
        // Any OfflineRecord event triggers a full reload; its contents are not read.
        getData();
    }

    @Override
    public void getData() {
        loadOfflineRecords();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull to refresh goes back to page 1 and reloads the local records.
        page = 1;
        isShow = false;
        getData();
    }

    public static void onFabClick(OfflineListActivity activity, android.view.View view) {
        activity.openOfflineAdd(view);
    }

    private void handleEmptyData() {
        // The empty state is shown only for the first page; an empty later page leaves the items
        // already shown in place.
        if (page == 1) {
            binding.tvNoData.setVisibility(android.view.View.VISIBLE);
            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 3);
        }
    }

    public static void handleClick(OfflineListActivity activity, android.view.View view) {
        activity.openOfflineAdd(view);
    }

    private void openOfflineAdd(android.view.View view) {
        // Opens OfflineAddActivity only when ButtonUtils.isFastClick() returns true.
        if (ButtonUtils.isFastClick()) {
            XIntentUtil.redirectToNextActivity(OfflineListActivity.this, OfflineAddActivity.class);
        }
    }

    private void loadOfflineRecords() {
        // Reads every stored record on each call and passes the list to adapter index 0; the empty
        // message is visible exactly when there are none.
        List<OfflineRecord> records = offlineManager.getRecords();
        if (records.isEmpty()) {
            binding.tvNoData.setVisibility(android.view.View.VISIBLE);
        } else {
            binding.tvNoData.setVisibility(android.view.View.GONE);
        }
        binding.recycler.getAdapter().setData(0, records);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up records that were added or changed while this screen
        // was in the background.
        loadOfflineRecords();
    }

    @Override
    public boolean onLoadMore() {
        // 判断是否有下一页；true：有，false：无
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    /**
     * 解析得到的指定数据。
     * @param result
     * @return
     */
    private XResultData<XResultPageData<QuarterlyDetailsEntity>> parseResult(String result) {
        Gson gson = new Gson();
        Type type = new TypeToken<XResultData<XResultPageData<QuarterlyDetailsEntity>>>() {}.getType();
        try {
            // On malformed JSON a toast is shown and null is returned, so callers must check for
            // null.
            return gson.fromJson(result, type);
        } catch (JsonSyntaxException e) {
            XToastUtil.showToast(OfflineListActivity.this, "数据解析错误");
            return null;
        }
    }

    /**
     * 更新RecyclerView
     * @param data
     */
    private void updateRecyclerView(XResultPageData<QuarterlyDetailsEntity> data) {
        // Extra data, when present, goes to adapter index 0; the page records go to index 3.
        if (data.getExtra() != null) {
            binding.recycler.getAdapter().setData(0, data.getExtra());
        }
        // 设置条目
        List<QuarterlyDetailsEntity> list = data.getRecords();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                // Each record gets peoId as its xyrbh number; peoId must hold a decimal integer in
                // long range, otherwise Long.parseLong throws.
                list.get(i).setXyrbh(BigDecimal.valueOf(Long.parseLong(peoId)));
            }
            // Page 1 replaces both the cached list and adapter index 3; later pages append to
            // both.
            if (page == 1) {
                quarterlyDetailsEntities.clear();
                quarterlyDetailsEntities.addAll(list);
                binding.recycler.getAdapter().setData(3, list);
            } else {
                quarterlyDetailsEntities.addAll(list);
                binding.recycler.getAdapter().addDataAll(3, list);
            }
        } else {
            handleEmptyData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity detailsEntity) {
        if (detailsEntity != null) {
            // Like a pull to refresh, this resets to page 1 and reloads.
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YjztbhListBean msg) {
        if (msg != null) {
            page = 1;
            isShow = false;
            // Stores the new yjztbh value before reloading.
            yjztbh = msg.getYjztbh();
            getData();
        }
    }
}
