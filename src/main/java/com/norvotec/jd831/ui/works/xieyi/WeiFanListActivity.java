/*
 * Shows a paged list of records for the person whose id arrived as the "id" extra, with that
 * person's info as a header row. Each getData call posts an encrypted request for the current page
 * of 20 rows; page 1 replaces the list section and later pages append to it. Pull-to-refresh and
 * the undo screen's EventBus event both reset page to 1 and reload. Load-more advances page only
 * while it is below the server's totalPage. The floating button opens WeiFanAddActivity for the
 * same person.
 */
package com.norvotec.jd831.ui.works.xieyi;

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
import com.norvotec.jd831.adapter.WeiFanXieYiListHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WeiFanListEntity;
import com.norvotec.jd831.bean.WeiFanXieYiInfoEntity;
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

public class WeiFanListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {

    private String peoId;
    /**
     * Header entry from the "info" extra; it is shown in adapter section 0 and passed on to the
     * add screen.
     */
    private PeopleInfoEntity peopleListEntity;
    /**
     * Page being requested; it starts at 1 and is stepped back after a failed load-more so the
     * same page is retried.
     */
    private int page = 1;
    /**
     * Page count from the last response; it stays 0 until a response arrives, so load-more does
     * nothing before the first load.
     */
    private int totalPage = 0;

    @Override
    public void getData() {
        String mUrl = StringHelper.appendHostUrl(new StringBuilder(), "/violation/app/wfxy/listWfxys");
        RequestParams params = new RequestParams(mUrl);
        HashMap data = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // The map gets xyrbh here and page and rows from the helper, whose returned string is the
        // key argument to encryptMapAsJson.
        data.put("xyrbh", peoId);
        String json = CommonHelper.encryptMapAsJson(data, ProviderHelpers.putAndGetString(this.page, data, "page", 20
                , "rows", "params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<WeiFanListEntity>> fromJson = gson.fromJson(response,
                        new TypeToken<XResultData<XResultPageData<WeiFanListEntity>>>() {
                        }.getType());
                if (fromJson.getStatus() == 0) {
                    if (fromJson.getData() != null) {
                        totalPage = fromJson.getData().getTotalPage();
                        if (fromJson.getData().getRecords() != null && fromJson.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Section 1 holds the list rows, while section 0 keeps the person
                            // header.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(1, fromJson.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(1, fromJson.getData().getRecords());
                            }
                        } else {
                            // An empty later page changes nothing, so rows already loaded stay;
                            // only an empty first page shows the no-data label and clears section
                            // 1.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                            }
                        }
                    }
                } else {
                    XToastUtil.showToast(WeiFanListActivity.this, fromJson.getErrorInfo());
                    // Rolling back keeps page matching what is shown: if loading page 3 fails,
                    // page returns to 2 and the next load-more asks for 3 again.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            public void onFailed(int errorCode, String message) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            public void onFinished() {
                // Ends the refresh or load-more spinner whatever the outcome.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(this::onFabClick);
    }

    public static void handleViewClick(WeiFanListActivity activity, View view) {
        activity.onFabClick(view);
    }

    private void onFabClick(View view) {
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            // The same person id and info are passed on to the add screen.
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, WeiFanAddActivity.class, bundle);
        }
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        // The list holder also receives the person id.
        binding.recycler.getAdapter().bindHolder(new WeiFanXieYiListHolder(peoId));
        binding.recycler.setOnPullLoadMoreListener(this);

        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }

        // Registered here and removed in onDestroy, so events only reach a screen that has not
        // been destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiFanXieYiInfoEntity refreshEntity) {
        // Any event instance, such as the one posted after a successful undo, restarts the list
        // from page 1.
        if (refreshEntity != null) {
            page = 1;
            getData();
        }
    }

    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3, page 2 moves to 3 and loads; at page 3 it returns false and
        // nothing is requested.
        if (page < totalPage) {
            page = page + 1;
            getData();
            return true;
        }
        return false;
    }
}
