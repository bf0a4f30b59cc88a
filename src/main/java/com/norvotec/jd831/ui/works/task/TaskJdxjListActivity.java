/*
 * Paged task list whose filters come from the cached "taskty" value and the "lxid" and "dwDms"
 * extras. getData puts the filters and paging into a map, encrypts it with the cached token, and
 * POSTs it as JSON. Page 1 replaces the list, later pages are appended, and an empty first page
 * shows tvNoData. getData and the pull callbacks share page, totalPage and isShowDialog. Load-more
 * runs only while page is below totalPage, and a failed later page moves page back so the same
 * page is asked for again.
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
import com.norvotec.jd831.adapter.TaskJdxjXqListHolder;
import com.norvotec.jd831.bean.TaskJdxjListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class TaskJdxjListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * One-based page to request; the pull callbacks change it before getData, and the failure
     * paths undo that change.
     */
    private int page = 1;
    /**
     * Taken from the last reply with data; it is 0 until then, so onLoadMore does nothing before
     * the first success.
     */
    private int totalPage;
    /**
     * Passed to postJson; it starts true for the first load, both pull actions set it false, and
     * nothing sets it back.
     */
    private boolean isShowDialog = true;
    private String sfYuQi, cslxId, dwDms;

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Sent as appRwZt; cslxId is sent as rwLx.
        sfYuQi = XShareCacheUtils.getInstance().getString("taskty");
        cslxId = getIntent().getStringExtra("lxid");
        dwDms = getIntent().getStringExtra("dwDms");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new TaskJdxjXqListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        String rootUrl = StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/rwgl/wdXqRwLb");
        RequestParams requestParams = new RequestParams(rootUrl);
        // 添加请求头，拼接参数，转化成json字符串
        HashMap<String, Object> jsonMap = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // app任务状态
        jsonMap.put("appRwZt", sfYuQi);
        // 当前页码，默认为1
        jsonMap.put("page", page);
        // 单位代码
        jsonMap.put("dwDms", dwDms);
        // 任务类型
        jsonMap.put("rwLx", cslxId);
        // 每页数据条数
        jsonMap.put("rows", 20);
        // Every map entry must be added before this line, because the map is turned into encrypted
        // text here.
        String queryJson = CommonHelper.encryptMapAsJson(jsonMap, XShareCacheUtils.getInstance().getString("params_token"));
        // 开始请求数据
        XHttpUtils.postJson(this, requestParams, queryJson, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<TaskJdxjListEntity>> resultData = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<TaskJdxjListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // Updated even when the page has no records.
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            if (page == 1) {
                                // Replacing at group 0 also drops rows left from before a refresh.
                                binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                        }
                    } else if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                    }
                } else if (page == 1) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                } else {
                    // Moves back to the page already shown, e.g. page 3 failing leaves page 2, so
                    // the next load-more asks for 3 again.
                    page--;
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Never lets page drop below 1, so a failed first load still asks for page 1 next
                // time.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more indicator after the reply has been handled.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, loads go to pages 2 and 3, then it returns false and sends no request.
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
        // Only the page resets; totalPage keeps its old value until the reply arrives.
        page = 1;
        isShowDialog = false;
        getData();
    }
}
