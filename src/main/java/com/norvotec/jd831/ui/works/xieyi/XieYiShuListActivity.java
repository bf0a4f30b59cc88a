/*
 * Shows a paged list of 协议书 for one person. The PeopleInfoEntity from the "info" extra is set at
 * adapter index 0, and the fetched records at index 1. getData builds its body from the person's
 * id, page and 20 through CommonHelper.encryptMapAsJson. page and totalPage hold the paging state.
 * Pull-to-refresh, load-more and a TalkListEntity event all call getData; refresh and the event
 * first reset to page 1. The floating button opens XieYiShuAddActivity with the person's name and
 * id.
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
import com.norvotec.jd831.adapter.XieYiShuListHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.XysListEntity;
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
import unnamed.IndexedClickListener;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class XieYiShuListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * page is the last page requested and starts at 1. totalPage stays 0 until the first
     * successful response, so onLoadMore does nothing before then.
     */
    private int page = 1, totalPage = 0;

    /**
     * Passed to postJson with the loading dialog. It starts true for the first load, and refresh,
     * load-more and the event all set it false.
     */
    private boolean isShow = true;

    private PeopleInfoEntity peopleListEntity;

    private String peoId,peoName;

    //获取协议书分页列表
    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/xys/page"));
        // The map the helper returns, whatever its variable name, goes into the JSON body: it gets
        // xyrbh here and the paging values in the next statement.
        HashMap<String, Object> headers = CommonHelper.addHeadersAndNewMap(params,"Content-Type", "application/json", "Origin-Content-Type", "application/json");
        headers.put("xyrbh", peoId);
        String requestJson = CommonHelper.encryptMapAsJson(headers, ProviderHelpers.putAndGetString(page, headers, "page", 20, "rows", "params_token"));
        XHttpUtils.postJson(this, params, requestJson, DialogUtils.showLoadDialog(this, ""), isShow,
                new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int code, String e) {
                        // Steps back so the next load-more asks for the failed page again. For
                        // example, if page 3 fails, page returns to 2 and load-more requests 3
                        // once more; page 1 is never lowered.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Ends the pull or load-more indicator whatever the outcome.
                        binding.recycler.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onSuccess(String data) {
                        XResultData<XResultPageData<XysListEntity>> resultData = new Gson().fromJson(data, new TypeToken<XResultData<XResultPageData<XysListEntity>>>() {
                        }.getType());
                        if (resultData.getStatus() == 0) {
                            if (resultData.getData() != null) {
                                // totalPage is updated on every successful response, so a list
                                // that grows or shrinks changes how far load-more goes.
                                totalPage = resultData.getData().getTotalPage();
                                if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                                    binding.tvNoData.setVisibility(View.GONE);
                                    // Page 1 replaces the records at index 1 and later pages
                                    // append to them; an empty later page changes nothing.
                                    if (page == 1) {
                                        binding.recycler.getAdapter().setData(1, resultData.getData().getRecords());
                                    } else {
                                        binding.recycler.getAdapter().addDataAll(1, resultData.getData().getRecords());
                                    }
                                } else {
                                    // Only an empty first page shows the no-data view and clears
                                    // index 1.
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
                            // Errors on later pages are dropped without a toast, and the page is
                            // asked for again on the next load-more.
                            if (page == 1) {
                                XToastUtil.showToast(XieYiShuListActivity.this, resultData.getErrorInfo());
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                            } else {
                                page--;
                            }
                        }
                    }
                });
    }


    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new IndexedClickListener(this,13));
    }


    // 供悬浮按钮点击回调调用
    public static void handleViewClick(XieYiShuListActivity activity, View view) {
        activity.redirectToAddActivity(view);
    }

    private void redirectToAddActivity(View view) {
        // Passes "name" and "id", the keys the add screen reads; peoName is null when no "info"
        // extra arrived.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", peoName);
            bundle.putString("id", peoId);
            XIntentUtil.redirectToNextActivity(this, XieYiShuAddActivity.class,bundle);
        }
    }


    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new XieYiShuListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Without the "info" extra, index 0 is left unset and peoName stays null.
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if(peopleListEntity != null){
            binding.recycler.getAdapter().setData(0, peopleListEntity);
            peoName=peopleListEntity.getXm();
        }
        // Registered here and unregistered in onDestroy, so onEvent stops once the screen is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null TalkListEntity reloads from page 1 with isShow false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity event) {
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }


    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onLoadMore() {
        // Returns false once the last page is reached. For example, totalPage 3 lets page go from
        // 1 to 2 to 3, then stops.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response replace the records instead of appending to
        // them.
        page = 1;
        isShow = false;
        getData();
    }
}
