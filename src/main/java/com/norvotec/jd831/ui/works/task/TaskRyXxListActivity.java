/*
 * Shows a paged list of records from /personinfo/dbd/list, 20 rows per request, filtered by the
 * dwDms and lxid intent extras. page and totalPage are shared between getData and the
 * pull-to-refresh callbacks. onRefresh resets page to 1, and onLoadMore advances it while more
 * pages remain. getData replaces the list for page 1 and appends otherwise, and a failed later
 * page rolls the counter back. Only the first load shows the loading dialog.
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
import com.norvotec.jd831.adapter.TaskCenRybdHolder;
import com.norvotec.jd831.bean.RybdListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class TaskRyXxListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * 1-based index of the page last requested, and the value that getData sends.
     */
    private int page = 1;
    /**
     * Taken from each successful response; it is 0 before the first one, so onLoadMore returns
     * false until then.
     */
    private int totalPage;
    private String sfYuQi;
    private String cslxId;
    private String dwDms;
    /**
     * True only for the initial load; refresh and load-more set it to false and nothing sets it
     * back.
     */
    private boolean isShowDialog = true;

    @Override
    public void initView() {
        sfYuQi = XShareCacheUtils.getInstance().getString("taskty");
        cslxId = getIntent().getStringExtra("lxid");
        dwDms = getIntent().getStringExtra("dwDms");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new TaskCenRybdHolder());
        binding.recycler.setOnPullLoadMoreListener(this);


    }

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        RequestParams requestParams = new RequestParams(StringHelper.buildHostUrl(new StringBuilder(), "/personinfo/dbd/list"));
        // The helper sets both headers on the request and returns the map that becomes the request
        // body.
        HashMap newMap = CommonHelper.addTwoHeadersToMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        newMap.put("page", page);
        newMap.put("xzqhdm", dwDms);
        newMap.put("rwLx", cslxId);
        newMap.put("rows", 20);
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The whole map, including page and rows, is encrypted with the stored token into the
        // string that is posted.
        final String postEncrypted = CommonHelper.encryptMap(newMap, token);
        XHttpUtils.postJson(this, requestParams, postEncrypted, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<RybdListEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<RybdListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // totalPage is refreshed on every successful page, so a result set that
                    // shrinks stops further load-more calls.
                    totalPage = resultData.getData().getTotalPage();
                    if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        // Page 1 replaces whatever is shown, so a refresh never duplicates rows;
                        // later pages append.
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                        } else {
                            binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                        }
                    } else {
                        // An empty later page leaves the list untouched and keeps the incremented
                        // page.
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    // An error status is treated like an empty result. Only page 1 clears the
                    // list; a later page is asked for again on the next load-more.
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
                // A failed later page is rolled back, so the next load-more asks for the same page
                // again; for example, a failure on page 3 sets page back to 2. A failed page 1
                // keeps the current list.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the refresh or load-more indicator
                // always stops.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onLoadMore() {
        // For example, with totalPage 3, pages 2 and 3 are fetched and the next call returns
        // false, which tells the layout there is no more.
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
    public void onRefresh() {
        // Resetting to 1 before fetching makes the response replace the list instead of appending.
        page = 1;
        isShowDialog = false;
        getData();
    }
}
