/*
 * Shows a paged list of supervision tasks for one of two statuses, "1" or "2", with two tab
 * buttons that switch status, each showing a count. showTopUI is the single place a status change
 * happens. It recolors the tabs, stores the status in type and under cache key "taskws", fetches
 * counts through taskNum and restarts loadData from page 1. Pull-to-refresh, load-more and three
 * EventBus events either reset page or advance it, then call loadData; page and totalPage carry
 * the paging state between requests and their callbacks. Counts are also fetched again on every
 * onResume.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.TaskWSJgListHolder;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.TaskNumEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.bean.WsRwInfoEntity;
import com.norvotec.jd831.databinding.ActivityTaskJgBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 监管人工作任务列表
 */
public class TaskJGListActivity extends XBaseActivity<ActivityTaskJgBinding> implements View.OnClickListener, XRefreshLayout.PullLoadMoreListener {
    /**
     * 1-based number of the page last requested; the loadData callbacks step it back when a later
     * page fails, so load-more asks for it again.
     */
    private int page = 1;
    /**
     * Taken from every status-0 response, including empty ones; onLoadMore stops once page reaches
     * it, and with the initial 0 no load-more is sent.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson alongside the loading dialog; showTopUI sets it true, while refresh,
     * load-more and event reloads set it false.
     */
    private boolean isShowDialog = true;
    /**
     * Sent as rwzt by both loadData and taskNum, so it must be set before either is called.
     */
    private String type = "1";//任务状态（1、2）

    @Override
    public ActivityTaskJgBinding getViewBinding() {
        return ActivityTaskJgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        //初始化页面数据
        showTopUI("1");
    }

    @Override
    public void initListener() {
        binding.btJdbDwc.setOnClickListener(this);
        binding.btJdbYq.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Drops any earlier value under "taskws"; showTopUI writes the current status back under
        // the same key.
        XShareCacheUtils.getInstance().remove("taskws");
        binding.recycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycle.getAdapter().bindHolder(new TaskWSJgListHolder());
        // Routes pull-to-refresh and load-more gestures to onRefresh and onLoadMore below.
        binding.recycle.setOnPullLoadMoreListener(this);
        //注册广播
        EventBus.getDefault().register(this);
    }

    /**
     * Asks for page `page` of tasks with status `type`, passing page and 20 under the keys "page"
     * and "rows". Page 1 replaces the list, later pages are appended, for example a second page of
     * 15 rows after 20 gives 35.
     */
    public void loadData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/rwxf/listJgRw"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("rwzt", type);
        String params_token = ProviderHelpers.putAndGetString(page, map, "page", 20, "rows", "params_token");
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, params_token), DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type jsonType = new TypeToken<XResultData<XResultPageData<WsCyRwListEntity>>>() {
                }.getType();
                XResultData<XResultPageData<WsCyRwListEntity>> data = gson.fromJson(result, jsonType);
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        if (null != data.getData().getRecords() && data.getData().getRecords().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            // setData replaces the adapter contents and addDataAll appends; an
                            // empty later page changes nothing, and the totalPage check in
                            // onLoadMore stops further requests.
                            if (page == 1)
                                binding.recycle.getAdapter().setData(0, data.getData().getRecords());
                            else
                                binding.recycle.getAdapter().addDataAll(0, data.getData().getRecords());
                        } else {
                            if (page == 1) {
                                binding.ivNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycle.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycle.getAdapter(), 0);
                        }
                    }
                } else {
                    // A non-zero status is handled like an empty first page; on a later page it is
                    // undone, so the next load-more asks for it again.
                    if (page == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycle.getAdapter(), 0);
                    } else {
                        page = page - 1;
                    }
                }

            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Page 1 is never rolled back. A failed page 2 resets page to 1, so the next
                // load-more requests page 2 again.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success and after failure alike, ending the refresh or load-more
                // indicator either way.
                binding.recycle.setPullLoadMoreCompleted();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Selecting the tab that is already active still runs a full reload of counts and list.
        if (v.getId() == R.id.bt_jdb_dwc)
            showTopUI("1");
        else if (v.getId() == R.id.bt_jdb_yq)
            showTopUI("2");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 切换标题UI
     *
     * @param st 任务状态
     */
    private void showTopUI(String st) {
        // Any status other than "1" or "2" matches no case, so nothing is recolored or loaded. The
        // selected tab gets the blue background with white text, and the other gets gray with dark
        // text and an orange count in the "2" tab.
        switch (st) {
            case "1":
                binding.btJdbDwc.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btJdbYq.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvYqNum.setTextColor(Color.parseColor("#FF9315"));
                binding.tvDwcT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDqcNum.setTextColor(Color.parseColor("#ffffff"));
                type = "1";
                taskNum();
                XShareCacheUtils.getInstance().putString("taskws", "1");
                // Page is reset before loadData so the response replaces the list rather than
                // being appended to the other status's rows.
                page = 1;
                isShowDialog = true;
                loadData();
                break;
            case "2":
                binding.btJdbYq.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btJdbDwc.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvYqNum.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDqcNum.setTextColor(Color.parseColor("#333333"));
                type = "2";
                XShareCacheUtils.getInstance().putString("taskws", "2");
                taskNum();
                page = 1;
                isShowDialog = true;
                loadData();
                break;
        }
    }

    /**
     * 任务数量接口
     */
    private void taskNum() {
        // Requests both tab counts with cxfs "3" and the current type as rwzt. Only a status-0
        // reply with data updates the counters; a failure leaves the previous text in place.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/rwxf/getJgRwsl"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("cxfs", "3");
        String params_token = CommonHelper.putAndGetCached(map, "rwzt", type, "params_token");
        // null in place of a dialog, so count requests show no loading dialog.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, params_token), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type jsonType = new TypeToken<XResultData<TaskNumEntity>>() {
                }.getType();
                XResultData<TaskNumEntity> data = gson.fromJson(result, jsonType);
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        binding.tvYqNum.setText(data.getData().getYqsl());
                        binding.tvDqcNum.setText(data.getData().getDwcsl());
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // The request is made only while more pages remain. For example, page 3 with totalPage 3
        // returns false without a request. Page is raised before loadData, and its callbacks undo
        // this if the load fails.
        if (page < totalPage) {
            page = page + 1;
            isShowDialog = false;
            loadData();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Keeps the current status and reloads both page 1 and the counts.
        page = 1;
        isShowDialog = false;
        loadData();
        taskNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the counts are refreshed on each resume; the list keeps its rows until a refresh,
        // tab switch or event.
        taskNum();
    }

    /**
     * 刷新列表
     *
     * @param event 列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity event) {
        // Like the two handlers below, only a null check is made on the event. Any non-null event
        // reloads page 1 and the counts for the current status without the dialog.
        if (event != null) {
            page = 1;
            isShowDialog = false;
            loadData();
            taskNum();
        }
    }

    /**
     * 刷新列表
     *
     * @param event 列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WsRwInfoEntity event) {
        if (event != null) {
            page = 1;
            isShowDialog = false;
            loadData();
            taskNum();
        }
    }

    /**
     * 刷新列表
     *
     * @param event 列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity event) {
        if (event != null) {
            page = 1;
            isShowDialog = false;
            loadData();
            taskNum();
        }
    }

}
