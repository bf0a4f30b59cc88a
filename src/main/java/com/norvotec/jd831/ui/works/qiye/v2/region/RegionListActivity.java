/*
 * Pages through the region list from /precursor/app/sys/listSysQy, 20 rows per request, and
 * supports adding and swipe-to-delete. page and totalPage are shared between the callbacks.
 * onRefresh, onEditorAction and the EventBus event reset page to 1, and onLoadMore advances it
 * only while it is below totalPage. getData's callbacks step page back when a later page fails.
 * Page 1 replaces the adapter's rows and later pages append to them. A delete calls delSysQy and,
 * on status 0, reloads from page 1. The activity registers on EventBus in initView and unregisters
 * in onDestroy.
 */
package com.norvotec.jd831.ui.works.qiye.v2.region;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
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
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.databinding.ActivityRegionManngerListBinding;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.ListSysQyEntity;
import com.norvotec.jd831.ui.works.qiye.v2.region.adapter.RegionManageListHolder;
import com.norvotec.jd831.ui.works.qiye.v2.region.adapter.SwipeToDeleteCallback;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class RegionListActivity extends XBaseActivity<ActivityRegionManngerListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {
    /**
     * Page number sent as "page", starting at 1. It is raised before a load-more and lowered again
     * if that request fails.
     */
    private int page = 1;
    /**
     * Total pages from the last successful response. It is 0 until then, so onLoadMore (page <
     * totalPage) refuses to load before the first result arrives.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson along with the loading dialog. It is true for the first load and for
     * search, and false for pull refresh, load-more and event-driven reloads.
     */
    private boolean isShow = true;
    /**
     * Set false after the first editor action and not reset in this class, so only that first
     * action reloads the list.
     */
    private boolean icCheck = true;
    private String zkcy;

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/sys/listSysQy"));
        // Both JSON content-type headers are added to the request. The returned map becomes the
        // body that encryptBody encrypts with the cached params_token.
        HashMap map = CommonHelper.addHeadersAndCreateMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("page", page);
        map.put("rows", 20);
        // The cached sysBh selects which records the server lists.
        map.put("sysBh", XShareCacheUtils.getInstance().getString("sysBh"));
        XHttpUtils.postJson(this, params, CommonHelper.encryptBody(map, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseStr) {
                XResultData<XResultPageData1<ListSysQyEntity>> resultData = new Gson().fromJson(responseStr, new TypeToken<XResultData<XResultPageData1<ListSysQyEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // totalPage is updated even when this page has no records.
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces adapter section 0, so a refresh drops the old rows;
                            // later pages append to that section.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            // An empty later page changes nothing and keeps the rows already
                            // shown.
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
                    // On a non-zero status, page 1 clears the list and shows the empty hint. A
                    // later page steps page back so the next load-more retries it. Example: page 3
                    // fails, page drops to 2, and onLoadMore sets it to 3 again.
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                // A network failure only undoes a load-more. On page 1 the list keeps whatever it
                // showed before.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the pull-refresh and load-more indicators once the request finishes.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }


    // 供 SharedActivityClickListener / MultiEventCallback 调用

    public static void handleClick(RegionListActivity activity, View view) {
        // Static entry point that lets outside click dispatchers reach the private onFabClick.
        activity.onFabClick(view);
    }

    public static void onRegionDelete(RegionListActivity activity, int position, ListSysQyEntity data) {
        // Static entry point that forwards an external delete callback to the private deleteItem.
        activity.deleteItem(position, data);
    }

    private void onFabClick(View view) {
        // The add screen opens only when ButtonUtils.isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "add");
            XIntentUtil.redirectToNextActivity(this, RegionManagementAddActivity.class);
        }
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(this::onFabClick);
    }

    @Override
    public void initView() {
        setTitle("仓库/实验室");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        RegionManageListHolder holder = new RegionManageListHolder();
        // The holder is bound to the adapter here, and its delete listener is wired to deleteItem
        // below.
        binding.recycler.getAdapter().bindHolder(holder);
        binding.recycler.setOnPullLoadMoreListener(this);
        zkcy = getIntent().getStringExtra("zkcy");
        // onEvent needs this registration to receive refresh events; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // 设置滑动删除监听器
        holder.setOnItemDeleteListener((position, data) -> {
            deleteItem(position, data);
        });

        // 设置 ItemTouchHelper
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback());
        // Attaches the swipe gesture to the inner RecyclerView, not to the refresh layout that
        // wraps it.
        itemTouchHelper.attachToRecyclerView(binding.recycler.getRecyclerView());
    }

    private void deleteItem(int position, ListSysQyEntity data) {
        // The plaintext query is "qybh=" plus the entity's bh, for example "qybh=A1". It is
        // SM2-encrypted with the cached params_token and sent as the query parameter of a GET.
        String params_token = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "qybh=" + data.getBh());
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/app/sys/delSysQy?query=", params_token));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "删除中..."), true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorInfo) {
                XToastUtil.showToast(RegionListActivity.this, "删除失败：" + errorInfo);
            }

            @Override
            public void onSuccess(String responseStr) {
                // Parsed without a generic type because only status and errorInfo are read.
                XResultData resultData = new Gson().fromJson(responseStr, XResultData.class);
                if (resultData.getStatus() == 0) {
                    // The row is removed locally only after the server reports status 0. getData
                    // then reloads from the first page.
                    binding.recycler.getAdapter().setData(position, null);
                    // Notifies the removal, then the range from position to the end, so rows that
                    // shifted up are rebound before the reload replaces them.
                    binding.recycler.getAdapter().notifyItemRemoved(position);
                    binding.recycler.getAdapter().notifyItemRangeChanged(position, binding.recycler.getAdapter().getItemCount());
                    page = 1;
                    getData();
                } else {
                    XToastUtil.showToast(RegionListActivity.this, "删除失败：" + resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to the destroyed activity and from
        // delivering further events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Reloads from page 1 with the loading dialog. The keyboard is closed either way, and
        // returning false leaves the key event to default handling.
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
    public void onEvent(WareHouseInventoryEntity entity) {
        //刷新列表
        if (entity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3, page 2 becomes 3 and loads quietly, while page 3 returns
        // false so the layout stops asking for more.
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
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1 without the loading dialog.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public ActivityRegionManngerListBinding getViewBinding() {
        return ActivityRegionManngerListBinding.inflate(getLayoutInflater());
    }
}
