/*
 * Lists one person's home visits 20 at a time, with pull to refresh and load more driven by the
 * page and totalPage counters. The adapter keeps three data slots: slot 0 holds the person passed
 * in the "info" extra, slot 1 holds the page's extra data, and slot 2 holds the visit records.
 * Refresh and the VisitListEntity event restart at page 1, while load more appends the next page.
 * The add button opens the add screen with the same person.
 */
package com.norvotec.jd831.ui.works.visit;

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
import com.norvotec.jd831.adapter.HomeVisitListHolder;
import com.norvotec.jd831.adapter.TimeTopHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.databinding.ActivityJiafangListBinding;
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
import unnamed.StringHelpers;

public class HomeVisitListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {
    private String peoId;
    //研判人员基础信息
    private PeopleInfoEntity peopleListEntity;

    //数据加载
    private int page = 1;
    /**
     * Stays 0 until the first response arrives, so load more is refused before then.
     */
    private int totalPage = 0;

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/homevisiting/app/jf/page"));
        // The request body map carries xyrbh plus the page number and a row count of 20. The
        // helper's returned string is passed with the map to encryptMapAsJson, and the encrypted
        // JSON is what gets posted.
        HashMap zwMap = CommonHelper.addHeadersAndNewMap(
                params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        zwMap.put("xyrbh", peoId);
        String s = ProviderHelpers.putAndGetString(page, zwMap, "page", 20, "rows", "params_token");
        String sk = CommonHelper.encryptMapAsJson(zwMap, s);
        XHttpUtils.postJson(HomeVisitListActivity.this, params, sk, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                XResultData<XResultPageData<VisitListEntity>> retMsg = gson.fromJson(msg, new TypeToken<XResultData<XResultPageData<VisitListEntity>>>() {
                }.getType());
                if (retMsg.getStatus() == 0) {
                    if (retMsg.getData() != null) {
                        totalPage = retMsg.getData().getTotalPage();
                        // Slot 1 is overwritten on every successful response, including later
                        // pages.
                        binding.recycler.getAdapter().setData(1, retMsg.getData().getExtra());
                        if (retMsg.getData().getRecords() != null && retMsg.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the records and later pages append to them. An empty
                            // result on page 1 shows the no-data view and clears slot 2, while an
                            // empty later page leaves the list as it is.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(2, retMsg.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(2, retMsg.getData().getRecords());
                            }
                        } else if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                        }
                    } else if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                    }
                } else {
                    XToastUtil.showToast(HomeVisitListActivity.this, retMsg.getErrorInfo());
                    // Rolling back makes the next load more request the same page again; for
                    // example, a failed page 3 resets page to 2, so the next load more asks for 3.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // The refresh and load indicators are stopped whatever the outcome.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(this::addClick);
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(HomeVisitListActivity.this));
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new TimeTopHolder());
        binding.recycler.getAdapter().bindHolder(new HomeVisitListHolder());

        binding.recycler.setOnPullLoadMoreListener(this);
        // The person header is optional; without the "info" extra, slot 0 is never set.
        peopleListEntity = (PeopleInfoEntity) this.getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }


        //添加EventBus注册
        EventBus.getDefault().register(this);
    }

    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onLoadMore() {
        // The next page loads only while pages remain; with totalPage 3 and page 3 this returns
        // false and no request is sent.
        if (page < totalPage) {
            page++;
            getData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from page 1, so the result replaces the records rather than
        // appending to them.
        page = 1;
        getData();
    }

    /**
     * 添加成功
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisitListEntity msg) {
        if (msg != null) {
            // A VisitListEntity event, such as after an add, reloads from page 1.
            page = 1;
            getData();
        }
    }

    private void addClick(View view) {
        // Quick repeated taps are filtered out, so only one add screen opens; it receives the
        // person id and the info object.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, HomeVisitAddActivity.class, bundle);
        }
    }
}
