/*
 * Lists the feedback entries for one ejztbh under a header that shows the person from the id
 * extra. getData runs two independent requests: the profile goes into adapter slot 0 and the entry
 * list into slot 1, so either may arrive first. The list reloads on pull-to-refresh and whenever
 * EventBus delivers a LgXdryTstgFkVO, a TuoShiDetailEntity (posted by the detail screen after a
 * delete) or the string refreshTstgList. The floating button opens TuoShiDetailAddActivity with
 * the same two ids.
 */
package com.norvotec.jd831.ui.works.tuoshi;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.TuoShiDetailListHolder;
import com.norvotec.jd831.bean.LgXdryTstgFkVO;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TuoShiDetailEntity;
import com.norvotec.jd831.databinding.ActivityJiafangListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 脱失台账列表
 */
public class TuoShiDetailListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {

    private String peoId ;
    /**
     * Group key for the list query. It is also handed to the row holder and to the add screen.
     */
    private String ejztbh ;

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        ejztbh = getIntent().getStringExtra("ejztbh");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        // The holder gets both ids so each row can carry them onward.
        binding.recycler.getAdapter().bindHolder(new TuoShiDetailListHolder(peoId,ejztbh));
        binding.recycler.setOnPullLoadMoreListener(this);
        // Registered here and unregistered in onDestroy, so events stop reaching the activity once
        // it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void initListener() {
        binding.fab.setOnClickListener(v -> onAddClick(v));
    }

    public static void onAddClicked(TuoShiDetailListActivity activity, View v) {
        activity.onAddClick(v);
    }

    private void onAddClick(View v) {
        if (ButtonUtils.isFastClick()){
            // Both ids are forwarded so the new entry is created for the same person and group.
            Bundle bundle = new Bundle();
            bundle.putString("id",peoId);
            bundle.putString("ejztbh",ejztbh);
            XIntentUtil.redirectToNextActivity(this, TuoShiDetailAddActivity.class,bundle);
        }
    }


    /**
     * All three subscribers run on the main thread because the reload updates views, and each
     * reloads both the header and the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LgXdryTstgFkVO t){
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event){
        // Other strings posted on the bus are ignored.
        if ("refreshTstgList".equals(event)){
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuoShiDetailEntity t){
        // 刷新界面
        getData();
    }

    @Override
    public void getData() {
        getUserData();
        getListData();
    }

    /**
     * isShow is passed with the load dialog. A pull-to-refresh sets it to false for its own
     * request only and then sets it back to true.
     */
    private boolean isShow = true ;
    private void getListData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String params = StringHelper.joinParams(new StringBuilder("ejztbh="), ejztbh, token);
        String url = StringHelper.urlWithQuery(new StringBuilder(), "/personinfo/web/benchRyxx/tstgfkdzs?query=", params);
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), isShow, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<List<LgXdryTstgFkVO>> result = new Gson().fromJson(response, new TypeToken<XResultData<List<LgXdryTstgFkVO>>>() {
                }.getType());
                if (result.getStatus() == 0) {
                    // A null or empty list shows the no-data label and marks slot 1 empty through
                    // AppUiHelpers. The header in slot 0 is left alone.
                    if (result.getData() != null && result.getData().size() > 0){
                        binding.tvNoData.setVisibility(View.GONE);
                        binding.recycler.getAdapter().setData(1,result.getData());
                    }else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                    }
                } else {
                    XToastUtil.showToast(TuoShiDetailListActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
                // This is the only callback here that ends the pull-to-refresh state.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        return false;
    }

    @Override
    public void onRefresh() {
        // The false value is copied into the call when getListData passes isShow, so restoring
        // true right afterwards only affects later loads. Only the list is refreshed here, not the
        // header.
        isShow = false ;
        getListData();
        isShow = true ;
    }

    private PeopleInfoEntity peopleListEntity ; // 人员信息

    private void getUserData() {
        FactoryUtils.getUserData(this, peoId, this::onPeopleLoaded);
    }

    public static void onPeopleInfoLoaded(TuoShiDetailListActivity activity, PeopleInfoEntity t) {
        activity.onPeopleLoaded(t);
    }

    /**
     * A null result keeps the previous header in slot 0, although the stored field becomes null.
     */
    private void onPeopleLoaded(PeopleInfoEntity t) {
        peopleListEntity = t ;
        if (peopleListEntity != null){
            binding.recycler.getAdapter().setData(0,peopleListEntity);
        }
    }

    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }


}
