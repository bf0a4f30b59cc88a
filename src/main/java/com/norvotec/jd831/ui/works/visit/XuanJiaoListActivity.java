/*
 * Shows a paged, searchable list of propaganda activities loaded from /propaganda/app/xjhd/page,
 * with a button that opens XuanJiaoAddActivity. Pull refresh, the keyboard search action and a
 * XuanJiaoListEntity bus event all set page to 1 and call getData, while load more raises page
 * only while it is below totalPage. getData builds the query, turns it into an encrypted JSON
 * body, and its callback either replaces or appends adapter section 0 depending on page, stepping
 * page back when a request fails. The fields page, totalPage, isShow and icCheck carry state
 * between these calls and the asynchronous callback.
 */
package com.norvotec.jd831.ui.works.visit;

import android.app.Dialog;
import android.text.TextUtils;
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
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.XuanJiaoListHolder;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityXuanJiaoListBinding;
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
import unnamed.StringHelper;

public class XuanJiaoListActivity extends XBaseActivity<ActivityXuanJiaoListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {
    /**
     * Intent extra zkcy; it is sent with every page request, and when non-empty it selects the
     * wd_hdlb title instead of xq_hdlb.
     */
    private String zkcy;
    /**
     * 1-based number of the page being requested; resetting it to 1 makes the next answer replace
     * the list, while higher values make it append.
     */
    private int page = 1;
    /**
     * Total page count from the last successful answer; it starts at 0, so onLoadMore refuses
     * until the first page has arrived.
     */
    private int totalPage = 0;
    /**
     * Passed to XHttpUtils.postJson together with the load dialog; it is true for the first load
     * and for searches, and false for pull refresh, load more and event reloads.
     */
    private boolean isShow = true;

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/xjhd/page"));
        HashMap query = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // The query carries the current page and the fixed 20 under the keys page and rows, then
        // the search text under zt only when the field is not empty.
        StringHelper.putTwoEntries(page, query, "page", 20, "rows");
        if (!StringHelper.isEditTextEmpty(binding.etSearch)) {
            AppUiHelpers.putEditText(binding.etSearch, query, "zt");
        }
        // zkcy joins the query, and the params_token value the helper returns is used with the
        // whole map to build the JSON body.
        String params_token = CommonHelper.putAndGetCached(query, "zkcy", zkcy, "params_token");
        String body = CommonHelper.encryptMapAsJson(query, params_token);

        // A search, refresh or event may reset page while this request is out; its answer and
        // failure then belong to a page no longer asked for and are dropped.
        final int requestPage = page;
        Dialog loadDialog=DialogUtils.showLoadDialog(this,"");
        XHttpUtils.postJson(this, params, body, loadDialog,isShow, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                if (requestPage != page) {
                    return;
                }
                XResultData<XResultPageData<XuanJiaoListEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<XuanJiaoListEntity>>>() {
                }.getType());
                // Status 0 is success: page 1 replaces adapter section 0 and later pages append to
                // it. An empty answer shows the no-data text only on page 1, so an empty later
                // page keeps the rows already shown.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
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
                    XToastUtil.showToast(XuanJiaoListActivity.this, resultData.getErrorInfo());
                    // On a non-zero status the counter steps back, for example from 3 to 2, so the
                    // next load more asks for page 3 again; page 1 is never lowered.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFinished() {
                // This also runs for answers dropped as stale, so the pull indicator and the
                // search gate are reset after every request.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                // A failed load more is rolled back only while page still equals the page that was
                // asked for.
                if (page > 1 && requestPage == page) {
                    page = page - 1;
                }
            }


        });
    }

    /**
     * 防止快速点击
     */
    private boolean icCheck = true;

    @Override
    public void initListener() {
        binding.etSearch.setOnEditorActionListener(this);
        binding.fab.setOnClickListener(this::openAddActivity);
    }

    @Override
    public void initView() {

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new XuanJiaoListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        binding.etSearch.setHint("请输入活动主题");
        zkcy = getIntent().getStringExtra("zkcy");
        // Registered here and unregistered in onDestroy, so onEvent can fire only while the
        // activity is alive.
        EventBus.getDefault().register(this);

        if (!TextUtils.isEmpty(zkcy)) {
            setTitle(getString(R.string.wd_hdlb));
        }else{
            setTitle(getString(R.string.xq_hdlb));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityXuanJiaoListBinding getViewBinding() {
        return ActivityXuanJiaoListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3, page 2 advances to 3 and loads; at page 3 it returns false
        // and nothing is requested.
        if (page < totalPage) {
            page = page + 1;
            isShow = false;
            getData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // icCheck is cleared here and set back in onFinished, so further search actions are
        // ignored until the current request completes. The keyboard is closed either way, and
        // returning false leaves the action unconsumed.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        return false;
    }

    private void openAddActivity(View view) {
        // The add screen opens only when ButtonUtils.isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            XIntentUtil.redirectToNextActivity(this, XuanJiaoAddActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity event) {
        // Any XuanJiaoListEntity posted on the bus is delivered on the main thread and reloads
        // from page 1 without the isShow flag.
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }
}
