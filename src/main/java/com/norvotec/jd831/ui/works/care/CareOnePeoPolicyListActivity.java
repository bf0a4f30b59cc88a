/*
 * Shows one person's records as a two-part list: the person passed in the "info" extra sits in
 * adapter section 0, and the records fetched for the "id" extra go in section 1. initView reads
 * both extras, sets up the recycler and registers for EventBus events. getData posts the id and
 * paging fields as JSON to /care/app/yryc/listYrycJl and fills section 1 from the reply.
 * onRefresh, onLoadMore and any OnePeoCeListEntity event set page and isShow before calling
 * getData. The add button opens CareOnePeoCeAddActivity with the same id and person entity.
 */
package com.norvotec.jd831.ui.works.care;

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
import com.norvotec.jd831.adapter.CareOnePeoCeListHolder;
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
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
import unnamed.XBaseActivityClickListener;

public class CareOnePeoPolicyListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {
    private String peoId;
    private PeopleInfoEntity peopleListEntity;
    /**
     * page is the 1-based page asked for next. totalPage comes from the last successful reply and
     * is 0 until then, so onLoadMore declines before the first reply arrives.
     */
    private int page = 1, totalPage = 0;
    /**
     * Passed to postJson beside the load dialog. It starts true for the first request, and every
     * refresh, load-more or event sets it false before calling getData.
     */
    private boolean isShow = true;

    // Static entry point for the add-button click listener
    public static void onFabClick(CareOnePeoPolicyListActivity activity, View view) {
        activity.handleAddClick(view);
    }

    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Sent as "xyrbh" in every request and forwarded to the add screen.
        peoId = getIntent().getStringExtra("id");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The holder bound here comes before CareOnePeoCeListHolder. The code then writes the
        // person into section 0 and the records into section 1.
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new CareOnePeoCeListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            // With no "info" extra, section 0 stays unset but the records still load into section
            // 1.
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }
        // Paired with unregister in onDestroy so the bus drops this activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnePeoCeListEntity data) {
        if (data != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildApiUrl(new StringBuilder(), "/care/app/yryc/listYrycJl"));
        HashMap paramMap = CommonHelper.addHeadersAndCreateMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");

        paramMap.put("xyrbh", peoId);
        // The body merges paramMap with page, a page size of 20 and the "params_token" key through
        // ProviderHelpers.putPageParams.
        XHttpUtils.postJson(this, params, CommonHelper.toJsonBody(paramMap, ProviderHelpers.putPageParams(page, paramMap, "page", 20, "rows", "params_token")), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
                // Runs after both success and failure, so the pull or load-more spinner always
                // stops.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData<XResultPageData<OnePeoCeListEntity>> result = gson.fromJson(data, new TypeToken<XResultData<XResultPageData<OnePeoCeListEntity>>>() {
                }.getType());
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        totalPage = result.getData().getTotalPage();
                        if (result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces section 1, and later pages append to it. For
                            // example, with totalPage 3 a reply for page 2 adds its 20 rows after
                            // the first 20.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(1, result.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(1, result.getData().getRecords());
                            }
                        } else {
                            // An empty page 1 shows tvNoData and empties section 1. An empty later
                            // page leaves the list as it is.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                            }
                        }
                    }

                } else {
                    // On a non-zero status the list keeps its current contents, the server message
                    // is shown and a later page is asked for again on the next load-more.
                    XToastUtil.showToast(CareOnePeoPolicyListActivity.this, result.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                // Steps page back so the next load-more asks for the same page again: a failed
                // page 3 leaves page at 2, and onLoadMore raises it back to 3.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // Returns true only when a request was sent. With page 2 and totalPage 2 it returns false
        // and leaves page alone.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }else {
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
    public void initListener() {
        binding.fab.setOnClickListener(new XBaseActivityClickListener(this, 2));
    }

    /**
     * Opens the add screen only when ButtonUtils.isFastClick() returns true.
     */
    private void handleAddClick(View view) {
        if (ButtonUtils.isFastClick()) {
            Bundle b = new Bundle();
            b.putString("id", peoId);
            b.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, CareOnePeoCeAddActivity.class,b);
        }
    }
}
