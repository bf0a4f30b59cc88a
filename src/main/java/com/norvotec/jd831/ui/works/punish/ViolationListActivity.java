/*
 * Lists one person's violation records in pages of 20, with the person entity from the "info"
 * extra as a header row, and opens ViolationAddActivity from the floating button. The adapter has
 * two sections: index 0 holds the header entity and index 1 holds the records. page and totalPage
 * drive paging: onRefresh and SignListEntity events reset page to 1, onLoadMore moves it forward
 * only while it is below totalPage, and a failed request steps it back. getData replaces section 1
 * on page 1 and appends to it on later pages.
 */
package com.norvotec.jd831.ui.works.punish;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData2;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.ViolationListHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.ViolationListEntity;
import com.norvotec.jd831.databinding.ActivityUrineListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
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
import unnamed.PageParamsHelper;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class ViolationListActivity extends XBaseActivity<ActivityUrineListBinding> implements XRefreshLayout.PullLoadMoreListener {
    private PeopleInfoEntity peopleListEntity;
    private String peoId;//人员id
    private String yjztbh = "";
    /**
     * page starts at 1. totalPage comes from the last response and stays 0 until one arrives, so
     * onLoadMore declines before then.
     */
    private int page = 1, totalPage = 0;
    /**
     * Passed to postJson along with the loading dialog. Refresh, load-more and events set it false
     * and nothing sets it back, so only the first request is sent with true.
     */
    private boolean isShow = true;

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Holders are bound through StringHelpers and then ViolationListHolder; section 0 later
        // receives the person entity and section 1 the records.
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new ViolationListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // Without an "info" extra section 0 stays empty, and handleAddClick still forwards the
        // possibly null entity.
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }

        EventBus.getDefault().register(this);

    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(v -> handleAddClick(v));
    }

    public static void handleAddClick(ViolationListActivity activity, View v) {
        activity.handleAddClick(v);
    }

    private void handleAddClick(View v) {
        // ButtonUtils.isFastClick gates the launch; the new screen gets the person id and the
        // header entity.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, ViolationAddActivity.class, bundle);
        }
    }

    @Override
    public void getData() {
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/xdryGkcs/findControlMeasure.do"));
        // Unlike the detail screen, this request declares a JSON content type; the person id is
        // sent as "xyrbh".
        HashMap map = CommonHelper.addHeaders(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("xyrbh", peoId);
        // PageParamsHelper adds the current page under "page", a size of 20 under "rows", and the
        // params_token entry.
        String mapToString = CommonHelper.toBody(map, PageParamsHelper.putPage(page, map, "page", 20, "rows", "params_token"));
        XHttpUtils.postJson(this, requestParams, mapToString, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type jsonType = new TypeToken<XResultData<XResultPageData2<ViolationListEntity>>>() {
                }.getType();
                XResultData<XResultPageData2<ViolationListEntity>> status = new Gson().fromJson(result, jsonType);
                if (status.getStatus() == 0) {
                    if (status.getData() != null) {
                        totalPage = status.getData().getTotalPage();
                        if (status.getData().getRecords() != null && status.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces section 1; later pages append to it.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(1, status.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(1, status.getData().getRecords());
                            }
                        } else {
                            // An empty first page shows the no-data view and clears section 1; an
                            // empty later page changes nothing.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                            }
                        }
                    }
                } else {
                    XToastUtil.showToast(ViolationListActivity.this, status.getErrorInfo());
                    // Undoes the increment made by onLoadMore so the same page is asked for next
                    // time; page 1 is never lowered.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more indicator of the XRefreshLayout.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignListEntity status) {
        if (status != null) {
            // A SignListEntity, such as the one ViolationInfoActivity posts after a delete,
            // reloads from page 1 with the dialog flag off.
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, a call at page 2 moves to 3 and returns true, while a call at page 3
        // returns false and sends nothing.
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
        page = 1;
        isShow = false;
        getData();
    }
    @Override
    public ActivityUrineListBinding getViewBinding() {
        return ActivityUrineListBinding.inflate(getLayoutInflater());
    }


}
