/*
 * Shows a paged list of assessments for one person, fetched by POST from listAssesses. The
 * person's info goes into adapter section 0, each response's extra data into section 1 and the
 * records into section 2. initView reads the extras, binds the holders and registers with
 * EventBus. A refresh, a load-more or a posted PingGuListEntity each reset or advance page and
 * then call getData. The floating button opens PingGuAddActivity for the same person.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.app.Dialog;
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
import com.norvotec.jd831.adapter.PingGuNewListHolder;
import com.norvotec.jd831.adapter.PingGuTimeTopHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.databinding.ActivityJiafangListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AdapterHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 风险评估列表
 */
public class PingGuListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * page is the one-based page last requested; totalPage is taken from each response and is 0
     * until the first one, so onLoadMore declines until then.
     */
    private int page = 1, totalPage = 0;
    /**
     * Starts true and is set false before every reload started from this class; postJson receives
     * it together with the dialog.
     */
    private boolean isShow = true;
    private String peoId, yjztbh;
    private String title;
    private PeopleInfoEntity peopleListEntity;

    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // 请求参数
        RequestParams rp = new RequestParams(StringHelper.buildApiEndpoint(new StringBuilder(), "/assess/app/drugAssess/listAssesses"));
        HashMap header = CommonHelper.addHeadersAndNewMap(rp,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        header.put("xyrbh", peoId);
        // The encrypted body is built from the header map, which already holds xyrbh, together
        // with the page number, a row count of 20 and the params_token key.
        String data = CommonHelper.encryptMapAsJson(header, ProviderHelpers.putAndGetString(page, header, "page", 20, "rows", "params_token"));
        Dialog dialog = DialogUtils.showLoadDialog(this, "");
        XHttpUtils.postJson(this, rp, data, dialog, isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<PingGuListEntity>> resBean = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<PingGuListEntity>>>() {
                }.getType());
                if (resBean.getStatus() == 0) {
                    if (resBean.getData() != null) {
                        totalPage = resBean.getData().getTotalPage();
                        // Section 1 is replaced with the response's extra data on every page, not
                        // only on the first.
                        binding.recycler.getAdapter().setData(1, resBean.getData().getExtra());
                        if (resBean.getData().getRecords() != null && resBean.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the records, and later pages append to them.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(2, resBean.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(2, resBean.getData().getRecords());
                            }
                        } else if (page == 1) {
                            // An empty later page changes nothing, but an empty first page clears
                            // section 2 and shows the no-data view.
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            StringHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                        }
                    }

                } else {
                    XToastUtil.showToast(PingGuListActivity.this, resBean.getErrorInfo());
                    // Rolling page back after an error means the next load-more requests the same
                    // page again; page 1 is never lowered.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Stops the pull-to-refresh or load-more indicator started for this request.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    public static void onViewClick(PingGuListActivity activity, View view) {
        activity.openAddPage(view);
    }

    /**
     * 点击跳转添加页面
     */
    private void openAddPage(View view) {
        // A tap reported as too fast by ButtonUtils does nothing; the add page receives the person
        // id and the info object from initView, which may be null.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, PingGuAddActivity.class, bundle);
        }
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(this::openAddPage);
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        title = getIntent().getStringExtra("title");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(PingGuListActivity.this));
        // The top holder is bound through AdapterHelpers, then the time header holder, then the
        // list holder, which receives the title extra.
        AdapterHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new PingGuTimeTopHolder());
        binding.recycler.getAdapter().bindHolder(new PingGuNewListHolder(title));
        binding.recycler.setOnPullLoadMoreListener(this);

        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null)
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        // 注册
        EventBus.getDefault().register(this);
        if (StrUtils.isHuNan()){
            setTitle("社会面吸毒人员风险评估");
        }
    }

    /**
     * Removes the subscription made in initView so that events no longer reach the destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册
        EventBus.getDefault().unregister(this);

    }

    /**
     * 收到评估数据变更事件后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuListEntity entity) {
        // Any non-null entity posted reloads the list from page 1 on the main thread, without the
        // loading flag.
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
        // Example: with totalPage 3 and page 2, page becomes 3 and is requested; once page reaches
        // 3 the method returns false and nothing is loaded.
        if (page >= totalPage) {
            return false;
        } else {
            page++;
            isShow = false;
            getData();
        }
        return true;
    }
}
