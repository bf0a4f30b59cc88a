/*
 * Shows a paged list for one person, fetched with a JSON POST that carries the person id, the
 * current page number and a page size of 20. page and totalPage are shared between the response
 * callback and the pull listeners: a refresh resets page to 1 so the result replaces the list,
 * load-more raises page so the result is appended, and a rejected or failed later page steps page
 * back.
 */
package com.norvotec.jd831.ui.user.quanxi;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.GuanKongZqListHolder;
import com.norvotec.jd831.bean.GkzqListEntity;
import com.norvotec.jd831.databinding.ActivityQxListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class GuanKZqQxListActivity extends XBaseActivity<ActivityQxListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * One-based page number of the most recent request.
     */
    private int page = 1;
    /**
     * Taken from the last successful response. It stays 0 until then, so onLoadMore does nothing
     * before the first page arrives.
     */
    private int totalPage;
    /**
     * Starts true and is set false by onRefresh and onLoadMore and never back, so only the first
     * request passes true to postJson.
     */
    private boolean isShowDialog=true;
    private String peoId;

    @Override
    public void initView() {
        peoId = this.getIntent().getStringExtra("id");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The list holder receives the same person id.
        binding.recycler.getAdapter().bindHolder(new GuanKongZqListHolder(peoId));
        binding.recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(GuanKZqQxListActivity.this::closePage );
    }

    /**
     * Static entry point that forwards to closePage, the same method the back button uses.
     */
    public static void handleClick(GuanKZqQxListActivity activity, View view) {
        activity.closePage(view);
    }

    private void closePage(View view){
        finish();
    }

    @Override
    public void getData() {
        // No query string is built here: the id and paging values go in the request body.
        String httpUrlAndTwo = StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/smgkzq");

        RequestParams request = new RequestParams(httpUrlAndTwo);
        HashMap<String, String> addHeadersJson = CommonHelper.addHeadersAndNewMap(request,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json"
        );

        // The id is added to the map returned after the two headers are set on the request.
        addHeadersJson.put("xyrbh", peoId);

        // Sends the current page with a fixed row count of 20, and also passes the "params_token"
        // key.
        String paramsMap = ProviderHelpers.putAndGetString(this.page, addHeadersJson,
                "page", 20, "rows",
                "params_token"
        );

        String jsonString = CommonHelper.encryptMapAsJson(addHeadersJson, paramsMap);

        // The JSON string built from the map and the returned paramsMap is the POST body.
        XHttpUtils.postJson(this, request, jsonString, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<GkzqListEntity>> baseEntity = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<GkzqListEntity>>>() {
                }.getType());

                if (baseEntity.getStatus() == 0) {

                    if (baseEntity.getData() != null) {
                        totalPage = baseEntity.getData().getTotalPage();

                        if (baseEntity.getData().getRecords() != null && baseEntity.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);

                            // Page 1 replaces the adapter data, and later pages append to it. A
                            // later page with no records leaves both the list and page as they
                            // are.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, baseEntity.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, baseEntity.getData().getRecords());
                            }

                        } else {
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }

                    } else {
                        // The empty view appears only on page 1, so an empty or missing later page
                        // never hides rows already loaded.
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }

                } else {
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        // A non-zero status on a later page rolls page back, so the next load-more
                        // asks for the same page again.
                        page--;
                    }
                }

            }

            @Override
            public void onFailed(int code, String errorInfo) {
                // The page > 1 check keeps page from dropping below 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Placed in onFinished rather than in onSuccess or onFailed, so the pull indicator
                // is cleared by the same call either way.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public ActivityQxListBinding getViewBinding() {
        return ActivityQxListBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onLoadMore() {
        // For example, with totalPage 3 and page 2, page becomes 3 and a request is sent. On the
        // next pull, page 3 is not below 3, so false is returned with no request.
        if (page < totalPage) {
            page = page + 1;
            isShowDialog=false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response go through the setData branch and replace the
        // whole list.
        page = 1;
        isShowDialog=false;
        getData();
    }
}
