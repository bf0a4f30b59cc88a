/*
 * Shows a paged list from /sewage/rwxf/listXqRw filtered by a status read from cache key "taskty",
 * by the logged-in user's region code, and by sffp "1". getData builds and sends the request for
 * the current page. onRefresh, onLoadMore and the TaskSpListEntity event set page and isShow and
 * then call it. getData relies on initView having filled rwzt and xzqhdm; otherwise both are sent
 * as null.
 */
package com.norvotec.jd831.ui.works.sewage;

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
import com.norvotec.jd831.adapter.TaskWSJdbListHolder;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 监督办待分派任务列表
 */
public class TaskWSJdbDfpListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * 1-based page number; stepped back in the callbacks when a later page fails, so it is
     * requested again.
     */
    private int page = 1;
    /**
     * Updated from each status-0 response that carries data; onLoadMore compares page against it.
     */
    private int totalPage = 0;
    private String rwzt, xzqhdm;
    /**
     * true only for the first load; refresh, load-more and event reloads set it false before
     * calling getData.
     */
    private boolean isShow = true;

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/rwxf/listXqRw"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("rwzt", rwzt);
        // Passes the page number and 20 under the keys "page" and "rows".
        StringHelper.putTwoEntries(page, map, "page", 20, "rows");
        map.put("xzqhdm", xzqhdm);
        // Fixed filter value; the request is otherwise the same as in TaskWSJdbListActivity, which
        // sends no sffp.
        map.put("sffp", "1");
        // The token is read from the shared cache on each request, so a value stored later is
        // picked up by the next page.
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, params_token), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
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
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the list and later pages append, for example 20 rows
                            // plus a second page of 8 gives 28.
                            if (page == 1)
                                binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                            else
                                binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                        } else {
                            // Only an empty first page shows the no-data text and clears the
                            // list; a non-zero status or missing data leaves the view as it is.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                StringHelper.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    }
                } else if (page > 1) {
                    // A later page answered with a non-zero status is asked for again on the next
                    // load-more.
                    page = page - 1;
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Page 1 stays 1. A failed page 3 drops page back to 2, so the next load-more
                // retries page 3.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the pull indicator whether the request succeeded or failed.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Region code of the logged-in user, fixed for the life of this screen.
        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // Read once here, so a later change under "taskty" is seen only when the activity is
        // created again.
        rwzt = XShareCacheUtils.getInstance().getString("taskty");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Rows are bound with the status, an empty second argument and "dfp".
        binding.recycler.getAdapter().bindHolder(new TaskWSJdbListHolder(rwzt, "", "dfp"));
        binding.recycler.setOnPullLoadMoreListener(this);
        //注册广播
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the bus stops delivering events to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity event) {
        // Any non-null event reloads page 1 without the dialog; its contents are not read.
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // With page 2 and totalPage 2 this returns false and sends nothing; otherwise page is
        // raised first and rolled back by getData's callbacks on failure.
        if (page < totalPage) {
            page = page + 1;
            isShow = false;
            getData();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Reloads page 1, which replaces the list through setData.
        page = 1;
        isShow = false;
        getData();
    }
}
