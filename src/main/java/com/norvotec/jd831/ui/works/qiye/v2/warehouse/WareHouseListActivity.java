/*
 * Shows the warehouses of the company given by the cached qyBh as a paged list, 20 rows per
 * request. Refresh and events from other screens reload page 1, and load-more asks for the next
 * page while page is below totalPage. A failed later page rolls page back so that it is requested
 * again. Page 1 replaces the adapter data and later pages append to it. The floating button opens
 * WareHouseAddActivity in add mode, and the search box is hidden.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityWareHouseListBinding;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter.WareHouseListHolder;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseListEntity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 仓库列表
 */
public class WareHouseListActivity extends XBaseActivity<ActivityWareHouseListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * 1-based page of the latest request; it is moved back after a failed or nonzero-status
     * request for a later page.
     */
    private int page = 1;
    /**
     * Set from each response; while it is still 0 before the first response, onLoadMore returns
     * false.
     */
    private int totalPage = 0;//总页数
    /**
     * Passed to postJson with the loading dialog. It is true for the first load and the editor
     * action, and false for refresh, load-more and event reloads.
     */
    private boolean isShow = true;//加载进度
    private String zkcy;


    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/yzdqy/listCkgl"));
        Map<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("page", page);
        map.put("rows", 20);
        map.put("qyBh", XShareCacheUtils.getInstance().getString("qyBh"));
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map,
                XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData1<WareHouseListEntity>> info = gson.fromJson(result, new TypeToken<XResultData<XResultPageData1<WareHouseListEntity>>>() {
                }.getType());
                if (info.getStatus() == 0) {
                    if (info.getData() != null) {
                        totalPage = info.getData().getTotalPage();
                        if (info.getData().getRecords() != null && info.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, info.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, info.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the rows already shown as they are.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        // A status-0 response without data is handled like an empty list.
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    // A nonzero status is treated like an empty result on page 1. On a later page
                    // it is requested again on the next load-more.
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFinished() {
                // Stops the pull or load-more indicator, however the request ended.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onFailed(int code, String error) {
                // Page never drops below 1. Example: with totalPage 3, a failed request for page 2
                // sets page back to 1, so the next load-more asks for page 2 again.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.etSearch.setOnEditorActionListener(this);
        binding.fab.setOnClickListener(v -> openAdd(v));
    }

    /**
     * 供 IndexedClickListener 调用
     */
    public static void onAddClicked(WareHouseListActivity activity, View view) {
        activity.openAdd(view);
    }

    private void openAdd(View view) {
        if (ButtonUtils.isFastClick()) {
            // Opens the add screen with from "add" and its title only when isFastClick returns
            // true.
            XIntentUtil.redirectToNextActivity(this, WareHouseAddActivity.class, CommonHelper.makeBundle("from", "add", "title", "仓库新增"));
        }
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new WareHouseListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        zkcy = getIntent().getStringExtra("zkcy");
        binding.etSearch.setVisibility(View.GONE);
        setTitle("仓库管理");
        // Lets the two onEvent methods reload the list when other screens post; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // icCheck starts true, so only the first editor action reloads page 1 with the loading
        // dialog, and later ones only close the keyboard. Returning false leaves the action to
        // default handling.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity Event) {
        if (Event != null) {
            // Either event type reloads page 1 without the loading dialog; the event's content is
            // not read.
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WareHouseInventoryEntity Event) {
        if (Event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Read only by onEditorAction, which clears it after its first reload.
     */
    private boolean icCheck = true;

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Example: on page 2 of 3 this requests page 3 and returns true; on page 3 of 3 it returns
        // false, which tells the layout there is nothing more to load.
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
    public ActivityWareHouseListBinding getViewBinding() {
        return ActivityWareHouseListBinding.inflate(getLayoutInflater());
    }
}
