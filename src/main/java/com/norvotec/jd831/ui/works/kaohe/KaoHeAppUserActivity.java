/*
 * Lists the app users behind an assessment completion figure, one page at a time. initView reads
 * the date range, area code and header labels from the intent, so it must run before getData,
 * which reads those fields. getData sends an encrypted GET query for the current page. The reply
 * replaces the rows when page is 1 and appends them otherwise. Pull-to-refresh resets page to 1,
 * load-more advances it while it is below totalPage, and a failed load-more steps it back so the
 * same page is asked for again.
 */
package com.norvotec.jd831.ui.works.kaohe;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.KhAppUserListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.databinding.ActivityKhZxUserListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class KaoHeAppUserActivity extends XBaseActivity<ActivityKhZxUserListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * 1-based page number sent in the query. While it is 1, a reply replaces the list instead of
     * extending it.
     */
    private int page = 1;
    /**
     * Total pages from the latest successful reply. It stays 0 until one arrives, so onLoadMore
     * refuses to load before the first page has come back.
     */
    private int totalPage = 0;
    /**
     * True only for the first request. Both pull actions clear it before requesting, and it is
     * passed to XHttpUtils.get as the show-dialog flag.
     */
    private boolean isShow = true;
    private String startDate, endDate, xzqhdm;

    @Override
    public ActivityKhZxUserListBinding getViewBinding() {
        return ActivityKhZxUserListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // The plain query has the form startDate=…&endDate=…&page=N&rows=20&xzqhdm=…. The helpers
        // are given the time suffixes 00:00:00 and 23:59:59 so the range covers whole days. The
        // query is then encrypted as one string with the params_token entry and placed after
        // query= in the URL.
        StringBuilder builder2 = new StringBuilder("startDate=");
        StringHelper.appendEncodedUriWithCharset(builder2, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendEncodedUri(builder2, endDate, " 23:59:59", "&page=");
        String params2 = CommonHelper.encryptCachedString("params_token", builder2
                .append(page).append("&rows=20&xzqhdm=").append(xzqhdm).toString());
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/xdry/kh/listAppRateDownDetails?query=", params2));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), isShow, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<AppUserListEntity>> dataList = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                }.getType());
                // Only a status of 0 with data updates totalPage. An empty or missing record list
                // shows the empty image only on page 1. On later pages the rows already shown stay
                // and page is not stepped back.
                if (dataList.getStatus() == 0) {
                    if (dataList.getData() != null) {
                        totalPage = dataList.getData().getTotalPage();
                        if (dataList.getData().getRecords() != null && dataList.getData().getRecords().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            // Replacing on page 1 means a refresh drops stale rows. Later pages
                            // are added after the existing ones.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, dataList.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, dataList.getData().getRecords());
                            }
                        } else {
                            if (page == 1) {
                                binding.ivNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    // A non-zero status clears the list on page 1; on a load-more request it keeps
                    // the rows and steps the page back.
                    if (page == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFinished() {
                // This runs after both outcomes, so the refresh or load-more indicator is cleared
                // even when the request fails.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Undoing the increment from onLoadMore makes the next pull-up retry the same
                // page. Page 1 is never lowered.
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
        startDate = getIntent().getStringExtra("kssj");
        endDate = getIntent().getStringExtra("jssj");
        xzqhdm = getIntent().getStringExtra("xzqhdm");
        String xzqhmc = getIntent().getStringExtra("xzqhmc");
        String wcl = getIntent().getStringExtra("wcl");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new KhAppUserListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        binding.tvArea.setText("当前辖区：" + xzqhmc);
        binding.tvWcl.setText("完成率：" + wcl);
    }

    @Override
    public boolean onLoadMore() {
        // Example: with page 2 and totalPage 3, page becomes 3 and is fetched. On the next call 3
        // < 3 is false, so it returns false without sending a request.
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
        // Resetting to 1 makes the reply replace the list instead of appending to it.
        page = 1;
        isShow = false;
        getData();
    }
}
