/*
 * Shows one person's risk assessments as a paged list, with that person's info at adapter section
 * 0, a page-level extra at section 1 and the assessment records at section 2. initView reads the
 * intent extras, sets up the list and registers for events. After that, pull-to-refresh, load-more
 * and any posted PingGuListEntity event each set page (and clear isShow) before calling getData,
 * which posts a JSON query for that page. The response callback fills or appends the records and
 * updates totalPage, which later load-more calls check against. On an error response or a failed
 * request, page is stepped back so the next load-more asks for the same page again. The floating
 * button opens the add screen for the same person.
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
import com.lannelix.base.utils.XShareCacheUtils;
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
import unnamed.RequestHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class RiskAssessmentListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Person id read from the "id" extra; sent as the request's xyrbh and forwarded to the add
     * screen.
     */
    private String peoId;
    private String yjztbh;
    private PeopleInfoEntity peopleListEntity;
    private String title;
    /**
     * One-based page currently requested; reset to 1 by refresh and by events, and raised by
     * load-more.
     */
    private int page = 1;
    /**
     * Page count reported by the last successful response; stays 0 until one arrives, so load-more
     * is refused before the first page loads.
     */
    private int totalPage = 0;
    /**
     * Passed to XHttpUtils.postJson; it is true only for the first getData call, because every
     * refresh, load-more and event path sets it false first.
     */
    private boolean isShow = true;

    @Override
    public void initListener() {
        //新增风险评估
        binding.fab.setOnClickListener(v -> onFabClick(v));
    }

    public static void onViewClick(RiskAssessmentListActivity activity, View view) {
        activity.onFabClick(view);
    }

    /**
     * Navigation happens only when ButtonUtils.isFastClick returns true; otherwise the click does
     * nothing.
     */
    private void onFabClick(View v) {
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, PingGuNewAddActivity.class, bundle);
        }
    }

    @Override
    public void getData() {
        //查询风险评估列表
        String url = StringHelper.buildUrl(new StringBuilder(), "/assess/app/drugAssess/listAssesses");
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        HashMap<String, Object> map = new HashMap<>();
        map.put("xyrbh", peoId);
        map.put("page", page);
        // Fixed page size of 20 records per request.
        map.put("rows", 20);
        String token = XShareCacheUtils.getInstance().getString("params_token");

        String json = RequestHelpers.toJsonBody(map, token);
        // A response whose page no longer matches (a refresh came in meanwhile) is ignored.
        final int reqPage = page;
        XHttpResponseCallBack onBack = new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                if (reqPage != page) {
                    return;
                }
                XResultData<XResultPageData<PingGuListEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<PingGuListEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        // The extra block is replaced on every successful page, even one with no
                        // records.
                        binding.recycler.getAdapter().setData(1, data.getData().getExtra());
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the records and any later page appends, so a refresh
                            // drops previously appended pages.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(2, data.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(2, data.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the list and the no-data view unchanged;
                            // only an empty first page clears the records and shows the empty
                            // view.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AdapterHelpers.clearData(binding.recycler.getAdapter(), 2);
                            }
                        }
                    }
                } else {
                    XToastUtil.showToast(RiskAssessmentListActivity.this, data.getErrorInfo());
                    // Undoes the load-more increment so the failed page is requested again next
                    // time; page 1 is never lowered.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String failMsg) {
                // A stale failure must not roll back page, since page already belongs to the newer
                // request.
                if (reqPage != page) {
                    return;
                }
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recycler.setPullLoadMoreCompleted();
            }
        };

        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), isShow, onBack);
    }

    @Override
    public void initView() {

        //接收上个页面传递的数据
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        title = getIntent().getStringExtra("title");

        //初始化列表
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new PingGuTimeTopHolder());
        binding.recycler.getAdapter().bindHolder(new PingGuNewListHolder(title));
        binding.recycler.setOnPullLoadMoreListener(this);

        //接收上个页面传递的数据
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }
        //注册广播
        EventBus.getDefault().register(this);

        if (StrUtils.isHuNan()) {
            setTitle("社会面吸毒人员风险评估");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册广播
        EventBus.getDefault().unregister(this);
    }

    //接收广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuListEntity eventBusEntity) {
        if (eventBusEntity != null) {
            //刷新数据
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // For example, with totalPage 3: on page 2 this moves to page 3 and returns true; on page
        // 3 it returns false and nothing is requested.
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
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

}
