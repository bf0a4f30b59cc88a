/*
 * Lists one person's leave records page by page, with the person's header above them, and opens
 * LeaveAddActivity from the floating button. initView reads the id, yjztbh and info extras, binds
 * three holder types to the list adapter and puts the info entity into sections 0 and 1. getData
 * posts a request for the current page and fills section 2. onRefresh, onLoadMore and the two
 * EventBus handlers adjust page and isShow before calling it, and the response callbacks update
 * the same page and totalPage fields.
 */
package com.norvotec.jd831.ui.works.leave;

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
import com.norvotec.jd831.adapter.LeaveListHolder;
import com.norvotec.jd831.adapter.LeaveTopHolder;
import com.norvotec.jd831.adapter.PeoTypeAllTopHolder;
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.databinding.ActivityUrineListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class LeaveListActivity extends XBaseActivity<ActivityUrineListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * peoId is sent as xyrbh in every page request. yjztbh is not part of the request; it is only
     * forwarded to LeaveAddActivity.
     */
    private String peoId, yjztbh;
    /**
     * page starts at 1. totalPage stays 0 until the first successful response, so onLoadMore does
     * nothing before then.
     */
    private int page = 1, totalPage = 0;
    /**
     * True only for the first request, because every reload path sets it false before calling
     * getData. It is passed to XHttpUtils.postJson along with the dialog.
     */
    private boolean isShow = true;
    private PeopleInfoEntity peopleListEntity;

    @Override
    public ActivityUrineListBinding getViewBinding() {
        return ActivityUrineListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // The body is built from a map holding xyrbh, with page and 20 stored under the keys
        // "page" and "rows" through ProviderHelpers together with the cached params_token.
        // CommonHelper.encryptMapAsJson then turns the map into JSON.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/leave/app/qj/page"));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        map.put("xyrbh", peoId);
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, ProviderHelpers.putAndGetString(page, map, "page",
                        20, "rows", "params_token")),
                DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        XResultData<XResultPageData<LeaveListEntity>> resultData = gson.fromJson(result,
                                new TypeToken<XResultData<XResultPageData<LeaveListEntity>>>() {
                                }.getType());
                        if (resultData.getStatus() == 0) {
                            if (resultData.getData() != null) {
                                totalPage = resultData.getData().getTotalPage();
                                if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                                    binding.tvNoData.setVisibility(View.GONE);
                                    // Page 1 replaces section 2 and later pages append to it; the
                                    // header sections 0 and 1 are not touched.
                                    if (page == 1) {
                                        binding.recycler.getAdapter().setData(2, resultData.getData().getRecords());
                                    } else {
                                        binding.recycler.getAdapter().addDataAll(2, resultData.getData().getRecords());
                                    }
                                } else {
                                    // An empty result clears the list and shows tvNoData only on
                                    // page 1; an empty later page leaves the loaded rows in place.
                                    if (page == 1) {
                                        binding.tvNoData.setVisibility(View.VISIBLE);
                                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    binding.tvNoData.setVisibility(View.VISIBLE);
                                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                                }
                            }
                        } else {
                            // On an error status the page counter steps back, so the next
                            // load-more asks for the same page again: if page 3 fails, page
                            // returns to 2 and the next onLoadMore requests 3.
                            XToastUtil.showToast(LeaveListActivity.this, resultData.getErrorInfo());
                            if (page > 1) {
                                page = page - 1;
                            }
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Transport failures apply the same rollback, and page never drops below
                        // 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Runs after both success and failure to stop the pull or load-more
                        // indicator.
                        binding.recycler.setPullLoadMoreCompleted();
                    }
                });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(v -> onActionClick(v));
    }

    public static void onActionClick(LeaveListActivity activity, View v) {
        activity.onActionClick(v);
    }

    private void onActionClick(View v) {
        //判断幂等性
        if (ButtonUtils.isFastClick()) {
            // The bundle carries the person id, yjztbh and the info entity from the intent, which
            // is null if that extra was absent.
            Bundle b = new Bundle();
            b.putString("id", peoId);
            b.putString("yjztbh", yjztbh);
            b.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, LeaveAddActivity.class, b);
        }
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Holders are bound in this order, and data is placed by the section indexes 0, 1 and 2
        // used below and in getData.
        binding.recycler.getAdapter().bindHolder(new LeaveTopHolder());
        binding.recycler.getAdapter().bindHolder(new PeoTypeAllTopHolder());
        binding.recycler.getAdapter().bindHolder(new LeaveListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
            binding.recycler.getAdapter().setData(1, peopleListEntity);
        }
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeaveListEntity listEntity) {
        if (listEntity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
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
        //刷新
        page = 1;
        isShow = false;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YjztbhListBean peopleListEntity) {
        if (peopleListEntity != null) {
            page = 1;
            isShow = false;
            yjztbh = peopleListEntity.getYjztbh();
            getData();
        }
    }
}
