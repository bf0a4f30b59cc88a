/*
 * Shows one person's urine records as a paged list, fetched by POSTing JSON to /check/app/jc/page
 * with the person id from the "id" extra. getData reads page and isShow. Refresh, load-more and
 * the two EventBus events each set page before calling getData. On success the callback replaces
 * the record rows for page 1 and appends them for later pages; on error or failure it steps page
 * back. Header slots 1 and 2 come from the "info" extra, and the fab opens UrineAddActivity with
 * the same id, yjztbh and info.
 */
package com.norvotec.jd831.ui.works.urine;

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
import com.norvotec.jd831.adapter.AllCodeTop1Holder;
import com.norvotec.jd831.adapter.PeoTypeAllTopHolder;
import com.norvotec.jd831.adapter.UrineListHolder;
import com.norvotec.jd831.adapter.UrineTimeHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.UrineListEntity;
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
import unnamed.UrineClickListener;

public class UrineListActivity extends XBaseActivity<ActivityUrineListBinding> implements XRefreshLayout.PullLoadMoreListener{
    /**
     * One-based; reset to 1 by refresh and events, raised by onLoadMore, lowered again when a
     * later page fails.
     */
    private int page = 1;
    /**
     * Taken from the last successful response; it stays 0 until one arrives, so onLoadMore refuses
     * to load before then.
     */
    private int totalPage = 0 ;
    private String peoId;

    /**
     * Passed to postJson with the loading dialog; it starts true, and every refresh, load-more and
     * event path sets it false before calling getData.
     */
    private boolean isShow = true;

    private PeopleInfoEntity peopleListEntity;
    /**
     * Not part of the list request here; it is only forwarded by the fab click, and a
     * YjztbhListBean event can replace it.
     */
    private String yjztbh ;

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/check/app/jc/page"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params,"Content-Type", "application/json","Origin-Content-Type", "application/json");
        map.put("xyrbh",peoId);
        // The page number and a page size of 20 go into the body under the keys "page" and "rows".
        String json = CommonHelper.mapToJson(map, ProviderHelpers.putPageParams(page, map, "page", 20, "rows", "params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<UrineListEntity>> jFinalResultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<UrineListEntity>>>() {
                }.getType());
                // Status 0 is success; anything else goes to the toast branch below.
                if (jFinalResultData.getStatus() == 0) {
                    if (jFinalResultData.getData() != null) {
                        totalPage = jFinalResultData.getData().getTotalPage();
                        // Slot 0 is replaced by the response's extra data on every successful
                        // page, load-more included.
                        binding.recycler.getAdapter().setData(0, jFinalResultData.getData().getExtra());
                        if (jFinalResultData.getData().getRecords() != null && jFinalResultData.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces slot 3 so a refresh does not duplicate earlier rows;
                            // later pages append.
                            if(page==1) {
                                binding.recycler.getAdapter().setData(3, jFinalResultData.getData().getRecords());
                            }else {
                                binding.recycler.getAdapter().addDataAll(3, jFinalResultData.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the rows already shown; only an empty
                            // first page shows the no-data view and clears slot 3. For example, if
                            // page 3 returns no records, the list stays as it was.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 3);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 3);
                        }
                    }
                } else {
                    // A non-zero status leaves the list as it was and shows the server's message;
                    // a load-more page steps back, so the next load-more asks for it again.
                    XToastUtil.showToast(UrineListActivity.this, jFinalResultData.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                }

            }

            // A failure steps page back so the next load-more asks for that page again. onFinished
            // still stops the pull indicator.
            @Override
            public void onFailed(int errCode, String errMsg) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recycler.setPullLoadMoreCompleted();
            }

        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new UrineClickListener(this,1));
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new UrineTimeHolder());
        binding.recycler.getAdapter().bindHolder(new AllCodeTop1Holder());
        binding.recycler.getAdapter().bindHolder(new PeoTypeAllTopHolder());
        binding.recycler.getAdapter().bindHolder(new UrineListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Without an "info" extra this is null and header slots 1 and 2 are left unset.
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if(peopleListEntity!=null) {
            binding.recycler.getAdapter().setData(1, peopleListEntity);
            binding.recycler.getAdapter().setData(2, peopleListEntity);
        }

        // 注册 EventBus 订阅
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册
        EventBus.getDefault().unregister(this);
    }

    // 接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity event) {
        if(event!=null) {
            page=1;
            isShow = false;
            getData(); // 重新调用接口
        }
    }

    @Override
    public ActivityUrineListBinding getViewBinding() {
        return ActivityUrineListBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, page 1 becomes 2 and a request is sent; at page 3 nothing is sent and
        // false is returned.
        if (page < totalPage) {
            page += 1;
            isShow = false;
            getData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        page=1;
        isShow = false;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YjztbhListBean event) {
        if(event!=null) {
            page= 1;
            isShow = false;
            yjztbh = event.getYjztbh();
            getData(); // 重新调用接口
        }
    }

    // Entry point used by the fab click listener
    public static void onFabClick(UrineListActivity activity, View view) {
        activity.handleFabClick(view);
    }

    private void handleFabClick(View view) {
        // Navigation only happens when isFastClick returns true; otherwise the click is dropped.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putString("yjztbh", yjztbh);
            // Stores the same entity the list was opened with, null included when no "info" extra
            // was given.
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, UrineAddActivity.class, bundle);
        }
    }


}
