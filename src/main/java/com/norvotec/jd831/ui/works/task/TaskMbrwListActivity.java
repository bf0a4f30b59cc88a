/*
 * Shows a paged list of target tasks, 20 rows per request, with pull-to-refresh and load-more. The
 * filters come from the shared cache and the launching intent. getData posts those filters and the
 * current page as an encrypted JSON body, then fills or extends the list. page, totalPage and
 * isShowDialog are shared by getData, onRefresh, onLoadMore and the event handler: each caller
 * sets page first and then calls getData, and getData's callbacks roll page back when a later page
 * fails.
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
import com.norvotec.jd831.adapter.TaskCenMbrwHolder;
import com.norvotec.jd831.bean.MBrwListEntity;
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

/**
 * 目标任务列表
 */
public class TaskMbrwListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * This 1-based page is sent with each request; onLoadMore raises it before the call, and a
     * failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Set from each successful response; load-more stops once page reaches it, and while it is
     * still 0 no further page is requested.
     */
    private int totalPage;//总页数
    private String sfYuQi; //是否逾期
    private String cslxId; //任务类型
    private String dwDms;//单位代码
    /**
     * Passed to XHttpUtils.postJson with the loading dialog; it stays true only until the first
     * refresh, load-more or event, each of which sets it to false.
     */
    private boolean isShowDialog = true;


    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        sfYuQi = XShareCacheUtils.getInstance().getString("taskty");

        cslxId = getIntent().getStringExtra("lxid");
        dwDms = getIntent().getStringExtra("dwDms");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new TaskCenMbrwHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Paired with the unregister in onDestroy, so onEvent only fires while this screen exists.
        EventBus.getDefault().register(this);//订阅
    }


    @Override
    public void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity tc) {
        // A posted TaskSpListEntity rebuilds the list from page 1 without the dialog.
        if (tc != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }


    @Override
    public void getData() {

        String url = StringHelper.appendHostUrl(new StringBuilder(), "/organize/app/mbwcrw/listMbrw");
        RequestParams params = new RequestParams(url);
        HashMap<String, Object> addHeadersAndNewMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        addHeadersAndNewMap.put("type", sfYuQi);
        addHeadersAndNewMap.put("page", page);
        addHeadersAndNewMap.put("xzqhdm", dwDms);
        addHeadersAndNewMap.put("rwlx", cslxId);
        addHeadersAndNewMap.put("rows", 20);
        // The map that carries the request headers is encrypted as JSON with the cached
        // params_token and posted as the body.
        String json = CommonHelper.encryptMapAsJson(addHeadersAndNewMap, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData<XResultPageData<MBrwListEntity>> resultData = new Gson().fromJson(json, new TypeToken<XResultData<XResultPageData<MBrwListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    totalPage = resultData.getData().getTotalPage();
                    if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        // Page 1 replaces the adapter contents and later pages append, so a
                        // refresh never mixes with old rows.
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                        } else {
                            binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                        }
                    } else {
                        // An empty later page changes nothing and keeps page as it is; only page 1
                        // shows the empty state.
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }

                    }

                } else {
                    // On a non-zero status or missing data, page 1 shows the empty view and a
                    // later page is rolled back so the next load-more asks for it again. Example:
                    // page 3 fails, page becomes 2, and onLoadMore requests 3 again.
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {
                // A network failure undoes a load-more increment; page never drops below 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the layout's refresh or load-more state for this request.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }


    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3 and page 2, page becomes 3 and true is returned; at page 3 it
        // returns false without sending a request.
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShowDialog = false;
        getData();
    }

    /**
     * 取消事件注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
