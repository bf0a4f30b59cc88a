/*
 * Shows one person's paged list of yearly check records and opens the add screen for that person.
 * initView reads the person id and info from the intent and places the info in adapter slot 0.
 * getData then posts a page request, puts the response's extra in slot 1 and the records in slot
 * 2. Pull-to-refresh, load-more and a YearKaoListEntity event all call getData after changing
 * page. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.works.jidu;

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
import com.norvotec.jd831.adapter.YearKaoListHolder;
import com.norvotec.jd831.adapter.YearTimeTopHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.YearKaoListEntity;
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

public class YearKaoListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * One-based page number of the most recent request. It is moved back when a later page fails
     * so that a retry asks for the same page.
     */
    private int page = 1;
    private int totalPage = 0;
    private String peoId;
    private String yjztbh;
    /**
     * Passed to XHttpUtils.postJson next to the loading dialog. It is cleared on the first
     * EventBus reload and never set back to true.
     */
    private boolean isShow = true;
    private PeopleInfoEntity peopleListEntity;

    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(view -> openAddActivity(view));
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new YearTimeTopHolder());
        binding.recycler.getAdapter().bindHolder(new YearKaoListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null){
            binding.recycler.getAdapter().setData(0,peopleListEntity);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Static entry point that does the same as the floating button's listener.
     */
    public static void onViewClick(YearKaoListActivity activity, View view) {
        activity.openAddActivity(view);
    }

    private void openAddActivity(View view) {
        // The add screen opens only when ButtonUtils.isFastClick() returns true. Otherwise the
        // click is dropped.
        if (ButtonUtils.isFastClick()){
            Bundle bundle = new Bundle();
            bundle.putString("id",peoId);
            bundle.putSerializable("info",peopleListEntity);
            XIntentUtil.redirectToNextActivity(YearKaoListActivity.this,YearKaoAddActivity.class,bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so EventBus stops holding and calling a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/yearcheck/app/drugYearCheck/lists"));
        HashMap<String, Object> objectMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json","Origin-Content-Type","application/json");
        // The server filters the list by xyrbh, which is set to the person id taken from the
        // intent.
        objectMap.put("xyrbh",peoId);
        // Adds page, a row count of 20 and a "params_token" entry to the map before it is turned
        // into the JSON body.
        String json = CommonHelper.encryptMapAsJson(objectMap, ProviderHelpers.putAndGetString(page, objectMap,"page",20,"rows","params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<YearKaoListEntity>> xResultData
                        = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<YearKaoListEntity>>>() {}.getType());
                // Status 0 means success. A success with null data changes nothing, not even the
                // empty-data view.
                if (xResultData.getStatus() == 0){
                    if (xResultData.getData() != null){
                        totalPage = xResultData.getData().getTotalPage();
                        binding.recycler.getAdapter().setData(1, xResultData.getData().getExtra());
                        if (xResultData.getData().getRecords() != null && xResultData.getData().getRecords().size() > 0){
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the records in slot 2, and later pages append to
                            // them.
                            if (page == 1){
                                binding.recycler.getAdapter().setData(2,xResultData.getData().getRecords());
                            }else {
                                binding.recycler.getAdapter().addDataAll(2,xResultData.getData().getRecords());
                            }
                        }else {
                            // An empty later page leaves the current rows as they are. Only an
                            // empty first page clears slot 2 and shows the no-data view.
                            if (page == 1){
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }else {
                    XToastUtil.showToast(YearKaoListActivity.this, xResultData.getErrorInfo());
                    // Undoes the increment from onLoadMore. For example, if page 3 fails, page
                    // returns to 2, and the next load-more requests page 3 again.
                    if (page > 1){
                        page --;
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (page > 1){
                    page --;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the refresh or load-more indicator
                // always stops.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YearKaoListEntity event) {
        // Any non-null event reloads from page 1 without resetting the list first. The page-1
        // response then replaces slot 2.
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, a call at page 2 fetches page 3 and returns true. The next call finds
        // page not below 3 and returns false. Before the first response arrives, totalPage is 0,
        // so load-more always returns false.
        if (page < totalPage){
            page ++;
            getData();
            return true;
        }else {
            return false;
        }
    }
}
