/*
 * Pages through talk records for one person id, with that person's info shown as a header row.
 * getData posts the page number, 20 rows and xyrbh. It fills adapter section 1 with extra and
 * section 2 with the records, replacing them on page 1 and appending on later pages. page and
 * totalPage are shared by refresh, load-more, the event handler and the response callbacks, and a
 * failed load-more steps page back so the same page is asked for again. isShow starts true and is
 * set false by every refresh, load-more or event.
 */
package com.norvotec.jd831.ui.works.talk;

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
import com.norvotec.jd831.adapter.TalkListHolder;
import com.norvotec.jd831.adapter.TalkTimeTopHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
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
import unnamed.TalkClickListener;

public class TalkListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * One-based page number. onLoadMore raises it before the request, and the callbacks lower it
     * again when a load-more fails.
     */
    private int page = 1;
    /**
     * Comes from the last successful response. While it is 0, onLoadMore declines, because 1 < 0
     * is false.
     */
    private int totalPage = 0;
    private String peoId;
    private PeopleInfoEntity peopleListEntity;
    /**
     * Passed to postJson next to the load dialog; only calls made before any refresh, load-more or
     * event pass true.
     */
    private boolean isShow = true;

    @Override
    public void getData() {
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/talk/app/th/page"));
        // The returned map collects the request fields that are encrypted into the body.
        HashMap paramsMap = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        paramsMap.put("xyrbh",peoId);
        // page and a row count of 20 are written into the same map, and the helper's result goes
        // with the map into encryptMapAsJson.
        String json = CommonHelper.encryptMapAsJson(paramsMap, ProviderHelpers.putAndGetString(page,paramsMap,"page",20,"rows","params_token"));
        XHttpUtils.postJson(this,requestParams, json, DialogUtils.showLoadDialog(this,""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<TalkListEntity>> resultData = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<TalkListEntity>>>() {
                }.getType());
                if(resultData.getStatus() == 0){
                    if(resultData.getData()!=null){
                        // Section 1 is set from extra on every successful response, including
                        // load-more pages.
                        binding.recycler.getAdapter().setData(1,resultData.getData().getExtra());
                        totalPage = resultData.getData().getTotalPage();
                        if(resultData.getData().getRecords()!=null && resultData.getData().getRecords().size()>0){
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces section 2 and later pages append to it, so three
                            // pages of 20 give 60 rows.
                            if(page==1){
                                binding.recycler.getAdapter().setData(2,resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(2,resultData.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the rows already shown and the hint as
                            // they are.
                            if(page==1){
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),2);
                            }
                        }
                    } else {
                        if(page==1){
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),2);
                        }
                    }
                } else {
                    // A non-zero status on page 1 clears the records and shows the no-data hint;
                    // on a load-more request it keeps the rows and steps the page back.
                    XToastUtil.showToast(TalkListActivity.this,resultData.getErrorInfo());
                    if(page==1){
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),2);
                    } else {
                        // If load-more from page 2 to page 3 fails, page goes back to 2, so the
                        // next onLoadMore asks for page 3 again.
                        page = page - 1;
                    }
                }
            }
            @Override
            public void onFailed(int errorCode, String msg) {
                // The guard keeps page at 1 when a refresh fails, so it never drops to 0.
                if(page>1){
                    page = page - 1;
                }
            }
            @Override
            public void onFinished() {
                // This is the only place the pull or load indicator is ended; onFailed only
                // undoes the load-more page.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new TalkClickListener(this,1));
    }

    // Called by the fab click listener
    public static void forwardFabClick(TalkListActivity activity, View view) {
        activity.openAddTalk(view);
    }

    private void openAddTalk(View view) {
        // The add screen opens only when isFastClick returns true.
        if(ButtonUtils.isFastClick()){
            Bundle bundle = new Bundle();
            bundle.putString("id",peoId);
            // info is passed on as received, so it is null if this screen's intent had none.
            bundle.putSerializable("info",peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, TalkAddActivity.class,bundle);
        }
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new TalkTimeTopHolder());
        binding.recycler.getAdapter().bindHolder(new TalkListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        peopleListEntity = (PeopleInfoEntity)getIntent().getSerializableExtra("info");

        // Section 0 is filled only here, and only when info is present; getData never touches it.
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0,peopleListEntity);
        }
        // Registered here and unregistered in onDestroy, so TalkListEntity events reach onEvent
        // only while the screen exists.
        EventBus.getDefault().register(this);
    }

    //解绑
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final TalkListEntity event) {
        // Any non-null TalkListEntity acts like a pull refresh: it restarts at page 1 and passes
        // false for isShow.
        if (event != null) {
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
        // With totalPage 3 and page 3 this returns false and sends no request; with page 2 it
        // requests page 3.
        if(page < totalPage){
            page++;
            isShow = false;
            getData();
            return true;
        }else {
            return false;
        }
    }

    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }
}
