/*
 * Shows a paged list of warning tasks, 20 per page, fetched with an SM2-encrypted JSON request
 * whose filters come from the intent and from the cached taskty value. getData is the single fetch
 * path: pull-to-refresh, load-more and an EventBus TaskSpListEntity event each set page and
 * isShowDialog and then call it. Page 1 replaces the adapter data and later pages are appended.
 * When a later page cannot be loaded, the page counter is stepped back, so the next load-more asks
 * for that page again.
 */
package com.norvotec.jd831.ui.works.yujing;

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
import com.norvotec.jd831.adapter.TaskCenYjczHolder;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.YuJingTaskEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

public class TaskYjczListActivity extends XBaseActivity<ActivityBaseListBinding>
        implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Page to request next. Load-more raises it before fetching, and a failure on any page after
     * the first undoes that increase.
     */
    private int page = 1;  // 页码
    /**
     * True only for the first fetch; refresh, load-more and the event each set it to false, and
     * nothing sets it back.
     */
    private boolean isShowDialog = true; // 是否显示加载框
    /**
     * Total pages from the last successful response; load-more stops once page reaches it.
     */
    private int totalPage;

    /**
     * Filters read once in initView: sfYuQi is sent as type, cslxId as the only yjlx entry, dwDms
     * as xzqhdm and xzqhdj under its own name.
     */
    private String sfYuQi;
    private String cslxId;
    private String dwDms;
    private String xzqhdj;

    @Override
    public void getData() {
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/yj/xqtaskList"));
        // 设置请求头并得到请求体
        JSONObject jsonObject = StringHelper.addTwoHeaders(requestParams, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        // JSON errors are swallowed, so the request goes out with whatever keys were set before
        // the error.
        try {
            jsonObject.put("page", page);
            jsonObject.put("xzqhdm", dwDms);
            jsonObject.put("xzqhdj", xzqhdj);
            jsonObject.put("type", sfYuQi);
            JSONArray array=new JSONArray();
            array.put(cslxId);
            jsonObject.put("yjlx",array);
            jsonObject.put("rows", 20);
        } catch (Exception e) {
        }
        String param = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                jsonObject.toString());
        XHttpUtils.postJson(TaskYjczListActivity.this, requestParams, param,
                DialogUtils.showLoadDialog(TaskYjczListActivity.this, ""), isShowDialog,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Type resultType = new TypeToken<XResultData<XResultPageData<YuJingTaskEntity>>>() {
                        }.getType();
                        // json转bean
                        XResultData<XResultPageData<YuJingTaskEntity>> resultData = new Gson().fromJson(result, resultType);
                        if (resultData.getStatus() == 0) {
                            if (resultData.getData() != null) {
                                totalPage = resultData.getData().getTotalPage();
                                // Non-empty records replace the list on page 1 and are appended on
                                // later pages. An empty or missing page 1 shows the no-data view
                                // and clears the adapter, while an empty later page changes
                                // nothing.
                                if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                                    binding.tvNoData.setVisibility(View.GONE);
                                    if (page == 1) {
                                        binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                                    } else {
                                        binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                                    }
                                } else {
                                    if(page==1){
                                        binding.tvNoData.setVisibility(View.VISIBLE);
                                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                                    }
                                }
                            } else {
                                if(page==1){
                                    binding.tvNoData.setVisibility(View.VISIBLE);
                                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                                }
                            }
                        } else {
                            // A non-zero status on page 1 shows the empty state; on later pages
                            // page is decremented, so the same page is requested next time.
                            if(page==1){
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                            } else {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Ends the refresh or load-more indicator whatever the outcome.
                        binding.recycler.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // The first page is never decremented below 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        sfYuQi = XShareCacheUtils.getInstance().getString("taskty");
        cslxId = getIntent().getStringExtra("lxid");
        dwDms=getIntent().getStringExtra("dwDms");
        xzqhdj=getIntent().getStringExtra("xzqhdj");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new TaskCenYjczHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Registered here and unregistered in onDestroy, so events stop reaching the screen once
        // it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity listEntity) {
        // Any non-null event reloads from page 1 without the loading dialog.
        if (listEntity != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, for example, pages 2 and 3 are fetched in turn; at page 3 it returns
        // false and sends no request.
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
        // Refresh restarts at page 1, whose response replaces the adapter data.
        page = 1;
        isShowDialog = false;
        getData();
    }

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }
}
