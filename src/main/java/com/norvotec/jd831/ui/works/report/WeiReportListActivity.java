/*
 * Lists one person's reports page by page under a header showing that person, and opens the add
 * screen from the floating button. initView reads the person id and optional PeopleInfoEntity,
 * sets up header and row holders and registers with EventBus, which onDestroy undoes. getData
 * posts the current page, replacing rows on page 1 and appending later pages, while onRefresh,
 * onLoadMore and the WeiBaoGaoListEntity event set page and isShow before calling it.
 */
package com.norvotec.jd831.ui.works.report;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.WeiReportListHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WeiBaoGaoListEntity;
import com.norvotec.jd831.databinding.ActivityJiafangListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.PagingHelpers;
import unnamed.ReportClickListener;
import unnamed.StringHelpers;
import unnamed.ViewHelpers;

public class WeiReportListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {
    private String peoId;
    private PeopleInfoEntity peopleListEntity;
    /**
     * page is 1-based; onLoadMore raises it before a request and a failed or rejected request
     * lowers it again.
     */
    private int page = 1;
    /**
     * totalPage stays 0 until a response arrives, so onLoadMore refuses to page before then.
     */
    private int totalPage = 0;
    /**
     * isShow is true only for the first load; every later reload sets it false before calling
     * getData, which passes it to postJson beside the loading dialog.
     */
    private boolean isShow = true;


    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void getData() {
        //请求列表数据
        RequestParams params = new RequestParams(StringHelpers.appendHostUrl(new StringBuilder(), "/violationreport/app/wgbg/appPageList.do"));

        HashMap maps = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");

        maps.put("xyrbh", peoId);

        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(maps, PagingHelpers.putPaging(page, maps, "page", 20, "rows", "params_token")), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<XResultPageData<WeiBaoGaoListEntity>> result = new Gson().fromJson(data, new TypeToken<XResultData<XResultPageData<WeiBaoGaoListEntity>>>() {
                }.getType());
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        // The page count derived from the server total bounds onLoadMore.
                        totalPage = StrUtils.getAllPageCount(result.getData().getTotal());
                        if (result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the rows at index 1, leaving the person header at
                            // index 0; later pages append.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(1, result.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(1, result.getData().getRecords());
                            }

                        } else {
                            // An empty later page changes nothing, so shown rows stay; only an
                            // empty first page clears the rows and shows the no-data text.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                        }
                    }

                } else {
                    XToastUtil.showToast(WeiReportListActivity.this, result.getErrorInfo());
                    // Stepping back undoes onLoadMore's increment: if page 3 fails, page returns
                    // to 2 and the next pull asks for 3 again; page 1 is never lowered.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success and failure alike, so the pull indicator always stops.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new ReportClickListener(this, 2));
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        ViewHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new WeiReportListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        // The header is filled only when an "info" extra is present; the same object is passed on
        // to the add screen.
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }

        // Without this registration onEvent would miss the reload event posted after a delete.
        EventBus.getDefault().register(this);
    }


    public static void onAddClick(WeiReportListActivity activity, View view) {
        activity.handleAddClick(view);
    }

    private void handleAddClick(View view) {
        // The add screen opens only when ButtonUtils.isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, WeiReportAddActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiBaoGaoListEntity data) {
        if (data != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Returns true only when another page was requested; at page 2 of 2, or with totalPage
        // still 0, nothing is sent and false is returned.
        if (page < totalPage) {
            page += 1;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }
}
