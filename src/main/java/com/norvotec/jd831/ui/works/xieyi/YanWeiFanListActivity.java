/*
 * Shows one person's records as a paged list with pull-to-refresh and load-more, keyed by the "id"
 * intent extra, with that person's info shown above the list. The adapter holds two data slots:
 * slot 0 gets the person info in initView, and slot 1 gets the records that getData fetches.
 * Refresh, load-more and a posted WeiFanListEntity event all change page and then call getData,
 * which replaces or appends slot 1. The floating button opens YanWeiFanAddActivity with the same
 * id and info.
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
import com.norvotec.jd831.adapter.WeiFanXieYiYanListHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WeiFanListEntity;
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

public class YanWeiFanListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * One-based page number, moved before each request and moved back when that request fails.
     */
    private int page = 1;
    /**
     * Taken from the last successful response; while it is 0, onLoadMore refuses to load.
     */
    private int totalPage = 0;
    private String peoId;
    /**
     * Passed to postJson; starts true and is set to false before every refresh, load-more or event
     * reload, and nothing sets it back to true.
     */
    private boolean isShow = true;
    //采集信息涉嫌人信息
    private PeopleInfoEntity peopleListEntity;

    /**
     * Static entry point that only delegates to openAddPage on the given activity.
     */
    public static void handleFabClick(YanWeiFanListActivity activity, View view) {
        activity.openAddPage(view);
    }

    private void openAddPage(View view) {
        // The add page opens only when ButtonUtils.isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(YanWeiFanListActivity.this, YanWeiFanAddActivity.class, bundle);
        }
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/violation/app/wfxy/listYzwfxys"));
        HashMap paramsMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        paramsMap.put("xyrbh", peoId);
        // The map carries xyrbh plus the current page and a row count of 20, and it is encrypted
        // into the JSON request body.
        String requestBody = CommonHelper.encryptMapAsJson(paramsMap, ProviderHelpers.putAndGetString(page, paramsMap, "page", 20, "rows", "params_token"));
        XHttpUtils.postJson(YanWeiFanListActivity.this, params, requestBody, DialogUtils.showLoadDialog(YanWeiFanListActivity.this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<WeiFanListEntity>> xResultData = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<WeiFanListEntity>>>() {
                }.getType());
                // Status 0 is success; any other status shows the server message and rolls the
                // page back.
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        // totalPage is updated even when this page returns no records.
                        totalPage = xResultData.getData().getTotalPage();
                        if (xResultData.getData().getRecords() != null && xResultData.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces slot 1 and later pages append to it, e.g. page 2 of
                            // 20 rows lands after the first 20.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(1, xResultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(1, xResultData.getData().getRecords());
                            }
                        } else {
                            // An empty first page clears slot 1 and shows the no-data text; an
                            // empty later page leaves the list as it is.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                            }
                        }
                    }
                } else {
                    XToastUtil.showToast(YanWeiFanListActivity.this, xResultData.getErrorInfo());
                    // Rolls back a load-more, e.g. page 3 goes back to 2, so the next load-more
                    // asks for page 3 again.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String ex) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, so the pull or load indicator always stops.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(v -> openAddPage(v));
    }

    @Override
    public void initView() {
        // peoId must be read before the list holder is built, because the holder is constructed
        // with it.
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(YanWeiFanListActivity.this));
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new WeiFanXieYiYanListHolder(peoId));
        binding.recycler.setOnPullLoadMoreListener(this);
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }
        // The activity is unregistered in onDestroy; onEvent is delivered on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到事件后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiFanListEntity entity) {
        // Any non-null WeiFanListEntity reloads from page 1; the event's contents are not read.
        if (entity != null) {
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
        // E.g. with totalPage 3 and page 3, this returns false and sends no request.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 绑定viewBinding
     *
     * @return ActivityJiafangListBinding
     */
    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

}
