/*
 * Shows a paged, searchable list of records fetched from the /personinfo/jbxx/ywwczlry endpoint,
 * with a floating button that opens YwJcActivity. Every load goes through getData, which reads the
 * shared page counter, sends an encrypted query string, and then either replaces the adapter's
 * list (page 1) or appends to it. Search, pull-to-refresh and EventBus events reset page to 1
 * before calling getData. Load-more increments page, and a failed load steps it back. The activity
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.works.ywjc.fuyaoguanli;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityYwryListBinding;
import com.norvotec.jd831.ui.works.ywjc.YwJcActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.adapter.MedicationRecordAdapter;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class YwryListActivity extends XBaseActivity<ActivityYwryListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * page is the 1-based page last requested and totalPage is the count reported by the last
     * successful response. totalPage starts at 0, so load-more does nothing until a first page has
     * arrived.
     */
    private int page = 1, totalPage = 0;
    private boolean isShow = true;
    /**
     * 是否可以搜索
     */
    private boolean icCheck = true;

    private String zkcy;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData() {
        String dwdm = "";
        if (UserInfoUtils.getUserInfo() != null) {
            dwdm = UserInfoUtils.getUserInfo().getYhDwdm();
        }

        // Builds the plain query before encryption, 20 rows per page. For example, page 2 with
        // search text abc becomes page=2&rows=20&xm=abc.
        String jsonString = StringHelper.appendIntString(new StringBuilder("page="), page, "&rows=20");

        if (!StringHelper.isEditTextEmpty(this.binding.etSearch)) {
            jsonString = StringHelper.newBuilderWith(jsonString, "&xm=")
                    .append(binding.etSearch.getText().toString()).toString();
        }

        // The whole query string is encrypted and sent as the single query parameter, so new
        // filters must be appended to jsonString before this line.
        final String jsonStringEncryptCached = CommonHelper.encryptCachedString("params_token", jsonString);

        //执行请求
        RequestParams params = new RequestParams(
                StringHelper.appendTwoStrings(new StringBuilder(), "/personinfo/jbxx/ywwczlry?query=", jsonStringEncryptCached)
        );

        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Steps back a load-more page so the next pull asks for the same page again. For
                // example, a failure on page 3 resets page to 2, and onLoadMore raises it back to
                // 3.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, ending the pull spinner and re-enabling search.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }

            @Override
            public void onSuccess(String resultInfo) {
                Gson gson = new Gson();
                // The TypeToken keeps the nested generic types, so Gson builds YwwczlryBean
                // records rather than untyped maps.
                XResultData<XResultPageData<YwwczlryBean>> result = gson.fromJson(
                        resultInfo, new TypeToken<XResultData<XResultPageData<YwwczlryBean>>>() {
                        }.getType()
                );
                // Status 0 is handled as success; any other status shows the server's error text
                // and rolls the page back.
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        totalPage = result.getData().getTotalPage();
                        if (result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {

                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the list, while later pages append to what is
                            // already shown.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, result.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, result.getData().getRecords());
                            }

                        } else {
                            // An empty later page leaves the loaded rows in place; only an empty
                            // first page clears the list and shows the no-data view.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);

                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }

                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    XToastUtil.showToast(YwryListActivity.this, result.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                }

            }
        });

    }

    @Override
    public void initListener() {
        binding.etSearch.setOnEditorActionListener(this);
        // Lambda on the view; the static onFabClick below reaches the same openAdd path.
        binding.fab.setOnClickListener(v -> openAdd(v));
    }

    public static void onFabClick(YwryListActivity activity, View view) {
        activity.openAdd(view);
    }

    private void openAdd(View view) {
        // Navigation happens only when ButtonUtils.isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            XIntentUtil.redirectToNextActivity(this, YwJcActivity.class);
        }
    }

    @Override
    public void initView() {

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The recycler's own adapter is given a MedicationRecordAdapter as its holder, and getData
        // later feeds it through setData and addDataAll.
        binding.recycler.getAdapter().bindHolder(new MedicationRecordAdapter());
        binding.recycler.setOnPullLoadMoreListener(this);
        binding.etSearch.setHint("请输入服药者姓名");
        zkcy = getIntent().getStringExtra("zkcy");

        // 注册event
        EventBus.getDefault().register(this);

        setTitle("服药人员名单");
    }

    /**
     * 搜索
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reloads from the first page only when no search is running, but the keyboard is closed
        // in either case.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        // Returning false leaves the editor action unconsumed, so the default handling still runs.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity data) {
        if (data != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // Loads more only while pages remain. For example, with totalPage 3 and page 3 it returns
        // false without a request.
        if (page < totalPage) {
            page = page + 1;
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
    public ActivityYwryListBinding getViewBinding() {
        return ActivityYwryListBinding.inflate(getLayoutInflater());
    }
}
