/*
 * Shows a paged task list with pull-to-refresh and load-more. getData posts encrypted JSON with
 * the cached "taskty" status, the "dwDms" and "lxid" intent extras, the current page and 20 rows.
 * Page 1 replaces the rows and later pages are appended. totalPage from the last successful
 * response decides whether load-more requests anything. The page counter is raised before a
 * load-more request and lowered again on failure, so a failed page is asked for again later.
 * Refresh and any TaskSpListEntity event reload page 1 without the loading dialog.
 */
package com.norvotec.jd831.ui.works.task;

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
import com.norvotec.jd831.adapter.TaskCenPagaHolder;
import com.norvotec.jd831.bean.PagaListEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class TaskCareListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {
    private String cslxId, sfYuQi, dwDms;
    /**
     * True only for the first load. Refresh, load-more and events set it to false, and nothing
     * sets it back to true.
     */
    private boolean isShowDialog = true;
    private int page = 1;
    /**
     * Stays 0 until a response succeeds, so onLoadMore returns false before then.
     */
    private int totalPage;

    @Override
    public void getData() {
        RequestParams entity = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/care/app/pagaTj/listXtblRwThirty"));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(entity, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("appRwZt", sfYuQi);
        map.put("page", page);
        map.put("dwdm", dwDms);
        map.put("rwLx", cslxId);
        // The page size is fixed at 20 rows.
        map.put("rows", 20);
        XHttpUtils.postJson(this, entity, CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token")),
                DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int code, String description) {
                        // Example: a load-more for page 3 fails, page goes back to 2, and the next
                        // load-more asks for page 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Ends the refresh or load-more indicator whatever the outcome.
                        binding.recycler.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onSuccess(String jsonString) {
                        XResultData<XResultPageData<PagaListEntity>> resultData = new Gson().fromJson(jsonString, new TypeToken<XResultData<XResultPageData<PagaListEntity>>>() {
                        }.getType());
                        if (resultData.getStatus() == 0 && resultData.getData() != null) {
                            // Updated on every successful response, so the number of pages can
                            // change between loads.
                            totalPage = resultData.getData().getTotalPage();
                            if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                                binding.tvNoData.setVisibility(View.GONE);
                                if (page == 1) {
                                    binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                                } else {
                                    binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                                }
                            } else {
                                // An empty later page leaves the rows already shown in place and
                                // keeps page at its raised value.
                                if (page == 1) {
                                    binding.tvNoData.setVisibility(View.VISIBLE);
                                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                                }
                            }
                        } else {
                            // A failed status clears the list only on page 1. A failed later page
                            // keeps the rows already shown and is requested again on the next
                            // load-more.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            } else {
                                page--;
                            }
                        }
                    }
                });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        // Read from the shared cache on each start; it is sent as appRwZt and may be null.
        sfYuQi = XShareCacheUtils.getInstance().getString("taskty");
        cslxId = getIntent().getStringExtra("lxid");
        dwDms = getIntent().getStringExtra("dwDms");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new TaskCenPagaHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShowDialog = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3, a load-more on page 3 returns false and sends nothing. On
        // page 2, page becomes 3 and that page is requested.
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            getData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null TaskSpListEntity, such as the one sent after a risk-level change is submitted,
     * reloads the first page without the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity entity) {
        if (entity != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }
}
